/*
 * One bank account an income declaration can be paid into: its id and account name.
 */
package elsatra.com.agricultural_report.bean;

public class BankListBean {

    private int id;
    private String account_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }
}
