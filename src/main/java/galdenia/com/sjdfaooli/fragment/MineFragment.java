/*
 * Runs a settings page with a slide-in feedback sheet, links to ICP and privacy pages, and a
 * switch for personalized ads. viewClick sends each tapped view by its id. Submitting blank
 * feedback shows a prompt dialog. Submitting text shows a thank-you dialog whose confirm button
 * clears and hides the sheet. The ad switch flips AdSettings, swaps the icon and shows a toast.
 * The icon is set from AdSettings when the views are built and again on each toggle.
 */
package galdenia.com.sjdfaooli.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.yhwylh.vhuoadqwe.R;

import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import galdenia.com.sjdfaooli.activity.IcpActivity;
import galdenia.com.sjdfaooli.activity.PrivacyActivity;
import galdenia.com.sjdfaooli.ad.AdFragment;
import galdenia.com.sjdfaooli.ad.AdSettings;

public class MineFragment extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.cl_advice)
    ConstraintLayout clAdvice;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    /**
     * Runs only from the thank-you dialog, so text is cleared only after non-blank feedback is
     * confirmed.
     */
    private void onAdviceConfirm(QMUIDialog dialog, int which) {
        hideAdviceSheet(clAdvice);
        etDes.setText("");
        dialog.dismiss();
    }

    private void showAdviceSheet(View view) {
        // The listener makes the sheet visible only when the animation ends. 500 and BOTTOM_TO_TOP
        // are passed along with it.
        QMUIViewHelper.slideIn(view, 500, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, true, QMUIDirection.BOTTOM_TO_TOP);
    }

    private void hideAdviceSheet(View view) {
        // The listener's callbacks are all empty, so this method never changes the sheet's
        // visibility directly. 200 and TOP_TO_BOTTOM are passed along with it.
        QMUIViewHelper.slideOut(view, 200, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, true, QMUIDirection.TOP_TO_BOTTOM);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的").setTextColor(Color.BLACK);

        // The icon shows the stored setting each time the views are built.
        if (AdSettings.isPersonalizedAdEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
    }

    @OnClick
    public void viewClick(View view) {
        // Ids not listed in this switch fall through and do nothing.
        switch (view.getId()) {
            case R.id.qib_advice:
                showAdviceSheet(clAdvice);
                break;
            case R.id.qib_close:
                // Clearing before hiding means a closed sheet never keeps a draft.
                etDes.setText("");
                hideAdviceSheet(clAdvice);
                break;
            case R.id.tv_icp:
                startActivity(new Intent(mContext, IcpActivity.class));
                break;
            case R.id.qib_private:
                PrivacyActivity.start(mActivity, 0);
                break;
            case R.id.qib_user:
                PrivacyActivity.start(mActivity, 1);
                break;
            case R.id.qib_submit:
                QMUIDialog.MessageDialogBuilder builder;
                QMUIDialogAction.ActionListener listener;
                // The text is trimmed first, so input made only of spaces counts as empty and gets
                // the prompt, not the thank-you.
                if (etDes.getText().toString().trim().isEmpty()) {
                    builder = new QMUIDialog.MessageDialogBuilder(mActivity);
                    builder.setMessage("请多写几个字呗~");
                    listener = (dialog, which) -> dialog.dismiss();
                } else {
                    builder = new QMUIDialog.MessageDialogBuilder(mActivity);
                    builder.setMessage("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！");
                    listener = (dialog, which) -> MineFragment.this.onAdviceConfirm(dialog, which);
                }
                // Both branches use the same button label. Only the listener differs: one just
                // dismisses, the other runs onAdviceConfirm.
                builder.addAction("确定", listener);
                builder.show();
                break;
            case R.id.qib_user_notice:
                // Flips the stored setting and keeps the icon in step. If it is enabled now, the
                // close icon is shown and the setting is stored as false.
                if (AdSettings.isPersonalizedAdEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSettings.setPersonalizedAdEnabled(false);
                    Toast.makeText(mActivity, "个性化广告已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSettings.setPersonalizedAdEnabled(true);
                    Toast.makeText(mActivity, "个性化广告已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
