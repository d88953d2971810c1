/*
 * The five articles behind the cells of the article page's function grid, in cell order.
 */
package galdenia.com.sjdfaooli.entity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Serializable, so an article can be put in an Intent or Bundle as an extra.
 */
public class ArticleModel implements Serializable {

    public String title;
    public String content;

    public ArticleModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    /**
     * Each call builds new objects in a fixed-size list, where add and remove throw. FunctionModel
     * pairs entry i with icon i, so the order and the count of five must stay matched to its icon
     * array.
     */
    public static List<ArticleModel> getData() {
        return Arrays.asList(
                new ArticleModel("饮食搭配", "每餐有主食、有蔬菜、有蛋白质。主食粗细搭配，蔬菜深色浅色搭配，肉蛋奶豆轮换着吃，比单吃某一种食物更均衡。"),
                new ArticleModel("烹饪技巧", "炒菜前把材料切好备齐，热锅凉油下料；肉类先腌再炒更嫩，绿叶菜大火快炒，炖菜小火慢炖，调味在出锅前完成。"),
                new ArticleModel("挑选食材", "蔬菜看颜色和硬度，叶子挺括不发黄；肉类看色泽和弹性，按下去能回弹；水产闻气味，眼睛清亮的更新鲜。"),
                new ArticleModel("储存保鲜", "叶菜装袋冷藏尽快吃完，根茎类放在阴凉通风处；生肉分成小份冷冻，解冻后不要反复冷冻。"),
                new ArticleModel("饮食禁忌", "未炒熟的豆角、发芽的土豆、变质的食物都不能吃；过敏体质对海鲜和坚果要谨慎，少吃腌制和油炸食品。"));
    }
}
