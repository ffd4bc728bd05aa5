/*
 * One payee account from getAcounts / getSearchAcounts, plus the state the two account screens
 * add to it: isselect (1 when ticked), inputMoney and remarks. Parcelable because the chosen
 * accounts travel as "beanlist" between AccountInfoActivity, AccountMoneyActivity and
 * CreatZiJinActivity.
 */
package elsatra.com.agricultural_report.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountDataBean implements Parcelable {

    private String payeeName;
    private String payeeNo;
    private String payeeTel;
    private String bankName;
    private String accountType;
    private String inputMoney;
    private String remarks;
    private int isselect;

    public AccountDataBean() {
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getPayeeNo() {
        return payeeNo;
    }

    public String getPayeeTel() {
        return payeeTel;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getInputMoney() {
        return inputMoney;
    }

    public void setInputMoney(String inputMoney) {
        this.inputMoney = inputMoney;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getIsselect() {
        return isselect;
    }

    public void setIsselect(int isselect) {
        this.isselect = isselect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(payeeName);
        dest.writeString(payeeNo);
        dest.writeString(payeeTel);
        dest.writeString(bankName);
        dest.writeString(accountType);
        dest.writeString(inputMoney);
        dest.writeString(remarks);
        dest.writeInt(isselect);
    }

    protected AccountDataBean(Parcel in) {
        payeeName = in.readString();
        payeeNo = in.readString();
        payeeTel = in.readString();
        bankName = in.readString();
        accountType = in.readString();
        inputMoney = in.readString();
        remarks = in.readString();
        isselect = in.readInt();
    }

    public static final Parcelable.Creator<AccountDataBean> CREATOR = new Parcelable.Creator<AccountDataBean>() {
        @Override
        public AccountDataBean createFromParcel(Parcel in) {
            return new AccountDataBean(in);
        }

        @Override
        public AccountDataBean[] newArray(int size) {
            return new AccountDataBean[size];
        }
    };
}
