/*
 * Picks a bill's date and time; confirming hands the time text and the date to the listener.
 */
package galdenia.com.sjdfaooli.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.yhwylh.vhuoadqwe.R;

import java.util.Locale;

public class DateTimeDialog extends Dialog {

    /**
     * Besides the display text, the listener gets year, month (1 to 12) and day as separate
     * numbers, so it does not have to parse the text.
     */
    public interface OnEnsureListener {
        void onEnsure(String timeFormat, int year, int month, int day);
    }

    private OnEnsureListener onEnsureListener;

    public DateTimeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time);
        DatePicker datePicker = findViewById(R.id.dialog_time_dp);
        TimePicker timePicker = findViewById(R.id.dialog_time_tp);
        // Hours run 0 to 23, which matches the zero-padded hour in the text.
        timePicker.setIs24HourView(true);
        findViewById(R.id.dialog_time_btn_cancel).setOnClickListener(v -> cancel());
        findViewById(R.id.dialog_time_btn_ensure).setOnClickListener(v -> {
            int year = datePicker.getYear();
            // DatePicker counts months from 0
            int month = datePicker.getMonth() + 1;
            int day = datePicker.getDayOfMonth();
            // Each field is zero-padded to two digits, so month 3, day 5 and 9:07 become 03月05日
            // 09:07.
            String timeFormat = String.format(Locale.CHINA, "%d年%02d月%02d日 %02d:%02d",
                    year, month, day, timePicker.getHour(), timePicker.getMinute());
            if (onEnsureListener != null) {
                onEnsureListener.onEnsure(timeFormat, year, month, day);
            }
            // The dialog closes after the listener is told, and also when no listener is set.
            cancel();
        });
    }

    public void setOnEnsureListener(OnEnsureListener onEnsureListener) {
        this.onEnsureListener = onEnsureListener;
    }
}
