/*
 * One file recorded for a bill: its name and path (the path is appended to the image host and the
 * user's town to show it). Parcelable because it travels inside the detail beans passed to the
 * edit screens.
 */
package elsatra.com.agricultural_report.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FilesBean implements Parcelable {

    private String File_name;
    private String File_path;

    public FilesBean() {
    }

    public String getFile_name() {
        return File_name;
    }

    public String getFile_path() {
        return File_path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(File_name);
        dest.writeString(File_path);
    }

    protected FilesBean(Parcel in) {
        File_name = in.readString();
        File_path = in.readString();
    }

    public static final Parcelable.Creator<FilesBean> CREATOR = new Parcelable.Creator<FilesBean>() {
        @Override
        public FilesBean createFromParcel(Parcel in) {
            return new FilesBean(in);
        }

        @Override
        public FilesBean[] newArray(int size) {
            return new FilesBean[size];
        }
    };
}
