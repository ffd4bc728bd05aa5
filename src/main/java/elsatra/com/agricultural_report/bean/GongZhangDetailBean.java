/*
 * Detail of one seal application or e-proof as seal.asmx/details returns it: state flag, area
 * names, code, business and process, record time, content, applicant and phone, creator, bill
 * kind (gbill_type, "电子证明" for an e-proof), issuer (kaijuname), its approval trail (details)
 * and its files. Parcelable because it travels as "billDetailBean" from GongZhangDetailActivity
 * to the form.
 */
package elsatra.com.agricultural_report.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GongZhangDetailBean implements Parcelable {

    private String code;
    private String capitalFlag;
    private String pname;
    private String cname;
    private String businessName;
    private String processCode;
    private String processName;
    private String recordTime;
    private String content;
    private String use_man;
    private String use_man_call;
    private String createByName;
    private String gbill_type;
    private String kaijuname;
    private List<DetailsBean> details;
    private List<FilesBean> files;

    public GongZhangDetailBean() {
    }

    public String getCode() {
        return code;
    }

    public String getCapitalFlag() {
        return capitalFlag;
    }

    public String getPname() {
        return pname;
    }

    public String getCname() {
        return cname;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getProcessCode() {
        return processCode;
    }

    public String getProcessName() {
        return processName;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public String getContent() {
        return content;
    }

    public String getUse_man() {
        return use_man;
    }

    public String getUse_man_call() {
        return use_man_call;
    }

    public String getCreateByName() {
        return createByName;
    }

    public String getGbill_type() {
        return gbill_type;
    }

    public String getKaijuname() {
        return kaijuname;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(code);
        dest.writeString(capitalFlag);
        dest.writeString(pname);
        dest.writeString(cname);
        dest.writeString(businessName);
        dest.writeString(processCode);
        dest.writeString(processName);
        dest.writeString(recordTime);
        dest.writeString(content);
        dest.writeString(use_man);
        dest.writeString(use_man_call);
        dest.writeString(createByName);
        dest.writeString(gbill_type);
        dest.writeString(kaijuname);
        dest.writeTypedList(details);
        dest.writeTypedList(files);
    }

    protected GongZhangDetailBean(Parcel in) {
        code = in.readString();
        capitalFlag = in.readString();
        pname = in.readString();
        cname = in.readString();
        businessName = in.readString();
        processCode = in.readString();
        processName = in.readString();
        recordTime = in.readString();
        content = in.readString();
        use_man = in.readString();
        use_man_call = in.readString();
        createByName = in.readString();
        gbill_type = in.readString();
        kaijuname = in.readString();
        details = in.createTypedArrayList(DetailsBean.CREATOR);
        files = in.createTypedArrayList(FilesBean.CREATOR);
    }

    public static final Parcelable.Creator<GongZhangDetailBean> CREATOR = new Parcelable.Creator<GongZhangDetailBean>() {
        @Override
        public GongZhangDetailBean createFromParcel(Parcel in) {
            return new GongZhangDetailBean(in);
        }

        @Override
        public GongZhangDetailBean[] newArray(int size) {
            return new GongZhangDetailBean[size];
        }
    };
}
