/*
 * Opens the launcher, selects each tab in turn and prints the non-empty texts visible in the
 * window, checking that each page adds text beyond the tabs. It then recreates the activity and
 * checks that six fragments exist, that only the selected tab's fragment is visible, and that
 * selecting the last tab switches the visible fragment.
 */
package galdenia.com.sjdfaooli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.yhwylh.vhuoadqwe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import galdenia.com.sjdfaooli.activity.MainActivity;

/** Starts the launcher and prints what each of its pages shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Depth-first walk that fills and returns the list it is given.
     */
    static List<String> visibleTexts(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so the walk does not descend into
        // it.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    @Test
    public void launcherShowsEachPage() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            // The sleep lets the page's background loads finish; idling the looper then runs what
            // they posted.
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
            List<String> texts = visibleTexts(activity.getWindow().getDecorView(), new ArrayList<>());
            System.out.println("[" + tabs.getTabAt(i).getText() + "] " + String.join(" | ", texts));
            // The tab labels are texts in the window too, so the count must exceed the number of
            // tabs.
            assertTrue(texts.size() > tabs.getTabCount());
        }

        // A recreate shows exactly the page of the selected tab, and the tabs still switch pages.
        activity = controller.recreate().get();
        tabs = activity.findViewById(R.id.main_tabs);
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // One fragment per tab survives the recreate.
        assertEquals(6, pages.size());
        assertEquals(List.of(pages.get(tabs.getSelectedTabPosition())), shown(activity));
        tabs.getTabAt(5).select();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(pages.get(5)), shown(activity));
    }

    private static List<Fragment> shown(MainActivity activity) {
        List<Fragment> shown = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        // isVisible keeps only fragments that are added, not hidden and have a visible view.
        shown.removeIf(page -> !page.isVisible());
        return shown;
    }
}
