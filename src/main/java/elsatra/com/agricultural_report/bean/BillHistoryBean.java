/*
 * One page of history bills as getHistoryApplys returns it: the rows under "apply".
 */
package elsatra.com.agricultural_report.bean;

import java.util.List;

public class BillHistoryBean {

    private List<ApplyBean> apply;

    public List<ApplyBean> getApply() {
        return apply;
    }
}
