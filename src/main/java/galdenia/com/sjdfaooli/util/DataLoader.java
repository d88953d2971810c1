/*
 * Reads the food articles from assets/food.json once and answers the pages' lookups from that
 * one list, in file order.
 */
package galdenia.com.sjdfaooli.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import galdenia.com.sjdfaooli.App;
import galdenia.com.sjdfaooli.entity.DataModel;

/**
 * getArticleList is the one reader of the file; every lookup filters its cached list in file order
 * and returns a new list each time.
 */
public final class DataLoader {

    /**
     * Stays null until the first successful read and is then never read again from the file.
     */
    private static List<DataModel> articles;

    /**
     * synchronized, so concurrent first calls read and parse the file only once.
     */
    public static synchronized List<DataModel> getArticleList() {
        if (articles == null) {
            try (InputStream in = App.instance.getAssets().open("food.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies the asset in chunks of up to 8192 bytes until read returns -1 at the end
                // of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // The whole file is decoded as UTF-8 and must hold a top-level JSON array.
                JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
                List<DataModel> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Each object needs string title, category and content fields. A missing field
                    // makes getString throw, and that error is rethrown below as
                    // IllegalStateException.
                    list.add(new DataModel(item.getString("title"), item.getString("category"), item.getString("content")));
                }
                // Assigned only after every item has parsed, so a failure leaves articles null and
                // the next call tries again.
                articles = list;
            } catch (Exception e) {
                throw new IllegalStateException("food.json can't be read", e);
            }
        }
        return articles;
    }

    /** The news items. */
    public static List<DataModel> getDataList() {
        return getByCategory("资讯");
    }

    public static List<DataModel> getByCategory(String category) {
        List<DataModel> list = new ArrayList<>();
        for (DataModel item : getArticleList()) {
            // Needs an exact, case-sensitive match of the whole category.
            if (item.category.equals(category)) {
                list.add(item);
            }
        }
        return list;
    }

    /** Items whose category or title holds the keyword. */
    public static List<DataModel> getByKeyword(String keyword) {
        List<DataModel> list = new ArrayList<>();
        for (DataModel item : getArticleList()) {
            // contains matches any substring, so an empty keyword returns every item.
            if (item.category.contains(keyword) || item.title.contains(keyword)) {
                list.add(item);
            }
        }
        return list;
    }

    /** Items whose title or text holds the keyword. */
    public static List<DataModel> search(String keyword) {
        List<DataModel> list = new ArrayList<>();
        for (DataModel item : getArticleList()) {
            // Searches the text as well as the title; as above, an empty keyword matches all
            // items.
            if (item.title.contains(keyword) || item.content.contains(keyword)) {
                list.add(item);
            }
        }
        return list;
    }

    private DataLoader() {
    }
}
