/*
 * Robolectric tests of the recipe pages: each test taps through a page and checks which screen the
 * tap starts and with what extras. A page is built either as the main screen or directly as an
 * activity. The Pages helper clicks list items, lets posted work run and hands back the next
 * started intent, whose target class and extras are then asserted. Four of the five tests end by
 * listing live threads by name prefix, checking that the page's loads have ended or that its clock
 * stops when the page is removed.
 */
package galdenia.com.sjdfaooli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yhwylh.vhuoadqwe.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galdenia.com.sjdfaooli.activity.DetailArticleActivity;
import galdenia.com.sjdfaooli.activity.DetailGeneralActivity;
import galdenia.com.sjdfaooli.activity.DetailSelfActivity;
import galdenia.com.sjdfaooli.activity.MainActivity;
import galdenia.com.sjdfaooli.activity.SearchActivity;
import galdenia.com.sjdfaooli.activity.trans.PhotographActivity;
import galdenia.com.sjdfaooli.fragment.ArticleFragment;
import galdenia.com.sjdfaooli.fragment.Dz4Fragment;
import galdenia.com.sjdfaooli.fragment.MeatFragment;
import galdenia.com.sjdfaooli.fragment.VegetablesFragment;

@RunWith(RobolectricTestRunner.class)
public class ArticlePagesTest {

    @Test
    public void articleHomeOpensArticlesPagesAndDetails() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ArticleFragment page = Pages.fragment(main, ArticleFragment.class);
        RecyclerView functions = page.getView().findViewById(R.id.rv_fun);
        // Item 2, the third function, is expected to open the article detail titled 挑选食材.
        Pages.clickItem(functions, 2);
        Intent article = Pages.nextStarted(main);
        assertEquals(DetailArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("挑选食材", article.getStringExtra("title"));

        // Each of these buttons is settled before its intent is read, so the click's posted work
        // has run. VegetablesFragment and MeatFragment are targets of startActivity here, and the
        // later tests build them as activities too.
        page.getView().findViewById(R.id.qib1).performClick();
        Pages.settle();
        assertEquals(VegetablesFragment.class.getName(), Pages.nextStarted(main).getComponent().getClassName());
        page.getView().findViewById(R.id.qib2).performClick();
        Pages.settle();
        assertEquals(MeatFragment.class.getName(), Pages.nextStarted(main).getComponent().getClassName());
        page.getView().findViewById(R.id.qib_start).performClick();
        Pages.settle();
        assertEquals(PhotographActivity.class.getName(), Pages.nextStarted(main).getComponent().getClassName());

        // the fourth category shows the fourth slice of the articles, and a tap opens the article
        Pages.clickItem(page.getView().findViewById(R.id.checkList), 3);
        RecyclerView articles = page.getView().findViewById(R.id.rv);
        // The fourth category is expected to show 50 articles.
        assertEquals(50, articles.getAdapter().getItemCount());
        Pages.clickItem(articles, 0);
        Intent detail = Pages.nextStarted(main);
        assertEquals(DetailGeneralActivity.class.getName(), detail.getComponent().getClassName());
        // The detail page is built from the very intent the tap produced, so its content extra
        // must reach tv_content unchanged.
        DetailGeneralActivity shown = Robolectric.buildActivity(DetailGeneralActivity.class, detail).setup().get();
        assertEquals(detail.getStringExtra("content"), ((TextView) shown.findViewById(R.id.tv_content)).getText().toString());
        // each load's threads end with it
        assertEquals(List.of(), Pages.threads("pool-"));
    }

    @Test
    public void meatPageOpensDetailAndMore() {
        // Built directly as an activity, without going through MainActivity.
        MeatFragment meat = Robolectric.setupActivity(MeatFragment.class);
        Pages.settle();
        RecyclerView strip = meat.findViewById(R.id.rv_hor);
        // The horizontal strip should hold 20 items once its load has settled.
        assertEquals(20, strip.getAdapter().getItemCount());
        Pages.clickItem(meat.findViewById(R.id.rv), 0);
        Intent detail = Pages.nextStarted(meat);
        assertEquals(DetailSelfActivity.class.getName(), detail.getComponent().getClassName());
        // Passes if either the title names meat or the content is non-empty.
        assertTrue(detail.getStringExtra("title").contains("肉") || detail.getStringExtra("content").length() > 0);

        meat.findViewById(R.id.qib_more).performClick();
        Pages.settle();
        Intent more = Pages.nextStarted(meat);
        assertEquals(SearchActivity.class.getName(), more.getComponent().getClassName());
        // The more button opens search with the keyword extra 更多.
        assertEquals("更多", more.getStringExtra("keyword"));
        assertEquals(List.of(), Pages.threads("pool-"));
    }

    @Test
    public void vegetablesPageOpensDetail() {
        VegetablesFragment vegetables = Robolectric.setupActivity(VegetablesFragment.class);
        Pages.settle();
        RecyclerView grid = vegetables.findViewById(R.id.rv);
        assertTrue(grid.getAdapter().getItemCount() > 0);
        Pages.clickItem(grid, 0);
        Intent detail = Pages.nextStarted(vegetables);
        assertEquals(DetailSelfActivity.class.getName(), detail.getComponent().getClassName());
        // The first vegetable's content is expected to contain 茎.
        assertTrue(detail.getStringExtra("content").contains("茎"));
        assertEquals(List.of(), Pages.threads("pool-"));
    }

    @Test
    public void clockPageTicksAndOpensNews() {
        // Opens the main screen at index 1, where Dz4Fragment is expected.
        MainActivity main = Pages.open(1);
        Dz4Fragment page = Pages.fragment(main, Dz4Fragment.class);
        Pages.settle();
        // The clock must read as two digits each for hours, minutes and seconds, for example
        // 09:05:30.
        assertTrue(((TextView) page.getView().findViewById(R.id.time)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        RecyclerView news = page.getView().findViewById(R.id.rv);
        // The news list is expected to hold 30 rows.
        assertEquals(30, news.getAdapter().getItemCount());
        Pages.clickItem(news, 1);
        Intent detail = Pages.nextStarted(main);
        assertEquals(DetailArticleActivity.class.getName(), detail.getComponent().getClassName());
        Pages.clickItem(page.getView().findViewById(R.id.rv1), 0);
        // The first item of rv1 opens a page whose title contains 品种.
        assertTrue(Pages.nextStarted(main).getStringExtra("title").contains("品种"));

        // leaving the page stops its clock
        int clocks = Pages.threads("Timer-").size();
        // commitNow removes the fragment at once, so its teardown has run before the threads are
        // counted again.
        main.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        Pages.settle();
        assertEquals(clocks - 1, Pages.threads("Timer-").size());
    }

    @Test
    public void searchFindsByKeywordAndBrowsesAll() {
        // The keyword 番茄 must find at least one result. The mode value 100 is passed as it stands.
        Intent intent = new Intent().putExtra("keyword", "番茄").putExtra("mode", 100);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                intent.setClassName("com.yhwylh.vhuoadqwe", SearchActivity.class.getName())).setup().get();
        RecyclerView results = search.findViewById(R.id.rv);
        int found = results.getAdapter().getItemCount();
        assertTrue(found > 0);
        ((TextView) search.findViewById(R.id.et_keyword)).setText("");
        search.findViewById(R.id.btn_search).performClick();
        // Searching again with an empty keyword must change the number of results from the keyword
        // search.
        assertNotEquals(found, results.getAdapter().getItemCount());
        Pages.clickItem(results, 0);
        assertEquals(DetailSelfActivity.class.getName(), Pages.nextStarted(search).getComponent().getClassName());
    }
}
