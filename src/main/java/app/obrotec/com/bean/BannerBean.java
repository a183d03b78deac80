/*
 * Holds a banner's title and image URL, and can be written to a Parcel and rebuilt from one.
 */
package app.obrotec.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One headline banner; Parcelable so that AutoScrollFragment can take the list in its arguments.
 */
public class BannerBean implements Parcelable {
    private String title;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads the fields in this same order; changing one side without the
        // other would swap title and image URL.
        dest.writeString(title);
        dest.writeString(imageUrl);
    }

    public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
        @Override
        public BannerBean createFromParcel(Parcel source) {
            BannerBean bean = new BannerBean();
            bean.title = source.readString();
            bean.imageUrl = source.readString();
            return bean;
        }

        @Override
        public BannerBean[] newArray(int size) {
            return new BannerBean[size];
        }
    };
}
