/*
 * Binds a BillTwoFragment to its layout by putting the main_lv list into todayLv and sending
 * clicks from three buttons to the fragment's single onClick. Each button uses a debouncing
 * listener, so rapid repeated taps are collapsed.
 */
package galdenia.com.sjdfaooli.fragment.bill;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yhwylh.vhuoadqwe.R;

public class BillTwoFragment_ViewBinding implements Unbinder {
  public BillTwoFragment_ViewBinding(final BillTwoFragment target, View source) {
    // findRequiredViewAsType throws if main_lv is missing or is not a ListView, so the layout must
    // provide it.
    target.todayLv = Utils.findRequiredViewAsType(source, R.id.main_lv, "field 'todayLv'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.main_btn_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn_calculator, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nothing is released here: the todayLv field and the click listeners stay attached after
   * unbind.
   */
  @Override
  public void unbind() {
  }
}
