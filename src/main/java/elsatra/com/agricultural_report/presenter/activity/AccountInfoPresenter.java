/*
 * Fetches account data for an ArrayObjectView and hands each result to view.addNewData, using the
 * last argument to mark which call produced it: 0 for the account-type object in the third slot, 1
 * for an account list in the first slot. Account types come from an OkGo post parsed with Gson,
 * while the account list and search go through apiStores with RxHelper.handleResult and
 * RxSubscribe. Failures are shown as long toasts and nothing is passed to the view.
 */
package elsatra.com.agricultural_report.presenter.activity;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import elsatra.com.agricultural_report.api.UriUtils;
import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.base.BasePresenter;
import elsatra.com.agricultural_report.bean.AccountDataBean;
import elsatra.com.agricultural_report.bean.AccountTypeBean;
import elsatra.com.agricultural_report.net.RxHelper;
import elsatra.com.agricultural_report.net.RxSubscribe;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.utils.ToastUtil;

import java.util.List;

public class AccountInfoPresenter extends BasePresenter<ArrayObjectView> {

    public void getAccountType(Context context) {
        // Unlike the other calls here, this one goes through OkGo instead of apiStores and sends
        // no username or password.
        // Tagging the request with the presenter lets it be cancelled later by that tag.
        OkGo.<String>post(UriUtils.get_Account_type).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.i("获取账户类型:", result);
                        AccountTypeBean accountTypeBean = new Gson().fromJson(result, AccountTypeBean.class);
                        // Tag 0 with the bean in the third slot tells the view this is the type
                        // list, not an account list.
                        view.addNewData(null, 0, accountTypeBean, 0);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The view gets no call on failure, so it keeps whatever it showed before.
                        ToastUtil.showLongToast("服务器异常,请稍后再试!");
                    }
                });
    }

    public void getAccount(Context context, String billType) {
        // Sends the bill type and the current user's credentials, followed by the fixed strings
        // "1" and "999" in that order.
        apiStores.getAcounts(billType, UserInfo.getUser().getUname(), UserInfo.getUser().getPassword(), "1", "999").compose(RxHelper.handleResult()).subscribe(new RxSubscribe<List<AccountDataBean>>(context, false) {
            @Override
            protected void _onNext(List<AccountDataBean> accountDataBeans) {
                view.addNewData(accountDataBeans, 0, null, 1);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showLongToast(message);
            }
        });
    }

    public void searchAccount(Context context, String billType, String searchInfo) {
        // Sends only the bill type and search text, no credentials, and reports with the same tag
        // 1 as getAccount, so the view shows search hits in place of the full list.
        apiStores.getSearchAcounts(billType, searchInfo).compose(RxHelper.handleResult()).subscribe(new RxSubscribe<List<AccountDataBean>>(context, false) {
            @Override
            protected void _onNext(List<AccountDataBean> accountDataBeans) {
                view.addNewData(accountDataBeans, 0, null, 1);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showLongToast(message);
            }
        });
    }
}
