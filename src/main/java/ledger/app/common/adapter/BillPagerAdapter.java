/*
 * Pages of expense (first) and income (second) fragments.
 */
package ledger.app.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BillPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public BillPagerAdapter(FragmentManager manager, List<Fragment> fragments) {
        // Only the page on screen is resumed; the other pages are held at STARTED.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 is titled expense and every other position income, so the list must have the
        // expense page first.
        return position == 0 ? "支出" : "收入";
    }
}
