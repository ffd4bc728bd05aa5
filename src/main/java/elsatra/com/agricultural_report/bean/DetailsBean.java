/*
 * One step of a bill's approval trail: its order, name, approver, start and audit times, opinion
 * and flag. Parcelable because it travels inside the detail beans passed to the edit screens.
 */
package elsatra.com.agricultural_report.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailsBean implements Parcelable {

    private int auditOrder;
    private String auditName;
    private String auditbyName;
    private String auditstartTime;
    private String auditTime;
    private String opinion;
    private String auditFlag;

    public DetailsBean() {
    }

    public int getAuditOrder() {
        return auditOrder;
    }

    public String getAuditName() {
        return auditName;
    }

    public String getAuditbyName() {
        return auditbyName;
    }

    public String getAuditstartTime() {
        return auditstartTime;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getAuditFlag() {
        return auditFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeInt(auditOrder);
        dest.writeString(auditName);
        dest.writeString(auditbyName);
        dest.writeString(auditstartTime);
        dest.writeString(auditTime);
        dest.writeString(opinion);
        dest.writeString(auditFlag);
    }

    protected DetailsBean(Parcel in) {
        auditOrder = in.readInt();
        auditName = in.readString();
        auditbyName = in.readString();
        auditstartTime = in.readString();
        auditTime = in.readString();
        opinion = in.readString();
        auditFlag = in.readString();
    }

    public static final Parcelable.Creator<DetailsBean> CREATOR = new Parcelable.Creator<DetailsBean>() {
        @Override
        public DetailsBean createFromParcel(Parcel in) {
            return new DetailsBean(in);
        }

        @Override
        public DetailsBean[] newArray(int size) {
            return new DetailsBean[size];
        }
    };
}
