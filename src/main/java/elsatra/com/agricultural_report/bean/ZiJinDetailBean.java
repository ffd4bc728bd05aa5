/*
 * Detail of one capital application as capital.asmx/details returns it: state flag, area names,
 * codes, business and process, amount, content, creator, its approval trail (details), its files
 * and its payees (apply_pay). Parcelable because it travels as "billDetailBean" from
 * ZiJinDetailActivity to CreatZiJinActivity.
 */
package elsatra.com.agricultural_report.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ZiJinDetailBean implements Parcelable {

    private String code;
    private String capitalFlag;
    private String pname;
    private String cname;
    private String apply_recode;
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
    private List<RealAccountBean> apply_pay;

    public ZiJinDetailBean() {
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

    public String getApply_recode() {
        return apply_recode;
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

    public List<RealAccountBean> getApply_pay() {
        return apply_pay;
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
        dest.writeString(apply_recode);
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
        dest.writeTypedList(apply_pay);
    }

    protected ZiJinDetailBean(Parcel in) {
        code = in.readString();
        capitalFlag = in.readString();
        pname = in.readString();
        cname = in.readString();
        apply_recode = in.readString();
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
        apply_pay = in.createTypedArrayList(RealAccountBean.CREATOR);
    }

    public static final Parcelable.Creator<ZiJinDetailBean> CREATOR = new Parcelable.Creator<ZiJinDetailBean>() {
        @Override
        public ZiJinDetailBean createFromParcel(Parcel in) {
            return new ZiJinDetailBean(in);
        }

        @Override
        public ZiJinDetailBean[] newArray(int size) {
            return new ZiJinDetailBean[size];
        }
    };
}
