/*
 * The detail page of a food picked from the meat, vegetable and search lists.
 */
package galdenia.com.sjdfaooli.activity;

import android.content.Context;

import galdenia.com.sjdfaooli.entity.DataModel;

public class DetailSelfActivity extends DetailArticleActivity {

    /** type is the kind of list the food comes from; the food lists all pass 1. */
    public static void start(Context context, DataModel data, int type) {
        open(context, DetailSelfActivity.class, data.title, data.content, data.img);
    }
}
