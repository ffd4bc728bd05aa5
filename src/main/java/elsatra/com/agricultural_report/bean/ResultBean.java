/*
 * The answer of the feedback, problem-report and user-update calls: a code and a message
 * ({"code":1,"msg":"…"}; the problem report answers code 0 on success).
 */
package elsatra.com.agricultural_report.bean;

public class ResultBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
