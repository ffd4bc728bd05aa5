/*
 * The logged-in user as the Login call returns it: ids and names, the password hash, contact and
 * area fields, and the permission flags (ZJ, HT, QS, GZ, SR, ZM, TGZ, CWGK, YSHT), where "0" hides
 * an entry. Stored as JSON by UserInfo.
 */
package elsatra.com.agricultural_report.bean;

public class UserBean {

    private String uid;
    private String uname;
    private String password;
    private String realname;
    private String phone;
    private String orgname;
    private String town;
    private String ZJ;
    private String HT;
    private String QS;
    private String GZ;
    private String SR;
    private String ZM;
    private String TGZ;
    private String CWGK;
    private String YSHT;

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOrgname() {
        return orgname;
    }

    public String getTown() {
        return town;
    }

    public String getZJ() {
        return ZJ;
    }

    public String getHT() {
        return HT;
    }

    public String getQS() {
        return QS;
    }

    public String getGZ() {
        return GZ;
    }

    public String getSR() {
        return SR;
    }

    public String getZM() {
        return ZM;
    }

    public String getTGZ() {
        return TGZ;
    }

    public String getCWGK() {
        return CWGK;
    }

    public String getYSHT() {
        return YSHT;
    }
}
