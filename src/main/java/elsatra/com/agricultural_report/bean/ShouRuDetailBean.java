/*
 * Detail of one income declaration as include.asmx/details returns it: state flag, area names,
 * code, income type and process, amount, receipt number, deposit date, bank account (bankId a
 * numeric string), content, creator, its approval trail (details) and its files. Parcelable
 * because it travels as "billDetailBean" from ShouRuDetailActivity to CreatShouRuActivity.
 */
package elsatra.com.agricultural_report.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShouRuDetailBean implements Parcelable {

    private String code;
    private String capitalFlag;
    private String pname;
    private String cname;
    private String businessCode;
    private String businessName;
    private String processCode;
    private String processName;
    private String account;
    private String otherBill;
    private String saveDate;
    private String bankId;
    private String bank_name;
    private String recordTime;
    private String content;
    private String createByName;
    private List<DetailsBean> details;
    private List<FilesBean> files;

    public ShouRuDetailBean() {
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

    public String getBusinessCode() {
        return businessCode;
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

    public String getAccount() {
        return account;
    }

    public String getOtherBill() {
        return otherBill;
    }

    public String getSaveDate() {
        return saveDate;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getRecordTime() {
        return recordTime;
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
        dest.writeString(businessCode);
        dest.writeString(businessName);
        dest.writeString(processCode);
        dest.writeString(processName);
        dest.writeString(account);
        dest.writeString(otherBill);
        dest.writeString(saveDate);
        dest.writeString(bankId);
        dest.writeString(bank_name);
        dest.writeString(recordTime);
        dest.writeString(content);
        dest.writeString(createByName);
        dest.writeTypedList(details);
        dest.writeTypedList(files);
    }

    protected ShouRuDetailBean(Parcel in) {
        code = in.readString();
        capitalFlag = in.readString();
        pname = in.readString();
        cname = in.readString();
        businessCode = in.readString();
        businessName = in.readString();
        processCode = in.readString();
        processName = in.readString();
        account = in.readString();
        otherBill = in.readString();
        saveDate = in.readString();
        bankId = in.readString();
        bank_name = in.readString();
        recordTime = in.readString();
        content = in.readString();
        createByName = in.readString();
        details = in.createTypedArrayList(DetailsBean.CREATOR);
        files = in.createTypedArrayList(FilesBean.CREATOR);
    }

    public static final Parcelable.Creator<ShouRuDetailBean> CREATOR = new Parcelable.Creator<ShouRuDetailBean>() {
        @Override
        public ShouRuDetailBean createFromParcel(Parcel in) {
            return new ShouRuDetailBean(in);
        }

        @Override
        public ShouRuDetailBean[] newArray(int size) {
            return new ShouRuDetailBean[size];
        }
    };
}
