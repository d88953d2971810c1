/*
 * Binds MonthChartFragment to its layout. The date, expense and income text views, the out and in
 * buttons and the chart_vp ViewPager are stored in fields on the target. The out button, the in
 * button and chart_iv_rili all send their clicks to the fragment's single onClick, so that method
 * must tell them apart by view id. Every listener is debounced. Every lookup is required, so a
 * missing id or a wrong view type throws while binding.
 */
package galdenia.com.sjdfaooli.fragment.bill;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yhwylh.vhuoadqwe.R;

public class MonthChartFragment_ViewBinding implements Unbinder {
  public MonthChartFragment_ViewBinding(final MonthChartFragment target, View source) {
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.chart_tv_date, "field 'dateTv'", TextView.class);
    target.outTv = Utils.findRequiredViewAsType(source, R.id.chart_tv_out, "field 'outTv'", TextView.class);
    target.inTv = Utils.findRequiredViewAsType(source, R.id.chart_tv_in, "field 'inTv'", TextView.class);
    View view;
    // The button is looked up once, cast into outBtn and then given its listener, so one lookup
    // serves both the field and the click binding; inBtn below works the same way.
    view = Utils.findRequiredView(source, R.id.chart_btn_out, "field 'outBtn' and method 'onClick'");
    target.outBtn = Utils.castView(view, R.id.chart_btn_out, "field 'outBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chart_btn_in, "field 'inBtn' and method 'onClick'");
    target.inBtn = Utils.castView(view, R.id.chart_btn_in, "field 'inBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chartVp = Utils.findRequiredViewAsType(source, R.id.chart_vp, "field 'chartVp'", ViewPager.class);
    // This view is bound only for clicks and has no field on the target.
    view = Utils.findRequiredView(source, R.id.chart_iv_rili, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nothing is cleared on unbind; fields and listeners remain set.
   */
  @Override
  public void unbind() {
  }
}
