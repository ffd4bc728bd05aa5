/*
 * Sends the requests behind one QingShi form screen, in the same pattern as CreatHeTongPresenter.
 * Rx calls run through apiStores, RxHelper.handleResult() and RxSubscribe; the detail fetch posts
 * with OkGo and maps the body with Gson. Results reach ArrayObjectView.addNewData with a tag in
 * the fourth argument: 0 for a new business number, 1 for either save, 2 for attachments, 3 for a
 * deleted file and 4 for the detail bean. Credentials come from UserInfo.getUser() on each call,
 * and errors end in a long toast without calling the view.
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
import elsatra.com.agricultural_report.bean.AddNewQingShiBean;
import elsatra.com.agricultural_report.bean.FilesBean;
import elsatra.com.agricultural_report.bean.NoDataBean;
import elsatra.com.agricultural_report.bean.QingShiDetailBean;
import elsatra.com.agricultural_report.net.RxHelper;
import elsatra.com.agricultural_report.net.RxSubscribe;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.utils.ToastUtil;

public class CreatQingShiPresenter extends BasePresenter<ArrayObjectView> {

    public void addpage(Context context) {//获取最新业务编号

        // addpage is the only method here that passes false to RxSubscribe; the others pass true.
        apiStores.addnewQingShi(UserInfo.getUser().getUname(), UserInfo.getUser().getPassword())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<AddNewQingShiBean>(context, false) {

                    @Override
                    protected void _onNext(AddNewQingShiBean data) {
                        // Tag 0; the AddNewQingShiBean goes to the view as is.
                        view.addNewData(null, 0, data, 0);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }

    /**
     * Saves the request only.
     */
    public void saveShenQing(Context context, String filestr, String code, String flowerCode, String contractCode, String requestAmt, String content) {
        // Five form fields follow the credentials here, against the contract save's eight, with
        // the constant "pic_temp" and filestr always in front; all are Strings, so order alone
        // keeps them matched.
        apiStores.saveShenQing("pic_temp", filestr, UserInfo.getUser().getUname(), UserInfo.getUser().getPassword(),
                code, flowerCode, contractCode, requestAmt, content)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<NoDataBean>(context, true) {
                    @Override
                    protected void _onNext(NoDataBean noDataBean) {
                        view.addNewData(null, 0, noDataBean, 1);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }

    /**
     * Save-and-submit shares tag 1 with a plain save.
     */
    public void saveandsubmitShenQing(Context context, String filestr, String code, String flowerCode, String contractCode, String requestAmt, String content) {
        // Identical to saveShenQing except for the endpoint, so any field added to one call has to
        // be added to the other to keep the two saves in step.
        apiStores.saveandsubmitShenQing("pic_temp", filestr, UserInfo.getUser().getUname(), UserInfo.getUser().getPassword(),
                code, flowerCode, contractCode, requestAmt, content)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<NoDataBean>(context, true) {
                    @Override
                    protected void _onNext(NoDataBean noDataBean) {
                        view.addNewData(null, 0, noDataBean, 1);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }

    public void submitFuJian(Context context, String imagestr, String applycode) {
        // The final literal "3" is the only difference from the other presenters' attachment
        // submits through SubmitNewFinancalFuJian.
        apiStores.SubmitNewFinancalFuJian(imagestr, UserInfo.getUser().getUname(), UserInfo.getUser().getPassword(), applycode, "3")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<NoDataBean>(context, true) {
                    @Override
                    protected void _onNext(NoDataBean noDataBean) {
                        // Tag 2 with the returned NoDataBean unchanged.
                        view.addNewData(null, 0, noDataBean, 2);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }

    /**
     * filesBean and position are used inside the callback, so Java requires them to stay
     * effectively final; reassigning either in this method would not compile.
     */
    public void delfile(final Context context, String code, FilesBean filesBean, int position) {
        // Only code and the file name are sent; a null filesBean fails here before any request is
        // made.
        apiStores.delqingshifile(code, filesBean.getFile_name())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<String>(context, true) {
                    @Override
                    protected void _onNext(String result) {
                        // The String result is not read; reaching _onNext is what reports success,
                        // and the view gets back the same index and object the caller passed in.
                        view.addNewData(null, position, filesBean, 3);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }

    public void getQingShiDetail(Context context, String applycode) {
        // Posts directly with OkGo, tagged with this presenter so the request can be cancelled
        // through OkGo by that tag; handleResult does not run, and "" + applycode sends the text
        // "null" for a null applycode.
        OkGo.<String>post(UriUtils.qingshidanDetailurl)
                .tag(this)
                .params("username", UserInfo.getUser().getUname())
                .params("password", UserInfo.getUser().getPassword())
                .params("applycode", "" + applycode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.i("获取合同申请单的详情:", result);

                        Gson gson = new Gson();
                        // The whole body becomes a QingShiDetailBean; fields missing from the JSON
                        // keep their Java defaults.
                        QingShiDetailBean bean = gson.fromJson(result, QingShiDetailBean.class);
                        // Tag 4 follows only a successful post.
                        view.addNewData(null, 0, bean, 4);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A fixed toast replaces any server detail on HTTP failure, and the view
                        // receives nothing.
                        ToastUtil.showLongToast("服务器异常,请稍后再试!");
                    }
                });
    }
}
