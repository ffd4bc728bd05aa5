/*
 * Posts usertel for the current user with OkGo and hands the Gson-parsed ResultBean to the view
 * with tag 0, showing a fixed toast on HTTP failure.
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

public class EditUserInfoPresenter extends BasePresenter<ArrayObjectView> {


    public void updataUserinfo(Context context, String usertel) {
        // Unlike the other presenters' posts, only userid and usertel are sent, with userid filled
        // from the current user name.
        OkGo.<String>post(UriUtils.url_updateUserInfo)
                .params("userid", UserInfo.getUser().getUname())
                .params("usertel", usertel)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.i("获取账户类型:", result);

                        Gson gson = new Gson();
                        ResultBean bean = gson.fromJson(result, ResultBean.class);
                        // Tag 0 is the only tag this presenter uses; the whole body is mapped to
                        // ResultBean with no handleResult step.
                        view.addNewData(null, 0, bean, 0);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showLongToast("服务器异常,请稍后再试!");
                    }
                });
    }

}
