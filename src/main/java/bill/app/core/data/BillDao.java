/*
 * The bill database: the expense (0) and income (1) types of the record screen, and the saved
 * bills, with the lookups of the home, history and chart screens.
 */
package bill.app.core.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yhwylh.vhuoadqwe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Static access to one SQLite file holding two tables: typetb for the selectable types and
 * accounttb for saved bills. Every public lookup filters on the year, month, day and kind integer
 * columns, and the query, sum and args helpers share that filtering.
 */
public final class BillDao {

    /**
     * Set only by init. Every other method reads it, so init must run before any query or save;
     * App.onCreate does this.
     */
    private static SQLiteDatabase db;

    /**
     * Creates the schema on first open. With the version fixed at 1, onCreate runs only when
     * bill.db does not exist yet.
     */
    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, "bill.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The kind column is 0 for expense types and 1 for income types. accounttb keeps its
            // own copy of the type name and icon, so each bill is read without a join.
            db.execSQL("create table typetb(id integer primary key autoincrement, typename text, imageId integer, kind integer)");
            db.execSQL("create table accounttb(id integer primary key autoincrement, typename text, imageId integer,"
                    + " remark text, money float, time text, year integer, month integer, day integer, kind integer)");
            // Each names array is paired by index with its icons array, so the two must keep the
            // same length and order. 其他 comes first in both kinds.
            String[] outNames = {"其他", "餐饮", "交通", "购物", "日用", "娱乐", "医疗"};
            int[] outImages = {R.mipmap.ic_qita_fs, R.mipmap.ic_canyin_fs, R.mipmap.ic_jiaotong_fs, R.mipmap.ic_gouwu_fs,
                    R.mipmap.ic_riyong_fs, R.mipmap.ic_yule_fs, R.mipmap.ic_yiliao_fs};
            String[] inNames = {"其他", "工资", "奖金", "理财"};
            int[] inImages = {R.mipmap.in_qt_fs, R.mipmap.in_gongzi_fs, R.mipmap.in_jiangjin_fs, R.mipmap.in_licai_fs};
            // The inserts run in array order, so the autoincrement ids follow the arrays and
            // queryTypes, which orders by id, returns the types in this order.
            for (int i = 0; i < outNames.length; i++) {
                db.execSQL("insert into typetb(typename, imageId, kind) values(?, ?, 0)", new Object[]{outNames[i], outImages[i]});
            }
            for (int i = 0; i < inNames.length; i++) {
                db.execSQL("insert into typetb(typename, imageId, kind) values(?, ?, 1)", new Object[]{inNames[i], inImages[i]});
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Opens the database for writing, creating and seeding it on the first call.
     */
    public static void init(Context context) {
        db = new Helper(context).getWritableDatabase();
    }

    /** The types of one kind: 0 expense, 1 income. */
    public static List<TypeBean> queryTypes(int kind) {
        List<TypeBean> list = new ArrayList<>();
        // The kind is bound as a string argument, because rawQuery takes only String[] arguments.
        try (Cursor cursor = db.rawQuery("select typename, imageId from typetb where kind = ? order by id",
                new String[]{String.valueOf(kind)})) {
            while (cursor.moveToNext()) {
                list.add(new TypeBean(cursor.getString(0), cursor.getInt(1)));
            }
        }
        return list;
    }

    public static void saveBill(BillRecord bill) {
        ContentValues values = new ContentValues();
        values.put("typename", bill.getTypeName());
        values.put("imageId", bill.getImageId());
        values.put("remark", bill.getRemark());
        values.put("money", bill.getMoney());
        values.put("time", bill.getTime());
        values.put("year", bill.getYear());
        values.put("month", bill.getMonth());
        values.put("day", bill.getDay());
        values.put("kind", bill.getType());
        // insert returns the new row id, or -1 when the insert fails, and the bill's id is set to
        // that value. The id is what deleteById later needs.
        bill.setId((int) db.insert("accounttb", null, values));
    }

    public static void deleteById(int id) {
        // Deleting an id that matches no row changes nothing.
        db.delete("accounttb", "id = ?", new String[]{String.valueOf(id)});
    }

    /** All bills of a month, newest first. */
    public static List<BillRecord> getRecordsByMonth(int year, int month) {
        // Bills come newest first because query orders by the autoincrement id, descending, and
        // later saves get larger ids.
        return query("year = ? and month = ?", year, month);
    }

    /** The bills of one kind in a month, newest first. */
    public static List<BillRecord> queryRecords(int year, int month, int kind) {
        return query("year = ? and month = ? and kind = ?", year, month, kind);
    }

    /** All bills of a day, newest first. */
    public static List<BillRecord> queryDayRecords(int year, int month, int day) {
        return query("year = ? and month = ? and day = ?", year, month, day);
    }

    /** The sum of one kind's bills in a month. */
    public static float queryTotal(int year, int month, int kind) {
        return sum("year = ? and month = ? and kind = ?", year, month, kind);
    }

    /** The sum of one kind's bills on a day. */
    public static float queryDayTotal(int year, int month, int day, int kind) {
        return sum("year = ? and month = ? and day = ? and kind = ?", year, month, day, kind);
    }

    /** The years that hold bills, oldest first. */
    public static List<Integer> queryYears() {
        List<Integer> years = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("select distinct year from accounttb order by year", null)) {
            while (cursor.moveToNext()) {
                years.add(cursor.getInt(0));
            }
        }
        return years;
    }

