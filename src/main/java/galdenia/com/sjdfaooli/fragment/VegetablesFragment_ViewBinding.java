/*
 * Fills the three view fields of a VegetablesFragment from the inflated source layout by id,
 * without attaching any listeners. Each lookup throws if its id is missing or its view has the
 * wrong type, so the fields are non-null once the constructor returns.
 */
package galdenia.com.sjdfaooli.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yhwylh.vhuoadqwe.R;

public class VegetablesFragment_ViewBinding implements Unbinder {
    public VegetablesFragment_ViewBinding(VegetablesFragment target, View source) {
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
