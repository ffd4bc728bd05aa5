/*
 * Sends the requests for a ShouRu form: a new business number, two kinds of save, attachment
 * upload, file deletion and a detail fetch. Rx calls run through apiStores,
 * RxHelper.handleResult() and RxSubscribe; the detail fetch posts with OkGo and parses the body
 * with Gson. Each success calls ArrayObjectView.addNewData with a tag, 0 new number, 1 save, 2
 * attachment, 3 deletion, 4 detail, so one view method can route all replies. Unlike the contract
 * and QingShi presenters, neither save sends "pic_temp" or a file string; in this class
 * attachments go only through submitFuJian.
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
import elsatra.com.agricultural_report.bean.AddNewShouRuBean;
import elsatra.com.agricultural_report.bean.FilesBean;
import elsatra.com.agricultural_report.bean.NoDataBean;
import elsatra.com.agricultural_report.bean.ShouRuDetailBean;
import elsatra.com.agricultural_report.net.RxHelper;
import elsatra.com.agricultural_report.net.RxSubscribe;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.utils.ToastUtil;

public class CreatShouRuPresenter extends BasePresenter<ArrayObjectView> {

    public void addpage(Context context) {//获取最新业务编号

        // Passes false to RxSubscribe, where every other Rx call in this class passes true.
        apiStores.addnewShouRu(UserInfo.getUser().getUname(), UserInfo.getUser().getPassword())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<AddNewShouRuBean>(context, false) {

                    @Override
                    protected void _onNext(AddNewShouRuBean data) {
                        // Tag 0 carries the AddNewShouRuBean.
                        view.addNewData(null, 0, data, 0);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }

    /**
     * The plain save sends a different set of fields from saveandsubmitBills; bankid is turned
     * into text before sending.
     */
    public void saveBills(Context context, String code, String amount, String saveDate,
                          int bankid, String type, String otherbill, String contractCode, String content) {
        // Ten arguments: the two credentials, then the eight form fields in parameter order; for
        // example bankid 7 is sent as "7".
        apiStores.saveShouRu(UserInfo.getUser().getUname(), UserInfo.getUser().getPassword(),
                code, amount, saveDate, "" + bankid, type, otherbill, contractCode, content)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<NoDataBean>(context, true) {
                    @Override
                    protected void _onNext(NoDataBean noDataBean) {
                        // Tag 1, shared with saveandsubmitBills.
                        view.addNewData(null, 0, noDataBean, 1);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }

    /**
     * Sends flowerCode and feeName, which the plain save does not take.
     * Argument order must match saveandsubmitShouRu.
     */
    public void saveandsubmitBills(Context context, String code, String flowerCode,
                                   String feeName, String amount, String saveDate, int bankid,
                                   String type, String otherbill, String contractCode, String content) {
        // flowerCode and feeName sit between code and amount; since all neighbours are Strings, a
        // swap would still compile, so only the order here keeps the fields right.
        apiStores.saveandsubmitShouRu(UserInfo.getUser().getUname(), UserInfo.getUser().getPassword(),
                code, flowerCode, feeName, amount, saveDate, "" + bankid, type, otherbill, contractCode, content)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<NoDataBean>(context, true) {
                    @Override
                    protected void _onNext(NoDataBean noDataBean) {
                        // Same tag 1 as the plain save, so the view sees both saves alike.
                        view.addNewData(null, 0, noDataBean, 1);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }

    public void submitFuJian(Context context, String imagestr, String applycode) {
        // The final literal is "6" here; the sibling presenters send "1", "2" and "3" through the
        // same call.
        apiStores.SubmitNewFinancalFuJian(imagestr, UserInfo.getUser().getUname(), UserInfo.getUser().getPassword(), applycode, "6")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<NoDataBean>(context, true) {
                    @Override
                    protected void _onNext(NoDataBean noDataBean) {
                        // Tag 2 with the returned NoDataBean.
                        view.addNewData(null, 0, noDataBean, 2);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }


    public void getWeiShenShouRu(Context context, String applycode) {
        // Posts directly with OkGo, tagged with this presenter for cancellation; unlike the other
        // detail fetches, applycode is passed as is, with no "" + prefix.
        OkGo.<String>post(UriUtils.shourushenbaoDetailurl)
                .tag(this)
                .params("username", UserInfo.getUser().getUname())
                .params("password", UserInfo.getUser().getPassword())
                .params("applycode", applycode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.i("获取合同申请单的详情:", result);

                        Gson gson = new Gson();
                        // No handleResult step runs, so the whole body becomes a ShouRuDetailBean,
                        // with absent fields left at Java defaults.
                        ShouRuDetailBean bean = gson.fromJson(result, ShouRuDetailBean.class);
                        // Tag 4 reaches the view only after a successful post.
                        view.addNewData(null, 0, bean, 4);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP failure shows a fixed toast, and no tag 4 call follows.
                        ToastUtil.showLongToast("服务器异常,请稍后再试!");
                    }
                });
    }

    /**
     * delzijinfile is the same endpoint EditZiJinPresenter.delfile uses; code and the file name
     * are its only inputs.
     */
    public void delfile(final Context context, String code, FilesBean filesBean, int position) {
        apiStores.delzijinfile(code, filesBean.getFile_name())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<String>(context, true) {
                    @Override
                    protected void _onNext(String result) {
                        // The String result is ignored; the caller's position and filesBean come
                        // back with tag 3.
                        view.addNewData(null, position, filesBean, 3);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }

}
