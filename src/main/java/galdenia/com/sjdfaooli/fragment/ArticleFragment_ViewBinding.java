/*
 * Fills the seven view fields of an ArticleFragment from an inflated layout. Each field is
 * assigned the result of a call that gets source, the layout id, a label naming the field and the
 * view class the field expects.
 */
package galdenia.com.sjdfaooli.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.yhwylh.vhuoadqwe.R;

public class ArticleFragment_ViewBinding implements Unbinder {

    /**
     * Fields are assigned in a different order than they are declared in ArticleFragment; each
     * assignment is independent of the others.
     */
    public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
        target.rvFun = Utils.findRequiredViewAsType(source, R.id.rv_fun, "field 'rvFun'", RecyclerView.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.qibStart = Utils.findRequiredViewAsType(source, R.id.qib_start, "field 'qibStart'", QMUIAlphaImageButton.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.checkList = Utils.findRequiredViewAsType(source, R.id.checkList, "field 'checkList'", RecyclerView.class);
        target.qib1 = Utils.findRequiredViewAsType(source, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
        target.qib2 = Utils.findRequiredViewAsType(source, R.id.qib2, "field 'qib2'", QMUIAlphaImageButton.class);
    }

    @Override
    public void unbind() {
    }
}
