/*
 * Sends the requests behind a ZiJin form: a new business number, save or save-and-submit,
 * attachment upload, file deletion and a detail fetch. Rx calls pass through apiStores,
 * RxHelper.handleResult() and RxSubscribe; the detail fetch posts with OkGo and maps the body with
 * Gson. Each success calls ArrayObjectView.addNewData with a tag in the fourth argument, 0, 1, 2,
 * 3 or 4, and each failure only shows a long toast. Both saves pass null instead of the returned
 * NoDataBean, so the view learns of success from tag 1 alone.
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
import elsatra.com.agricultural_report.bean.AddNewZiJinBean;
import elsatra.com.agricultural_report.bean.FilesBean;
import elsatra.com.agricultural_report.bean.NoDataBean;
import elsatra.com.agricultural_report.bean.ZiJinDetailBean;
import elsatra.com.agricultural_report.net.RxHelper;
import elsatra.com.agricultural_report.net.RxSubscribe;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.utils.ToastUtil;

public class EditZiJinPresenter extends BasePresenter<ArrayObjectView> {

    /**
     * Errors here are shown as a toast, as in the other addpage methods.
     */
    public void addpage(Context context) {
        // Uses false for RxSubscribe's second argument; every other Rx call here uses true.
        apiStores.addnewzijin(UserInfo.getUser().getUname(), UserInfo.getUser().getPassword())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<AddNewZiJinBean>(context, false) {

                    @Override
                    protected void _onNext(AddNewZiJinBean data) {
                        // Tag 0 carries the AddNewZiJinBean.
                        view.addNewData(null, 0, data, 0);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }

    /**
     * Four empty strings fill fixed positions in saveNewZiJin between applyText and applyAmt.
     * Dropping any of them shifts every later field.
     */
    public void savebills(Context context, String filestr, String code, String busitypename,
                          String flowerCode, String applyRecode, String contractCode, String applyText,
                          String applyAmt, String payAccount) {
        // The sixteen arguments run: "pic_temp", filestr, the two credentials, six form fields,
        // four blanks, applyAmt and payAccount; saveAndSubmitNewZiJin takes the same list.
        apiStores.saveNewZiJin("pic_temp" , filestr, UserInfo.getUser().getUname(), UserInfo.getUser().getPassword(),
                code, busitypename, flowerCode, applyRecode, contractCode, applyText, "", "", "",
                "", applyAmt, payAccount)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<NoDataBean>(context, true) {
                    @Override
                    protected void _onNext(NoDataBean noDataBean) {
                        // The NoDataBean is dropped and null is sent, so the view must not read
                        // the third argument for tag 1.
                        view.addNewData(null, 0, null, 1);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }


    public void getWeiShenZiJin(Context context, String applycode) {
        // Tagged with this presenter so OkGo can cancel it by that tag; "" + applycode sends the
        // text "null" when applycode is null.
        OkGo.<String>post(UriUtils.zijinshenqingDetailurl)
                .tag(this)
                .params("username", UserInfo.getUser().getUname())
                .params("password", UserInfo.getUser().getPassword())
                .params("applycode", "" + applycode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.i("获取资金申请单的详情:", result);

                        Gson gson = new Gson();
                        // No handleResult step: the whole body becomes a ZiJinDetailBean, and
                        // fields missing from it keep their Java defaults.
                        ZiJinDetailBean bean = gson.fromJson(result, ZiJinDetailBean.class);
                        // Tag 4 follows only a successful post.
                        view.addNewData(null, 0, bean, 4);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A fixed toast is shown, and nothing reaches the view on failure.
                        ToastUtil.showLongToast("服务器异常,请稍后再试!");
                    }
                });
    }

    public void submitFuJian(Context context, String imagestr, String applycode) {
        Log.i("submitFuJian: ", imagestr);
        // The final literal is "1"; CreatHeTongPresenter, CreatQingShiPresenter and
        // CreatShouRuPresenter send "2", "3" and "6" through the same call.
        apiStores.SubmitNewFinancalFuJian(imagestr, UserInfo.getUser().getUname(), UserInfo.getUser().getPassword(), applycode, "1")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<NoDataBean>(context, true) {
                    @Override
                    protected void _onNext(NoDataBean noDataBean) {
                        // Tag 2 carries the NoDataBean as returned.
                        view.addNewData(null, 0, noDataBean, 2);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }


    public void saveAndSubmitbills(Context context, String filestr, String code, String busitypename,
                                   String flowerCode, String applyRecode, String contractCode, String applyText, String applyAmt,
                                   String payAccount) {

        Log.i("saveAndSubmitbills", "imagestr: " + filestr + "code: " + code + "bussinessTypename: " + busitypename + "processesname: " +
                flowerCode + "apply_recode: " + applyRecode + "contract_code: " + contractCode + "Sinputmessage: " + applyText + "apply_amt: " +
                applyAmt + "payaccount: " + payAccount);

        // Same sixteen-argument list as savebills, blanks included, so any change to the field
        // order must be made in both calls.
        apiStores.saveAndSubmitNewZiJin("pic_temp", filestr, UserInfo.getUser().getUname(), UserInfo.getUser().getPassword(),
                code, busitypename, flowerCode, applyRecode, contractCode, applyText, "", "", "",
                "", applyAmt, payAccount)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<NoDataBean>(context, true) {
                    @Override
                    protected void _onNext(NoDataBean noDataBean) {
                        // As in savebills, null replaces the NoDataBean under tag 1, so both saves
                        // look the same to the view.
                        view.addNewData(null, 0, null, 1);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }


    public void delfile(final Context context, String code, FilesBean filesBean, int position) {
        // delzijinfile is shared with CreatShouRuPresenter.delfile; only code and the file name
        // are sent, and a null filesBean fails here before any request.
        apiStores.delzijinfile(code, filesBean.getFile_name())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<String>(context, true) {
                    @Override
                    protected void _onNext(String result) {
                        // Success returns the caller's position and filesBean with tag 3; the
                        // String result is not read.
                        view.addNewData(null, position, filesBean, 3);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }
}
