/*
 * Robolectric tests of the mine page: the personalized-ad switch and its icon surviving a new main
 * screen, the privacy, agreement and ICP pages opening with their string resources, and the
 * feedback box. The feedback box must refuse blank text, thank the user for real text, and clear
 * it once the thanks dialog is confirmed. Each test opens the main screen at index 5 and reads
 * MineFragment's view. Dialog text is gathered from the dialog's decor view through
 * StartTest.visibleTexts.
 */
package galdenia.com.sjdfaooli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yhwylh.vhuoadqwe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import galdenia.com.sjdfaooli.activity.IcpActivity;
import galdenia.com.sjdfaooli.activity.MainActivity;
import galdenia.com.sjdfaooli.activity.PrivacyActivity;
import galdenia.com.sjdfaooli.ad.AdSettings;
import galdenia.com.sjdfaooli.fragment.MineFragment;

@RunWith(RobolectricTestRunner.class)
public class MinePageTest {

    private static View mine(MainActivity main) {
        return Pages.fragment(main, MineFragment.class).getView();
    }

    private static int icon(View page) {
        // Reads the resource the switch's drawable was made from, so the test compares icon
        // resources rather than bitmaps.
        return shadowOf(((ImageView) page.findViewById(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId();
    }

    private static List<String> texts(Dialog dialog) {
        return StartTest.visibleTexts(dialog.getWindow().getDecorView(), new ArrayList<>());
    }

    @Test
    public void adSwitchIsKeptAcrossRestarts() {
        View page = mine(Pages.open(5));
        // The switch is expected to start with the open icon; one tap turns personalized ads off.
        assertEquals(R.mipmap.icon_set_notice_open, icon(page));
        page.findViewById(R.id.qib_user_notice).performClick();
        assertFalse(AdSettings.isPersonalizedAdEnabled());
        // A new main screen must still show the close icon, so the setting has to outlast the
        // page.
        assertEquals(R.mipmap.icon_set_notice_close, icon(mine(Pages.open(5))));
    }

    @Test
    public void privacyAgreementAndIcpPagesOpen() {
        MainActivity main = Pages.open(5);
        int[] buttons = {R.id.qib_private, R.id.qib_user, R.id.tv_icp};
        int[] contents = {R.string.privacy_policy, R.string.user_agreement, R.string.icp};
        List<Class<? extends Activity>> pages = List.of(PrivacyActivity.class, PrivacyActivity.class, IcpActivity.class);
        // The buttons, contents and pages arrays match by index: the first two buttons open
        // PrivacyActivity with different texts, the third opens IcpActivity.
        for (int i = 0; i < 3; i++) {
            mine(main).findViewById(buttons[i]).performClick();
            Intent intent = Pages.nextStarted(main);
            // Each page is built from the intent its tap started, so its tv_content must equal the
            // matching string resource.
            Activity shown = Robolectric.buildActivity(pages.get(i), intent).setup().get();
            assertEquals(pages.get(i).getName(), intent.getComponent().getClassName());
            assertEquals(main.getString(contents[i]), ((TextView) shown.findViewById(R.id.tv_content)).getText().toString());
        }
    }

    @Test
    public void blankFeedbackIsRefusedAndTextIsThankedAndCleared() {
        View page = mine(Pages.open(5));
        EditText text = page.findViewById(R.id.et_des);
        page.findViewById(R.id.qib_advice).performClick();
        Pages.settle();
        // Two spaces count as blank and must bring up the prompt to write more.
        text.setText("  ");
        page.findViewById(R.id.qib_submit).performClick();
        Pages.settle();
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("请多写几个字呗~"));
        // Closed before the second submit.
        ShadowDialog.getLatestDialog().dismiss();

        text.setText("菜谱很好");
        page.findViewById(R.id.qib_submit).performClick();
        Pages.settle();
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(texts(thanks).contains("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！"));
        // The text is still there while the thanks dialog is open.
        assertEquals("菜谱很好", text.getText().toString());
        // The confirm button is found by its 确定 label among the dialog's text views.
        for (TextView button : Pages.all(thanks.getWindow().getDecorView(), TextView.class)) {
            if (button.getText().toString().equals("确定")) {
                button.performClick();
            }
        }
        // Confirming the thanks dialog clears the box.
        assertEquals("", text.getText().toString());
    }
}
