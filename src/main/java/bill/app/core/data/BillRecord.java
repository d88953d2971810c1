/*
 * One bill: its type name and icon, remark, amount, time text, date, and whether it is an expense
 * (0) or an income (1).
 */
package bill.app.core.data;

/**
 * A mutable bill, filled field by field. BillDao.saveBill reads it to insert a row, and
 * BillDao.query builds one for each row it reads.
 */
public class BillRecord {

    /**
     * Stays 0 until BillDao.saveBill stores the new row id, or -1 if the insert failed.
     */
    private int id;
    private String typeName;
    private int imageId;
    /**
     * Starts as an empty string, so a bill saved without a remark stores empty text rather than
     * null.
     */
    private String remark = "";
    private float money;
    /**
     * Free text stored as given. BillDao filters on year, month and day instead.
     */
    private String time;
    private int year;
    private int month;
    private int day;
    /**
     * 0 for an expense and 1 for an income. It is stored in, and read back from, accounttb's kind
     * column.
     */
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
