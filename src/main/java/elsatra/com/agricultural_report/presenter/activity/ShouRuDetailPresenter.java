/*
 * Fetches a ShouRu declaration's detail and deletes an application, and passes the results to an
 * ArrayObjectView: code 0 with a ShouRuDetailBean and code 1 with a DeleteResultBean. Both methods
 * issue an OkGo POST tagged with this presenter and parse the body with Gson in the success
 * callback. The detail request adds the user name and password from UserInfo, and the delete
 * request does not.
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
import elsatra.com.agricultural_report.bean.ShouRuDetailBean;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.utils.ToastUtil;

public class ShouRuDetailPresenter extends BasePresenter<ArrayObjectView> {

    //查询详情的接口
    public void getShouRuDetail(final Context context,String applycode) {
        // applycode is passed as it is here, without the "" concatenation the other detail
        // presenters use.
        OkGo.<String>post(UriUtils.shourushenbaoDetailurl)
                .tag(this)
                .params("username", UserInfo.getUser().getUname())
                .params("password", UserInfo.getUser().getPassword())
                .params("applycode", applycode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final String s = response.body();
                        Log.i("获取收入申报单的详情:", s);
                        Gson gson = new Gson();
                        ShouRuDetailBean shouRuDetailBean = gson.fromJson(s, ShouRuDetailBean.class);
                        // The view tells this detail apart from a delete result by code 0.
                        view.addNewData(null, 0, shouRuDetailBean, 0);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showLongToast("服务器异常,请稍后再试!");
                    }
                });

    }
    public void deleteapply(final Context context,String applycode,int billtype) {
        // billtype is sent as text, for example 3 as "3", with no credentials.
        OkGo.<String>post(UriUtils.delete_bill)
                .tag(this)
                .params("applycode", applycode)
                .params("billtype", billtype+"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final String s = response.body();
                        Log.i("删除资金申请单的详情:", s);
                        Gson gson = new Gson();
                        DeleteResultBean deleteResultBean = gson.fromJson(s, DeleteResultBean.class);
                        // Code 1 is sent whatever the DeleteResultBean contains, so the view must
                        // inspect it.
                        view.addNewData(null, 0, deleteResultBean, 1);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // After the superclass handling, a fixed toast is the only feedback and
                        // the view receives nothing.
                        super.onError(response);
                        response.message();
                        ToastUtil.showLongToast("服务器异常,请稍后再试!");
                    }
                });

    }
}
