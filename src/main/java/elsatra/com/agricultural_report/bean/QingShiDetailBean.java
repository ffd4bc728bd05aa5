/*
 * Detail of one request (请示单) as request.asmx/details returns it: state flag, area names, code,
 * business and process, contract number, amount, content, creator, its approval trail (details)
 * and its files. Parcelable because it travels as "billDetailBean" from QingShiDetailActivity to
 * CreatQingShiActivity.
 */
package elsatra.com.agricultural_report.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QingShiDetailBean implements Parcelable {

    private String code;
    private String capitalFlag;
    private String pname;
    private String cname;
    private String contractCode;
    private String businessName;
    private String processCode;
    private String processName;
    private String recordTime;
    private String account;
    private String content;
    private String createByName;
    private List<DetailsBean> details;
    private List<FilesBean> files;

    public QingShiDetailBean() {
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

    public String getContractCode() {
        return contractCode;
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

    public String getAccount() {
        return account;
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
        // Same order as the Parcel constructor reads.
        dest.writeString(code);
        dest.writeString(capitalFlag);
        dest.writeString(pname);
        dest.writeString(cname);
        dest.writeString(contractCode);
        dest.writeString(businessName);
        dest.writeString(processCode);
        dest.writeString(processName);
        dest.writeString(recordTime);
        dest.writeString(account);
        dest.writeString(content);
        dest.writeString(createByName);
        dest.writeTypedList(details);
        dest.writeTypedList(files);
    }

    protected QingShiDetailBean(Parcel in) {
        code = in.readString();
        capitalFlag = in.readString();
        pname = in.readString();
        cname = in.readString();
        contractCode = in.readString();
        businessName = in.readString();
        processCode = in.readString();
        processName = in.readString();
        recordTime = in.readString();
        account = in.readString();
        content = in.readString();
        createByName = in.readString();
        details = in.createTypedArrayList(DetailsBean.CREATOR);
        files = in.createTypedArrayList(FilesBean.CREATOR);
    }

    public static final Parcelable.Creator<QingShiDetailBean> CREATOR = new Parcelable.Creator<QingShiDetailBean>() {
        @Override
        public QingShiDetailBean createFromParcel(Parcel in) {
            return new QingShiDetailBean(in);
        }

        @Override
        public QingShiDetailBean[] newArray(int size) {
            return new QingShiDetailBean[size];
        }
    };
}
