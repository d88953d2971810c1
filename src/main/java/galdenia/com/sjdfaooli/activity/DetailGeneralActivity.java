/*
 * The detail page of an article picked from the article home's list.
 */
package galdenia.com.sjdfaooli.activity;

import android.content.Context;

import galdenia.com.sjdfaooli.entity.DataModel;

public class DetailGeneralActivity extends DetailArticleActivity {

    public static void start(Context context, DataModel data) {
        open(context, DetailGeneralActivity.class, data.title, data.content, data.img);
    }
}
