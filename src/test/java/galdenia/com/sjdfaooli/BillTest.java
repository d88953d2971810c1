/*
 * Robolectric tests of the bill screens. Each test records expenses or incomes through the record
 * page (type grid, remark and date dialogs, and the on-screen keyboard), then checks what BillDao
 * saved and how the home, chart, history and calculator pages show it. recordPage opens the bill
 * home, taps its record button and builds the record activity from the intent that tap started;
 * type then presses keys through the KeyboardView's action listener. Expected dates come from the
 * test's own clock, so records are read back for today or for the month before.
 */
package galdenia.com.sjdfaooli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.data.BarData;
import com.yhwylh.vhuoadqwe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.List;

import bill.app.core.data.BillDao;
import bill.app.core.data.BillRecord;
import galdenia.com.sjdfaooli.activity.MainActivity;
import galdenia.com.sjdfaooli.activity.bill.BillHistoryActivity;
import galdenia.com.sjdfaooli.activity.bill.BillRecordActivity;
import galdenia.com.sjdfaooli.activity.bill.CalculatorActivity;
import galdenia.com.sjdfaooli.fragment.bill.BillFragment;
import galdenia.com.sjdfaooli.fragment.bill.BillTwoFragment;
import galdenia.com.sjdfaooli.fragment.bill.IncomChartFragment;
import galdenia.com.sjdfaooli.fragment.bill.IncomeFragment;
import galdenia.com.sjdfaooli.fragment.bill.MonthChartFragment;
import galdenia.com.sjdfaooli.fragment.bill.OutcomeFragment;

@RunWith(RobolectricTestRunner.class)
public class BillTest {

    private final Calendar today = Calendar.getInstance();
    private final int year = today.get(Calendar.YEAR);
    /**
     * The month is 1-based to match the month arguments that BillDao takes below.
     */
    private final int month = today.get(Calendar.MONTH) + 1;
    private final int day = today.get(Calendar.DAY_OF_MONTH);

    /** Taps the bill home's record button and returns the record page's expense or income form. */
    private static View recordPage(Class<? extends Fragment> form) {
        // Main screen index 2 is where BillFragment is expected.
        MainActivity main = Pages.open(2);
        Pages.fragment(main, BillFragment.class).getView().findViewById(R.id.main_btn_edit).performClick();
        Pages.settle();
        // The record activity is built from the intent the tap started, so it gets the same extras
        // the app would give it.
        BillRecordActivity record = Robolectric.buildActivity(BillRecordActivity.class, Pages.nextStarted(main)).setup().get();
        return Pages.fragment(record, form).getView();
    }

    /** Presses the record page's keyboard keys; '=' is the done key, '<' the delete key. */
    private static void type(View page, String keys) throws Exception {
        // The listener getter is protected in KeyboardView, so it is reached through reflection.
        Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        KeyboardView.OnKeyboardActionListener keyboard = (KeyboardView.OnKeyboardActionListener)
                listener.invoke(page.findViewById(R.id.frag_record_keyboard));
        for (char key : keys.toCharArray()) {
            // Any other character is sent as its character code, for example '5' as 53 and '.' as
            // 46.
            keyboard.onKey(key == '=' ? Keyboard.KEYCODE_DONE : key == '<' ? Keyboard.KEYCODE_DELETE : key, null);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void recordExpense(String keys) throws Exception {
        View page = recordPage(OutcomeFragment.class);
        GridView types = page.findViewById(R.id.frag_record_gv);
        // Picks the second expense type; the next line checks it against the second entry of
        // queryTypes(0).
        types.performItemClick(null, 1, 1);
        assertEquals(BillDao.queryTypes(0).get(1).getTypeName(), text(page, R.id.frag_record_tv_type));
        page.findViewById(R.id.frag_record_tv_beizhu).performClick();
        // Tapping the remark field is expected to open the remark dialog, which is then the latest
        // dialog.
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.dialog_remark_et)).setText("午饭");
        remark.findViewById(R.id.dialog_remark_btn_ensure).performClick();
        type(page, keys);
        // Done with an amount entered must finish the record activity.
        assertTrue(page.getContext() instanceof BillRecordActivity && ((BillRecordActivity) page.getContext()).isFinishing());
    }

