/*
 * Posts free-form feedback text and a contact phone number, together with the current user's id,
 * to url_saveGRFK. The reply is parsed with Gson into a ResultBean and handed to the view with tag
 * 0. Failures only show a toast.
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
import elsatra.com.agricultural_report.bean.ResultBean;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.utils.ToastUtil;

public class YiJianFanKuiPresenter extends BasePresenter<ArrayObjectView> {
    /**
     * Unlike the problem-report call, this sends only the user id, not name and password.
     */
    public void postMessage(Context context, String content,String usertel) {
        OkGo.<String>post(UriUtils.url_saveGRFK)
                .params("userid", UserInfo.getUser().getUid())
                .params("usertel", usertel)
                .params("content", content)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String result = response.body();
                        Log.i("获取账户类型:", result);
                        // The parsed bean is passed on whatever its code; deciding between success
                        // and failure is left to the view.
                        ResultBean resultBean=new Gson().fromJson(result,ResultBean.class);
                        view.addNewData(null, 0,resultBean, 0);
                    }
                    @Override
                    public void onError(Response<String> response) {
                        // A failed request reaches the view not at all, only the toast.
                        super.onError(response);
                        ToastUtil.showLongToast("服务器异常,请稍后再试!");
                    }
                });
    }
}
