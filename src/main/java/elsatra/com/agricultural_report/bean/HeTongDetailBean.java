/*
 * Detail of one contract pre-review form (or sub-contract) as contract.asmx/details returns it:
 * state flag, area names, code, contract type and process, name, amount, dates, both parties,
 * content, creator, its approval trail (details) and its files. Parcelable because it travels as
 * "billDetailBean" from HeTongDetailActivity to CreatHeTongActivity.
 */
package elsatra.com.agricultural_report.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HeTongDetailBean implements Parcelable {

    private String code;
    private String capitalFlag;
    private String pname;
    private String cname;
    private String businessName;
    private String processCode;
    private String processName;
    private String recordTime;
    private String name;
    private String account;
    private String startTime;
    private String endTime;
    private String contractA;
    private String contractB;
    private String content;
    private String createByName;
    private List<DetailsBean> details;
    private List<FilesBean> files;

    public HeTongDetailBean() {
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

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getContractA() {
        return contractA;
    }

    public String getContractB() {
        return contractB;
    }

    public String getContent() {
        return content;
    }

    public String getCreateByName() {
        return createByName;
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
        // Same order as the Parcel constructor reads; the lists go as typed lists of their
        // Parcelable beans.
        dest.writeString(code);
        dest.writeString(capitalFlag);
        dest.writeString(pname);
        dest.writeString(cname);
        dest.writeString(businessName);
        dest.writeString(processCode);
        dest.writeString(processName);
        dest.writeString(recordTime);
        dest.writeString(name);
        dest.writeString(account);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(contractA);
        dest.writeString(contractB);
        dest.writeString(content);
        dest.writeString(createByName);
        dest.writeTypedList(details);
        dest.writeTypedList(files);
    }

    protected HeTongDetailBean(Parcel in) {
        code = in.readString();
        capitalFlag = in.readString();
        pname = in.readString();
        cname = in.readString();
        businessName = in.readString();
        processCode = in.readString();
        processName = in.readString();
        recordTime = in.readString();
        name = in.readString();
        account = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        contractA = in.readString();
        contractB = in.readString();
        content = in.readString();
        createByName = in.readString();
        details = in.createTypedArrayList(DetailsBean.CREATOR);
        files = in.createTypedArrayList(FilesBean.CREATOR);
    }

    public static final Parcelable.Creator<HeTongDetailBean> CREATOR = new Parcelable.Creator<HeTongDetailBean>() {
        @Override
        public HeTongDetailBean createFromParcel(Parcel in) {
            return new HeTongDetailBean(in);
        }

        @Override
        public HeTongDetailBean[] newArray(int size) {
            return new HeTongDetailBean[size];
        }
    };
}
