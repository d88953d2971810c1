/*
 * The cells of the article page's function grid; cell i opens ArticleModel article i.
 */
package galdenia.com.sjdfaooli.entity;

import com.yhwylh.vhuoadqwe.R;

import java.util.ArrayList;
import java.util.List;

public class FunctionModel {

    public String name;
    public int icon;

    public FunctionModel(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public static List<FunctionModel> getData() {
        // Five icons, one per article, in the same order as ArticleModel.getData.
        int[] icons = {R.mipmap.ic_fun1, R.mipmap.ic_fun2, R.mipmap.ic_fun3, R.mipmap.ic_fun4, R.mipmap.ic_fun5};
        List<FunctionModel> list = new ArrayList<>();
        List<ArticleModel> articles = ArticleModel.getData();
        // Makes one cell per article. If a sixth article were added without a sixth icon, icons[5]
        // would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < articles.size(); i++) {
            // The cell takes the article's title as its name, so cell i and article i stay
            // matched.
            list.add(new FunctionModel(articles.get(i).title, icons[i]));
        }
        return list;
    }
}
