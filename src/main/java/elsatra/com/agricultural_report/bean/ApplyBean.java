/*
 * One row of a bill list (pending or history): its code, type name, record time, area name and
 * state flag (A, B, C, N, Y).
 */
package elsatra.com.agricultural_report.bean;

public class ApplyBean {

    private String code;
    private String applyTypeName;
    private String rocordTime;
    private String pname;
    private String capitalFlag;

    public String getCode() {
        return code;
    }

    public String getApplyTypeName() {
        return applyTypeName;
    }

    public String getRocordTime() {
        return rocordTime;
    }

    public String getPname() {
        return pname;
    }

    public String getCapitalFlag() {
        return capitalFlag;
    }
}