    @Test
    public void expenseIsRecordedAndShownOnTheHomeAndEmptyAmountIsRefused() throws Exception {
        // The keys type 12.35, delete removes the 5, and done saves 12.3.
        recordExpense("12.35<=");
        // Done on a second record page with no amount entered; the single saved record checked
        // next shows that this one was refused.
        type(recordPage(OutcomeFragment.class), "=");
        List<BillRecord> saved = BillDao.queryDayRecords(year, month, day);
        assertEquals(1, saved.size());
        assertEquals(0, saved.get(0).getType());
        // Floats are compared within 0.001.
        assertEquals(12.3f, saved.get(0).getMoney(), 0.001f);
        assertEquals(BillDao.queryTypes(0).get(1).getTypeName(), saved.get(0).getTypeName());
        assertEquals("午饭", saved.get(0).getRemark());

        View home = Pages.fragment(Pages.open(2), BillFragment.class).getView();
        // The home page shows today's spending of 12.3.
        assertEquals("￥12.3", text(home, R.id.item_mainlv_top_tv_out));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) home.findViewById(R.id.main_lv)).getAdapter().getItemCount());
        home.findViewById(R.id.item_mainlv_top_tv_budget).performClick();
        androidx.appcompat.app.AlertDialog budget = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // A budget of 100 minus the 12.3 spent gives the ￥87.7 asserted below.
        Pages.all(budget.getWindow().getDecorView(), EditText.class).get(0).setText("100");
        budget.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Pages.settle();
        assertEquals("￥87.7", text(home, R.id.item_mainlv_top_tv_budget));
        home.findViewById(R.id.item_mainlv_top_iv_hide).performClick();
        // The hide icon masks the spending as ￥****.
        assertEquals("￥****", text(home, R.id.item_mainlv_top_tv_out));
    }

    @Test
    public void incomeDatedLastMonthShowsInThatMonthsCharts() throws Exception {
        Calendar last = Calendar.getInstance();
        // Calendar's MONTH stays 0-based here and is raised by one only where BillDao wants a
        // 1-based month.
        last.add(Calendar.MONTH, -1);
        // Two incomes, 30 and 8, each through a fresh record page, which sum to 38.
        for (String keys : new String[]{"30=", "8="}) {
            View page = recordPage(IncomeFragment.class);
            page.findViewById(R.id.frag_record_tv_time).performClick();
            Dialog date = ShadowDialog.getLatestDialog();
            ((DatePicker) date.findViewById(R.id.dialog_time_dp)).updateDate(last.get(Calendar.YEAR), last.get(Calendar.MONTH), 10);
            date.findViewById(R.id.dialog_time_btn_ensure).performClick();
            type(page, keys);
        }
        // The last argument 1 asks for incomes, expense being type 0 in these tests.
        List<BillRecord> incomes = BillDao.queryRecords(last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1, 1);
        assertEquals(2, incomes.size());
        // No type was tapped, so both incomes are expected to carry the in_qt_fs icon.
        assertEquals(R.mipmap.in_qt_fs, incomes.get(0).getImageId());

        // Index 4 is the chart page. It opens on the current month, where no income was saved, so
        // it reports 共0笔收入.
        MainActivity main = Pages.open(4);
        View charts = Pages.fragment(main, MonthChartFragment.class).getView();
        assertTrue(text(charts, R.id.chart_tv_in).startsWith("共0笔收入"));
        charts.findViewById(R.id.chart_iv_rili).performClick();
        Dialog calendar = ShadowDialog.getLatestDialog();
        // Selects last month's year in the calendar row; if last month falls in this year, the
        // click just picks the same year again.
        for (TextView yearView : Pages.all(calendar.findViewById(R.id.dialog_calendar_years), TextView.class)) {
            if (yearView.getText().toString().equals(String.valueOf(last.get(Calendar.YEAR)))) {
                yearView.performClick();
            }
        }
        GridView months = calendar.findViewById(R.id.dialog_calendar_gv);
        // The grid position is last month's 0-based number, and the dialog reports position + 1,
        // the 1-based month.
        months.performItemClick(null, last.get(Calendar.MONTH), 0);
        // Two incomes, 30 + 8, make the 38.0 shown.
        assertEquals("共2笔收入, ￥38.0", text(charts, R.id.chart_tv_in));
        charts.findViewById(R.id.chart_btn_in).performClick();
        Pages.settle();
        View incomeChart = Pages.fragment(main, MonthChartFragment.class).getChildFragmentManager().getFragments().stream()
                .filter(IncomChartFragment.class::isInstance).findFirst().get().getView();
        assertEquals(View.VISIBLE, incomeChart.findViewById(R.id.item_chartfrag_chart).getVisibility());
        assertEquals(2, ((ListView) incomeChart.findViewById(R.id.frag_chart_lv)).getAdapter().getCount());
        BarData bars = ReflectionHelpers.getField(incomeChart.findViewById(R.id.item_chartfrag_chart), "data");
        // Entry 9 is expected to be day 10, with one bar per day from day 1, so both incomes stack
        // there to 38.
        assertEquals(38f, bars.getDataSets().get(0).getEntries().get(9).getY(), 0.001f);
    }

    @Test
    public void historyDeletesOnLongPressAndSwitchesMonth() throws Exception {
        // Two expenses, 5 and 7, recorded today.
        recordExpense("5=");
        recordExpense("7=");
        MainActivity main = Pages.open(2);
        Pages.fragment(main, BillFragment.class).getView().findViewById(R.id.main_btn_more).performClick();
        Pages.settle();
        BillHistoryActivity history = Robolectric.buildActivity(BillHistoryActivity.class, Pages.nextStarted(main)).setup().get();
        ListView list = history.findViewById(R.id.history_lv);
        assertEquals(2, list.getAdapter().getCount());
        // A long press on the first row opens an AlertDialog, and its positive button confirms the
        // delete.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Pages.settle();
        assertEquals(1, list.getAdapter().getCount());
        // The delete must reach the database, not only the list.
        assertEquals(1, BillDao.getRecordsByMonth(year, month).size());

        history.findViewById(R.id.history_iv_rili).performClick();
        GridView months = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_calendar_gv);
        // Position p in the calendar grid reports month p + 1. In January the test picks February
        // (position 1), otherwise January (position 0), so it always lands on a month other than
        // the current one, which holds no bills.
        months.performItemClick(null, month == 1 ? 1 : 0, 0);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void calculatorComputesWithPrecedenceAndBrackets() {
        MainActivity main = Pages.open(3);
        Pages.fragment(main, BillTwoFragment.class).getView().findViewById(R.id.main_btn_calculator).performClick();
        Pages.settle();
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class, Pages.nextStarted(main)).setup().get();
        View keys = calculator.getWindow().getDecorView();
        // 1+2×3 gives 7, so multiplication is done before addition.
        assertEquals("7", press(keys, R.id.btn_1, R.id.plus, R.id.btn_2, R.id.multiply, R.id.btn_3));
        // (1+2)×3 gives 9.
        assertEquals("9", press(keys, R.id.left_bracket, R.id.btn_1, R.id.plus, R.id.btn_2, R.id.right_bracket, R.id.multiply, R.id.btn_3));
        // a negative group keeps its sign, and a sum that cannot be worked out shows an error
        assertEquals("-4", press(keys, R.id.btn_2, R.id.multiply, R.id.left_bracket, R.id.btn_1, R.id.subtract, R.id.btn_3, R.id.right_bracket));
        // Dividing by zero shows 错误.
        assertEquals("错误", press(keys, R.id.btn_1, R.id.division, R.id.btn_0));
        // A trailing operator also shows 错误.
        assertEquals("错误", press(keys, R.id.btn_5, R.id.plus));
    }

    /** Clears the calculator, presses the keys and equals, and returns the result. */
    private static String press(View calculator, int... keys) {
        // Clearing first makes each call start from an empty expression.
        calculator.findViewById(R.id.clear).performClick();
        for (int key : keys) {
            calculator.findViewById(key).performClick();
        }
        calculator.findViewById(R.id.equal).performClick();
        return text(calculator, R.id.result);
    }
}
