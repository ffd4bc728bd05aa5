/*
 * Posts one problem report as form fields with OkGo, parses the reply body with Gson into a
 * ResultBean, and passes it to the attached view with tag 0.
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

public class WenTiFanKuiPresenter extends BasePresenter<ArrayObjectView> {
    /**
     * Sends the current user's name, password and real name from UserInfo along with the report
     * fields. The server key for the category is "Rtype". tag(this) groups the request under this
     * presenter so it can be cancelled by that tag.
     */
    public void wenti(Context context, String apply_code, String type, String content,String bill_type) {
        OkGo.<String>post(UriUtils.url_saveWTFK)
                .params("username", UserInfo.getUser().getUname())
                .params("password", UserInfo.getUser().getPassword())
                .params("apply_code", apply_code)
                .params("Rtype", type)
                .params("content", content)
                .params("responseUser", UserInfo.getUser().getRealname())
                .params("bill_type",bill_type)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String str = response.body();
                        Log.i("获取账户类型:", str);
                        // A body that is not valid JSON makes fromJson throw before the view is
                        // reached.
                        ResultBean resultBean=new Gson().fromJson(str,ResultBean.class);
                        view.addNewData(null, 0,resultBean, 0);
                    }
                    @Override
                    public void onError(Response<String> response) {
                        // On a network or HTTP failure only a generic toast is shown, and the view
                        // gets no call.
                        super.onError(response);
                        ToastUtil.showLongToast("服务器异常,请稍后再试!");
                    }
                });
    }
}
