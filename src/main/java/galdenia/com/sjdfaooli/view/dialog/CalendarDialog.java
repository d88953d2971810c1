/*
 * Picks a month: a row of the years that hold bills (and the current one), and the twelve months
 * of the chosen year. The year's position in the row and the month picked last are passed back
 * in, -1 meaning the current year and month.
 */
package galdenia.com.sjdfaooli.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yhwylh.vhuoadqwe.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import bill.app.core.data.BillDao;

public class CalendarDialog extends Dialog {

    /**
     * position is the year's index in the row, so a caller can pass it back as selectedPos when it
     * next opens the dialog; month runs 1 to 12.
     */
    public interface DateSelectListener {
        void onDateSelected(int position, int year, int month);
    }

    /**
     * Holds the years from BillDao, with the current year appended at the end when it is missing;
     * the row shows the years in this order.
     */
    private final List<Integer> years;
    private int selectedPos;
    private final int selectedMonth;
    private DateSelectListener listener;
    private LinearLayout yearRow;

    public CalendarDialog(Context context, int selectedPos, int selectedMonth) {
        super(context);
        Calendar calendar = Calendar.getInstance();
        years = BillDao.queryYears();
        // Appending the current year keeps it in the row even before any bill exists, so a -1 for
        // the year always has an index to map to.
        if (!years.contains(calendar.get(Calendar.YEAR))) {
            years.add(calendar.get(Calendar.YEAR));
        }
        // A -1 becomes the current year's index; any other value is used as given and must be a
        // valid index into years.
        this.selectedPos = selectedPos == -1 ? years.indexOf(calendar.get(Calendar.YEAR)) : selectedPos;
        // Calendar counts months from 0, so its MONTH is raised by one to match the 1 to 12 months
        // used here.
        this.selectedMonth = selectedMonth == -1 ? calendar.get(Calendar.MONTH) + 1 : selectedMonth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calendar);
        yearRow = findViewById(R.id.dialog_calendar_years);
        for (int i = 0; i < years.size(); i++) {
            TextView yearView = new TextView(getContext());
            yearView.setText(String.valueOf(years.get(i)));
            yearView.setPadding(30, 20, 30, 20);
            // Copied into a local so that each year's click lambda keeps its own index.
            int position = i;
            yearView.setOnClickListener(v -> selectYear(position));
            yearRow.addView(yearView);
        }
        // This must run after the loop, because selectYear colours the row's child views.
        selectYear(selectedPos);

        List<String> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(month + "月");
        }
        GridView monthGrid = findViewById(R.id.dialog_calendar_gv);
        monthGrid.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, months) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Only the month passed in is shaded. It is fixed for the dialog's life, so
                // choosing another year does not move the shading.
                view.setBackgroundColor(position + 1 == selectedMonth ? Color.parseColor("#FFE0B2") : Color.TRANSPARENT);
                return view;
            }
        });
        monthGrid.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                // Reports the year highlighted at the moment of the tap, which taps on the row may
                // have changed. The month is the grid position plus one, so the fifth cell
                // (position 4) gives 5.
                listener.onDateSelected(selectedPos, years.get(selectedPos), position + 1);
            }
            cancel();
        });
    }

    /**
     * Saves the index and paints that year red and every other year black. It only works after
     * onCreate has set yearRow.
     */
    private void selectYear(int position) {
        selectedPos = position;
        for (int i = 0; i < yearRow.getChildCount(); i++) {
            ((TextView) yearRow.getChildAt(i)).setTextColor(i == position ? Color.RED : Color.BLACK);
        }
    }

    public void setOnDateSelectedListener(DateSelectListener listener) {
        this.listener = listener;
    }

    /** Spreads the dialog over the screen's width at its top. */
    public void setDialogSize() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Uses the full display width in pixels.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;
        params.gravity = Gravity.TOP;
        getWindow().setAttributes(params);
    }
}
