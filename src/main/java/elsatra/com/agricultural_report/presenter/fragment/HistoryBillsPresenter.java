/*
 * Fetches one page of bill history for the signed-in user through the RxHelper result pipeline.
 * The parsed BillHistoryBean goes to the attached ArrayObjectView, and a failure message is shown
 * as a long toast.
 */
package elsatra.com.agricultural_report.presenter.fragment;

import android.content.Context;

import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.base.BasePresenter;
import elsatra.com.agricultural_report.bean.BillHistoryBean;
import elsatra.com.agricultural_report.net.RxHelper;
import elsatra.com.agricultural_report.net.RxSubscribe;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.utils.ToastUtil;

public class HistoryBillsPresenter extends BasePresenter<ArrayObjectView> {

    public void gethistorybills(Context context,final int page, int type) {
        // Credentials are read from UserInfo on each call, and type and page are sent as strings
        // with a fixed page size of 20, so page 3 of type 1 becomes "1", "3", "20".
        apiStores.getHistoryApplys(UserInfo.getUser().getUname(), UserInfo.getUser().getPassword(),type+"","" + page, "20").
                compose(RxHelper.handleResult()).subscribe(new RxSubscribe<BillHistoryBean>(context, true) {
            @Override
            protected void _onNext(BillHistoryBean billHistoryBean) {
                // The list slot is always null here; the whole bean travels in the object slot
                // with tag 0, and page is echoed back unchanged.
                view.addNewData(null, page, billHistoryBean, 0);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showLongToast(message);

            }
        });
    }
}
