/*
 * One food article of the app's data file: title, category and text, plus the image id the
 * article list gives it as a decimal string.
 */
package galdenia.com.sjdfaooli.entity;

import java.io.Serializable;

public class DataModel implements Serializable {

    public String title;
    public String category;
    public String content;
    public String img;

    public DataModel(String title, String category, String content) {
        this.title = title;
        this.category = category;
        this.content = content;
    }
}
