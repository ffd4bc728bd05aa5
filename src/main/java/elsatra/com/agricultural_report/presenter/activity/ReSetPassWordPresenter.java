/*
 * Changes the signed-in user's password by sending the user name from UserInfo together with the
 * old and new passwords. Success reaches the ArrayObjectView as code 0 with an empty NoDataBean.
 */
package elsatra.com.agricultural_report.presenter.activity;

import android.content.Context;
import android.widget.Toast;

import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.base.BasePresenter;
import elsatra.com.agricultural_report.bean.NoDataBean;
import elsatra.com.agricultural_report.net.RxHelper;
import elsatra.com.agricultural_report.net.RxSubscribe;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;

public class ReSetPassWordPresenter extends BasePresenter<ArrayObjectView> {
    public void resetpassword(Context context,String oldPassword,String newpassword) {
        apiStores.editUserPassword(UserInfo.getUser().getUname(),oldPassword,newpassword)
                .compose(RxHelper.<NoDataBean>handleResult())
                .subscribe(new RxSubscribe<NoDataBean >(context,false) {
                    @Override
                    protected void _onNext(NoDataBean noDataBean) {
                        view.addNewData(null,0,noDataBean,0);
                    }

                    @Override
                    protected void _onError(String message) {

                        // Errors are shown as a short Toast built from the passed context, unlike
                        // the long ToastUtil toasts used elsewhere. The view is not told about the
                        // error.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
