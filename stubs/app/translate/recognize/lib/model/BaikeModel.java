/*
 * Small replacement for the maker's recognition library, which no registry serves: the
 * encyclopaedia entry that a recognised picture is matched to.
 */
package translate.recognize.lib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds six immutable strings for an encyclopaedia entry and parcels them; writeToParcel and
 * CREATOR must keep the same order, since createFromParcel reads the strings back by position into
 * the constructor.
 */
public class BaikeModel implements Parcelable {

    private final String title;
    private final String type;
    private final String pinyin;
    private final String des;
    private final String baseInfo;
    private final String image;

    public BaikeModel(String title, String type, String pinyin, String des, String baseInfo, String image) {
        this.title = title;
        this.type = type;
        this.pinyin = pinyin;
        this.des = des;
        this.baseInfo = baseInfo;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getDes() {
        return des;
    }

    public String getBaseInfo() {
        return baseInfo;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(type);
        out.writeString(pinyin);
        out.writeString(des);
        out.writeString(baseInfo);
        out.writeString(image);
    }

    public static final Creator<BaikeModel> CREATOR = new Creator<BaikeModel>() {
        @Override
        public BaikeModel createFromParcel(Parcel in) {
            return new BaikeModel(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString());
        }

        @Override
        public BaikeModel[] newArray(int size) {
            return new BaikeModel[size];
        }
    };
}
