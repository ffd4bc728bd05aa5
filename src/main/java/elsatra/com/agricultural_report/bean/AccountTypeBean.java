/*
 * Reply of Service2.asmx/getAccountType: code (1 is success), msg, and in data the account types
 * (billType, each with its billtype name) that AccountInfoActivity offers in its picker.
 */
package elsatra.com.agricultural_report.bean;

import java.util.List;

public class AccountTypeBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BillTypeBean> billType;

        public List<BillTypeBean> getBillType() {
            return billType;
        }

        public static class BillTypeBean {

            private String billtype;

            public String getBilltype() {
                return billtype;
            }
        }
    }
}
