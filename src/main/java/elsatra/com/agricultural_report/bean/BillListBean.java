/*
 * One page of pending bills as getApplys returns it: the rows under "apply".
 */
package elsatra.com.agricultural_report.bean;

import java.util.List;

public class BillListBean {

    private List<ApplyBean> apply;

    public List<ApplyBean> getApply() {
        return apply;
    }
}
