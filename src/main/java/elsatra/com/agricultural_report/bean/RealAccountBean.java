/*
 * Carries one account record of eight strings and makes it Parcelable so Android can pass it
 * between components. writeToParcel writes the fields in a fixed order and the protected Parcel
 * constructor reads them back in that same order, with CREATOR calling that constructor; the three
 * must change together.
 */
package elsatra.com.agricultural_report.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RealAccountBean implements Parcelable {
    /**
     * Needed alongside the Parcel constructor so code can build an empty instance and fill it
     * through setters.
     */
    public RealAccountBean() {
    }

    private String id;
    private String Pay_User_name;
    private String Pay_user_phone;
    private String Pay_user_card_no;
    private String Pay_user_bank_name;
    private String Pay_amt;

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    /**
     * Remarks and accountType start as empty strings for instances built with the no-argument
     * constructor; the other six fields start null.
     */
    private String Remarks = "";
    private String accountType = "";

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPay_User_name() {
        return Pay_User_name;
    }

    public void setPay_User_name(String pay_User_name) {
        Pay_User_name = pay_User_name;
    }

    public String getPay_user_phone() {
        return Pay_user_phone;
    }

    public void setPay_user_phone(String pay_user_phone) {
        Pay_user_phone = pay_user_phone;
    }

    public String getPay_user_card_no() {
        return Pay_user_card_no;
    }

    public void setPay_user_card_no(String pay_user_card_no) {
        Pay_user_card_no = pay_user_card_no;
    }

    public String getPay_user_bank_name() {
        return Pay_user_bank_name;
    }

    public void setPay_user_bank_name(String pay_user_bank_name) {
        Pay_user_bank_name = pay_user_bank_name;
    }

    public String getPay_amt() {
        return Pay_amt;
    }

    public void setPay_amt(String pay_amt) {
        Pay_amt = pay_amt;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    //对象序列化
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the wire format: swapping two writes without swapping the matching reads
        // would put, for example, the phone value into the name field.
        dest.writeString(id);
        dest.writeString(Pay_User_name);
        dest.writeString(Pay_user_phone);
        dest.writeString(Pay_user_card_no);
        dest.writeString(Pay_user_bank_name);
        dest.writeString(Pay_amt);
        dest.writeString(Remarks);
        dest.writeString(accountType);
    }

    //对象反序列化
    protected RealAccountBean(Parcel in) {
        // Reads must follow the exact write order; a null written for any field comes back as
        // null, Remarks and accountType included.
        id = in.readString();
        Pay_User_name = in.readString();
        Pay_user_phone = in.readString();
        Pay_user_card_no = in.readString();
        Pay_user_bank_name = in.readString();
        Pay_amt = in.readString();
        Remarks = in.readString();
        accountType = in.readString();
    }

    public static final Parcelable.Creator<RealAccountBean> CREATOR = new Parcelable.Creator<RealAccountBean>() {
        @Override
        public RealAccountBean createFromParcel(Parcel in) {
            return new RealAccountBean(in);
        }

        @Override
        public RealAccountBean[] newArray(int size) {
            return new RealAccountBean[size];
        }
    };
}
