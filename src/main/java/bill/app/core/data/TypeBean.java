/*
 * A bill type of the record screen's grid: its name and icon.
 */
package bill.app.core.data;

public class TypeBean {

    private final String typeName;
    private final int imageId;

    public TypeBean(String typeName, int imageId) {
        this.typeName = typeName;
        this.imageId = imageId;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getImageId() {
        return imageId;
    }
}
