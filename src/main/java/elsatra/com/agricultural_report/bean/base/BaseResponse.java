/*
 * The envelope of every Retrofit answer: code 1 is success, any other code carries msg as the
 * error, and data holds the payload.
 */
package elsatra.com.agricultural_report.bean.base;

public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
