/*
 * One row of the month chart's list: a bill type, its month total and its share of the month.
 */
package bill.app.core.data;

public class ChartItem {

    private final String typeName;
    private final int imageId;
    private final float total;
    private final float ratio;

    public ChartItem(String typeName, int imageId, float total, float ratio) {
        this.typeName = typeName;
        this.imageId = imageId;
        this.total = total;
        this.ratio = ratio;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getImageId() {
        return imageId;
    }

    public float getTotal() {
        return total;
    }

    public float getRatio() {
        return ratio;
    }
}
