/*
 * Binds a BillFragment to its layout. Seven required views are stored in fields. Four views, two
 * of them also stored, get debouncing click listeners that all call the fragment's onClick, which
 * must branch on the clicked view. Every lookup throws if its id is missing from source or has the
 * wrong type.
 */
package galdenia.com.sjdfaooli.fragment.bill;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yhwylh.vhuoadqwe.R;

public class BillFragment_ViewBinding implements Unbinder {
    public BillFragment_ViewBinding(final BillFragment target, View source) {
        // Field names differ from the layout ids, so renaming an id means updating the matching
        // lookup here, not just the field.
        target.todayLv = Utils.findRequiredViewAsType(source, R.id.main_lv, "field 'todayLv'", RecyclerView.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.topOutTv = Utils.findRequiredViewAsType(source, R.id.item_mainlv_top_tv_out, "field 'topOutTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.item_mainlv_top_iv_hide, "field 'topShowIv' and method 'onClick'");
        target.topShowIv = Utils.castView(view, R.id.item_mainlv_top_iv_hide, "field 'topShowIv'", ImageView.class);
        // Butterknife's debouncing listener shares one enabled flag across listeners, so a second
        // tap on any bound view is dropped until the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.topInTv = Utils.findRequiredViewAsType(source, R.id.item_mainlv_top_tv_in, "field 'topInTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_mainlv_top_tv_budget, "field 'topbudgetTv' and method 'onClick'");
        target.topbudgetTv = Utils.castView(view, R.id.item_mainlv_top_tv_budget, "field 'topbudgetTv'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.topConTv = Utils.findRequiredViewAsType(source, R.id.item_mainlv_top_tv_day, "field 'topConTv'", TextView.class);
        // These two buttons are clickable but not stored, so the fragment can reach them only
        // through the View passed to onClick.
        view = Utils.findRequiredView(source, R.id.main_btn_edit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_btn_more, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
