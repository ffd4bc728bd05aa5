/*
 * Signs a user in through apiStores.Login. On success it stores the returned UserBean in UserInfo
 * and then hands it to the ArrayObjectView with code 0. The other presenters read the user name
 * and password from that stored user, so they depend on this step.
 */
package elsatra.com.agricultural_report.presenter.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.base.BasePresenter;
import elsatra.com.agricultural_report.bean.UserBean;
import elsatra.com.agricultural_report.net.RxHelper;
import elsatra.com.agricultural_report.net.RxSubscribe;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.utils.ToastUtil;

public class LoginPresenter extends BasePresenter<ArrayObjectView> {
    public void login(Context context, String username, String password) {
        apiStores.Login(username, password)
                .compose(RxHelper.<UserBean>handleResult())
                .subscribe(new RxSubscribe<UserBean>(context, true) {
                    @Override
                    protected void _onNext(UserBean userBean) {
                        Log.e("sss", "dddd");
                        // Because the user is stored first, the view already finds it in UserInfo
                        // when it handles code 0.
                        UserInfo.setUser(userBean);
                        view.addNewData(null, 0, userBean, 0);
                    }

                    @Override
                    protected void _onError(String message) {
                        // A null or empty message shows nothing, so such failures end silently.
                        if (!TextUtils.isEmpty(message))
                            ToastUtil.showLongToast(message);
                    }
                });
    }
}
