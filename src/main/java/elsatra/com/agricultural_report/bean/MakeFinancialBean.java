/*
 * Reply of the financial disclosure addPage call: the fresh code of the new filing.
 */
package elsatra.com.agricultural_report.bean;

public class MakeFinancialBean {

    private String code;

    public String getCode() {
        return code;
    }
}
