/*
 * The names of the article page's category strip, in the order of the article slices they show.
 */
package galdenia.com.sjdfaooli.entity;

import java.util.ArrayList;
import java.util.List;

public class CheckTypeModel {

    public String name;

    public CheckTypeModel(String name) {
        this.name = name;
    }

    public static List<CheckTypeModel> getCookType() {
        List<CheckTypeModel> list = new ArrayList<>();
        for (String name : new String[]{"家常菜", "汤羹凉菜", "荤素食材", "蔬果"}) {
            list.add(new CheckTypeModel(name));
        }
        return list;
    }
}
