/*
 * The answer of deleting a bill (Service2.asmx/delApply): a code (1 = deleted) and a message in
 * data, which the detail screens show either way.
 */
package elsatra.com.agricultural_report.bean;

public class DeleteResultBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
