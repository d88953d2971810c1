/*
 * Hosts a tabbed ViewPager with an expense page and an income page, plus a back button that closes
 * the screen.
 */
package galdenia.com.sjdfaooli.activity.bill;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yhwylh.vhuoadqwe.R;

import ledger.app.common.adapter.BillPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import galdenia.com.sjdfaooli.fragment.bill.IncomeFragment;
import galdenia.com.sjdfaooli.fragment.bill.OutcomeFragment;

public class BillRecordActivity extends AppCompatActivity {

    TabLayout tabs;
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_record);

        tabs = findViewById(R.id.record_tabs);
        pager = findViewById(R.id.record_vp);

        setupPager();
    }

    /**
     * 设置viewpager
     */
    private void setupPager() {
        List<Fragment> fragments = new ArrayList<>();

        Fragment outcome = new OutcomeFragment();
        Fragment income = new IncomeFragment();

        // List order sets page order: OutcomeFragment is page 0 and IncomeFragment page 1.
        fragments.add(outcome);
        fragments.add(income);

        BillPagerAdapter adapter = new BillPagerAdapter(getSupportFragmentManager(), fragments);

        pager.setAdapter(adapter);

        // Called after setAdapter so the tabs are built from this adapter's pages and follow
        // swipes.
        tabs.setupWithViewPager(pager);
    }

    public void onClick(View view) {
        // Only the back icon's id is handled; any other id falls through the switch with no
        // effect.
        switch (view.getId()) {
            case R.id.record_iv_back:
                finish();
                break;
        }
    }
}
