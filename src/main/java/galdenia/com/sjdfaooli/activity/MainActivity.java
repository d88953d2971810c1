/*
 * The launcher: a tab row over the app's pages, showing the page of the chosen tab.
 */
package galdenia.com.sjdfaooli.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.yhwylh.vhuoadqwe.R;

import galdenia.com.sjdfaooli.fragment.ArticleFragment;
import galdenia.com.sjdfaooli.fragment.Dz4Fragment;
import galdenia.com.sjdfaooli.fragment.MineFragment;
import galdenia.com.sjdfaooli.fragment.bill.BillFragment;
import galdenia.com.sjdfaooli.fragment.bill.BillTwoFragment;
import galdenia.com.sjdfaooli.fragment.bill.MonthChartFragment;

public class MainActivity extends AppCompatActivity {

    /**
     * The index in this array is the tab position. The tab listener shows and hides by that index,
     * so it must stay in step with titles.
     */
    private final Fragment[] pages = {new ArticleFragment(), new Dz4Fragment(), new BillFragment(),
            new BillTwoFragment(), new MonthChartFragment(), new MineFragment()};
    /**
     * Each title is both a tab's label and the fragment tag used to find that page again after the
     * activity is recreated.
     */
    private final String[] titles = {"美食", "时钟", "记账", "账本", "图表", "我的"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TabLayout tabs = findViewById(R.id.main_tabs);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            tabs.addTab(tabs.newTab().setText(titles[i]));
            // After a recreate the fragment manager has restored the pages: use those.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(titles[i]);
            // A restored fragment takes the place of the new one in pages, so the tab listener
            // shows and hides the fragment that is actually attached.
            if (restored != null) {
                pages[i] = restored;
            } else {
                // Only pages that were not restored are added, so a recreate does not attach a
                // second copy of a page.
                transaction.add(R.id.main_container, pages[i], titles[i]);
            }
            // The first page is shown and every other page is hidden, restored ones included. This
            // matches the first tab, which TabLayout selects as the first tab added.
            if (i > 0) {
                transaction.hide(pages[i]);
            } else {
                transaction.show(pages[i]);
            }
        }
        // Additions and visibility for all pages are applied in one commit.
        transaction.commit();
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // TabLayout reports the old tab as unselected and the new tab as selected. Each
                // callback changes only its own page, so exactly one page stays visible.
                getSupportFragmentManager().beginTransaction().show(pages[tab.getPosition()]).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                getSupportFragmentManager().beginTransaction().hide(pages[tab.getPosition()]).commit();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