    /** One kind's month bills by type, largest total first, each with its share of the month. */
    public static List<ChartItem> queryChartItems(int year, int month, int kind) {
        List<ChartItem> list = new ArrayList<>();
        float total = queryTotal(year, month, kind);
        // Grouping on the name and the icon together gives one row per type. Ordering by the
        // summed total puts the largest type first.
        try (Cursor cursor = db.rawQuery("select typename, imageId, sum(money) as total from accounttb"
                        + " where year = ? and month = ? and kind = ? group by typename, imageId order by total desc",
                args(year, month, kind))) {
            while (cursor.moveToNext()) {
                float sum = cursor.getFloat(2);
                // Each share is this type's sum over the month total for the same kind. For
                // example, 50 of a 200 total gives 0.25, which the chart list shows as 25.00%.
                list.add(new ChartItem(cursor.getString(0), cursor.getInt(1), sum, sum / total));
            }
        }
        return list;
    }

    private static List<BillRecord> query(String where, int... values) {
        List<BillRecord> list = new ArrayList<>();
        // The where text is always one of this class's fixed clauses. The user's values are bound
        // as ? arguments in the same order as the placeholders.
        try (Cursor cursor = db.rawQuery("select id, typename, imageId, remark, money, time, year, month, day, kind"
                + " from accounttb where " + where + " order by id desc", args(values))) {
            while (cursor.moveToNext()) {
                BillRecord record = new BillRecord();
                record.setId(cursor.getInt(0));
                record.setTypeName(cursor.getString(1));
                record.setImageId(cursor.getInt(2));
                record.setRemark(cursor.getString(3));
                record.setMoney(cursor.getFloat(4));
                record.setTime(cursor.getString(5));
                record.setYear(cursor.getInt(6));
                record.setMonth(cursor.getInt(7));
                record.setDay(cursor.getInt(8));
                record.setType(cursor.getInt(9));
                list.add(record);
            }
        }
        return list;
    }

    private static float sum(String where, int... values) {
        try (Cursor cursor = db.rawQuery("select sum(money) from accounttb where " + where, args(values))) {
            // An aggregate query returns one row even when no bill matches, and that row's sum is
            // then NULL. The 0f branch covers only a cursor with no row.
            return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
        }
    }

    /**
     * Turns the int filter values into the String[] that rawQuery binds to the ? placeholders,
     * keeping their order.
     */
    private static String[] args(int... values) {
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = String.valueOf(values[i]);
        }
        return args;
    }

    private BillDao() {
    }
}
