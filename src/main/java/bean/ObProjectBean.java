/*
 * Holds a project with public mutable fields and passes it between components as a Parcelable. The
 * seven strings are written and read back in one fixed order, so a new field must go in at the
 * same position in writeToParcel and in the Parcel constructor, or every later field reads a
 * shifted value. Null fields are allowed, because writeString and readString carry null.
 */
package bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved project: its folder, the algorithm and result folders, and the name, time and tag read
 * from ProjectInfo.json, with the thumbnail's path.
 */
public class ObProjectBean implements Parcelable {
    public String path;
    public String algoDir;
    public String resultDir;
    public String name;
    public String time;
    public String tag;
    public String thumbnailPath;

    public ObProjectBean() {
    }

    protected ObProjectBean(Parcel in) {
        path = in.readString();
        algoDir = in.readString();
        resultDir = in.readString();
        name = in.readString();
        time = in.readString();
        tag = in.readString();
        thumbnailPath = in.readString();
    }

    public static final Creator<ObProjectBean> CREATOR = new Creator<ObProjectBean>() {
        @Override
        public ObProjectBean createFromParcel(Parcel in) {
            return new ObProjectBean(in);
        }

        @Override
        public ObProjectBean[] newArray(int size) {
            // Returns an array of nulls with the requested length, for Parcel to fill.
            return new ObProjectBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(algoDir);
        dest.writeString(resultDir);
        dest.writeString(name);
        dest.writeString(time);
        dest.writeString(tag);
        dest.writeString(thumbnailPath);
    }
}
