/*
 * Fetches one page of bills through getchulizhongbills for the signed-in user and passes the
 * parsed BillListBean to the attached ArrayObjectView. On failure it shows the message as a long
 * toast.
 */
package elsatra.com.agricultural_report.presenter.fragment;

import android.content.Context;

import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.base.BasePresenter;
import elsatra.com.agricultural_report.bean.BillListBean;
import elsatra.com.agricultural_report.net.RxHelper;
import elsatra.com.agricultural_report.net.RxSubscribe;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.utils.ToastUtil;

public class WeiShenDanJuPresenter extends BasePresenter<ArrayObjectView> {

    public void getchulizhongbills(Context context, final int page, int type) {
        // Username and password come from UserInfo at call time; type and page are stringified and
        // the page size is fixed at "20", so type 2, page 1 sends "2", "1", "20".
        apiStores.getchulizhongbills(UserInfo.getUser().getUname(), UserInfo.getUser().getPassword(), type + "", "" + page, "20").
                compose(RxHelper.handleResult()).subscribe(new RxSubscribe<BillListBean>(context, true) {
            @Override
            protected void _onNext(BillListBean billListBean) {
                // page is final so this callback can return it; the list argument is null and the
                // bean rides in the object slot with tag 0.
                view.addNewData(null, page, billListBean, 0);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showLongToast(message);

            }
        });
    }
}
