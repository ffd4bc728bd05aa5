/*
 * Sends the requests behind one contract form screen and hands each result to the attached
 * ArrayObjectView through addNewData. Most calls go through apiStores with RxHelper.handleResult()
 * and an RxSubscribe; the detail fetch posts directly with OkGo and parses the body with Gson. The
 * fourth argument of addNewData tells the view which request finished: 0 for addpage, 1 for either
 * save, 2 for submitFuJian, 3 for delfile and 4 for getWeiShenHeTong. Every call reads the user
 * name and password from UserInfo.getUser() when it runs, so a user must be set first. Failures
 * never reach the view; they only show a long toast.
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
import elsatra.com.agricultural_report.bean.AddNewHeTongBean;
import elsatra.com.agricultural_report.bean.FilesBean;
import elsatra.com.agricultural_report.bean.HeTongDetailBean;
import elsatra.com.agricultural_report.bean.NoDataBean;
import elsatra.com.agricultural_report.net.RxHelper;
import elsatra.com.agricultural_report.net.RxSubscribe;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.utils.ToastUtil;

/**
 * The view field used in every callback is not declared here and comes from BasePresenter, so a
 * view must be attached before any response arrives.
 */
public class CreatHeTongPresenter extends BasePresenter<ArrayObjectView> {

    public void addpage(Context context) {//获取最新业务编号

        // Passes false as RxSubscribe's second argument, unlike the save, attachment and delete
        // calls in this class, which all pass true.
        apiStores.addnewHeTong(UserInfo.getUser().getUname(), UserInfo.getUser().getPassword())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<AddNewHeTongBean>(context, false) {

                    @Override
                    protected void _onNext(AddNewHeTongBean data) {
                        // Tag 0 with position 0: the fresh AddNewHeTongBean goes to the view as
                        // the third argument.
                        view.addNewData(null, 0, data, 0);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }

    public void savebills(Context context, String imagestr, String code, String flowerCode, String contractType, String contractName,
                          String amt, String startDate, String endDate, String contractA, String contractB, String content) {
        // The literal "pic_temp" leads, then imagestr and the credentials, then the form fields in
        // this method's parameter order; all are Strings, so a swapped pair still compiles and
        // silently mismatches fields.
        apiStores.saveHeTong("pic_temp", imagestr, UserInfo.getUser().getUname(), UserInfo.getUser().getPassword(),
                code, flowerCode, contractType, contractName, amt, startDate, endDate,
                contractA, contractB, content)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<NoDataBean>(context, true) {
                    @Override
                    protected void _onNext(NoDataBean noDataBean) {
                        // Tag 1 is shared with saveAndSubmitbills, so the view cannot tell from
                        // the tag alone which of the two finished.
                        view.addNewData(null, 0, noDataBean, 1);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }

    /**
     * Same fields as savebills, sent to the save-and-submit endpoint.
     */
    public void saveAndSubmitbills(Context context, String imagestr, String code, String flowerCode, String contractType, String contractName,
                                   String amt, String startDate, String endDate, String contractA, String contractB, String content) {
        // Only the endpoint differs from savebills; the argument list, the "pic_temp" literal and
        // the result handling are identical, so a field change must be made in both.
        apiStores.saveandsubmitHeTong("pic_temp", imagestr, UserInfo.getUser().getUname(), UserInfo.getUser().getPassword(),
                code, flowerCode, contractType, contractName, amt, startDate, endDate,
                contractA, contractB, content)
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
        // The same SubmitNewFinancalFuJian call is used by the other presenters; only the final
        // literal differs, "2" here against "1", "3" and "6" there.
        apiStores.SubmitNewFinancalFuJian(imagestr, UserInfo.getUser().getUname(), UserInfo.getUser().getPassword(), applycode, "2")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<NoDataBean>(context, true) {
                    @Override
                    protected void _onNext(NoDataBean noDataBean) {
                        // Tag 2; the returned NoDataBean is passed on unchanged.
                        view.addNewData(null, 0, noDataBean, 2);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }

    /**
     * Deletes a file by the file name in filesBean. On success, position and the same FilesBean go
     * back to the view so it can drop that entry.
     */
    public void delfile(Context context, String code, FilesBean filesBean, int position) {
        // getFile_name() is read before the request is built, so a null filesBean fails here and
        // nothing is sent.
        apiStores.delhetongfile(code, filesBean.getFile_name())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<String>(context, true) {
                    @Override
                    protected void _onNext(String result) {
                        // The server's String result is not read; reaching _onNext alone triggers
                        // tag 3 with the caller's own position and filesBean.
                        view.addNewData(null, position, filesBean, 3);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }

    public void getWeiShenHeTong(Context context, String applycode) {
        // RxHelper.handleResult is not applied here, so the whole body is parsed as
        // HeTongDetailBean; tag(this) lets OkGo cancel the request by this presenter, and "" +
        // applycode sends the text "null" when applycode is null.
        OkGo.<String>post(UriUtils.hetongshenqingDetailurl)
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
                        // Gson fills the bean from the matching JSON keys and leaves fields absent
                        // from the body at their Java defaults.
                        HeTongDetailBean bean = gson.fromJson(result, HeTongDetailBean.class);
                        // Tag 4 reaches the view only after a successful post.
                        view.addNewData(null, 0, bean, 4);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP failures show a fixed toast rather than a server message, unlike
                        // the RxSubscribe-based methods, which toast the message they receive.
                        ToastUtil.showLongToast("服务器异常,请稍后再试!");
                    }
                });
    }


}
