/*
 * Loads the details of one fund application and deletes a bill, both as OkGo form POSTs. Each
 * reply body is parsed with Gson into a bean and passed to the view: details with tag 0, the
 * delete result with tag 1. Network or HTTP failures only show a generic toast and do not call the
 * view.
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
import elsatra.com.agricultural_report.bean.DeleteResultBean;
import elsatra.com.agricultural_report.bean.ZiJinDetailBean;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.utils.ToastUtil;

public class ZiJinDetailPresenter extends BasePresenter<ArrayObjectView> {

    /**
     * Sends the user's credentials with the application code; a null code is posted as the text
     * "null" because of the string concatenation.
     */
    public void getWeiShenZiJin(Context context, String applycode) {
        OkGo.<String>post(UriUtils.zijinshenqingDetailurl)
                .tag(this)
                .params("username", UserInfo.getUser().getUname())
                .params("password", UserInfo.getUser().getPassword())
                .params("applycode", applycode+"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String str = response.body();
                        Log.i("获取资金申请单的详情:", str);
                        ZiJinDetailBean ziJinDetailBean=new Gson().fromJson(str,ZiJinDetailBean.class);
                        // The view receives the ZiJinDetailBean whatever its content; checking its
                        // status is left to the view.
                        view.addNewData(null, 0,ziJinDetailBean, 0);
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showLongToast("服务器异常,请稍后再试!");
                    }
                });
    }

    /**
     * Sends no user credentials, only the code and the type. The int type is turned into text, so
     * for example 6 is posted as "6".
     */
    public void deleteapply(Context context, String applycode, int billtype) {
        OkGo.<String>post(UriUtils.delete_bill)
                .tag(this)
                .params("applycode", applycode)
                .params("billtype", billtype+"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String str = response.body();
                        Log.i("删除资金申请单的详情:", str);
                        DeleteResultBean deleteResultBean=new Gson().fromJson(str,DeleteResultBean.class);
                        // Tag 1 separates this reply from the detail load, which shares the same
                        // view.
                        view.addNewData(null, 0,deleteResultBean, 1);
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        response.message();
                        ToastUtil.showLongToast("服务器异常,请稍后再试!");
                    }
                });
    }
}
