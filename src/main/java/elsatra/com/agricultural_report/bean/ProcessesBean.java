/*
 * One approval process (application type) offered by an addPage call, with its code, name and
 * type.
 */
package elsatra.com.agricultural_report.bean;

public class ProcessesBean {

    private String code;
    private String name;
    private String type;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
