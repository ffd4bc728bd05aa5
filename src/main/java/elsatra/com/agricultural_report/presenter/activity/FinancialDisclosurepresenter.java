/*
 * Drives the financial disclosure screen's server calls and hands every result to one
 * ArrayObjectView through addNewData, using the last argument as a request code: 0 for the page
 * data, 1 for a submit, 2 for an attachment upload, 3 for a file deletion and 4 for the gongkai
 * detail. The first four calls go through apiStores with RxHelper.handleResult and RxSubscribe.
 * The detail call posts with OkGo and parses the body with Gson itself. Every call except delfile
 * reads the user name and password from UserInfo, so a user must already be stored there.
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
import elsatra.com.agricultural_report.bean.MakeFinancialBean;
import elsatra.com.agricultural_report.bean.NoDataBean;
import elsatra.com.agricultural_report.bean.ShenBaoDetailBean;
import elsatra.com.agricultural_report.net.RxHelper;
import elsatra.com.agricultural_report.net.RxSubscribe;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.utils.ToastUtil;

public class FinancialDisclosurepresenter extends BasePresenter<ArrayObjectView> {


    /**
     * On success the MakeFinancialBean reaches the view with code 0. On failure only a long toast
     * is shown, so the view is not told and keeps its current state.
     */
    public void makeFinancial(Context context) {
        apiStores.addFinancialPage(UserInfo.getUser().getUname(), UserInfo.getUser().getPassword())
                .compose(RxHelper.<MakeFinancialBean>handleResult())
                .subscribe(new RxSubscribe<MakeFinancialBean>(context, false) {
                    @Override
                    protected void _onNext(MakeFinancialBean makeFinancialBean) {
                        view.addNewData(null, 0, makeFinancialBean, 0);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }

    public void submitFinancial(Context context, String imagestr, String code, String yearno,
                                String monthno) {
        // The second argument is always the fixed value "pic_temp". The server's String result is
        // forwarded unchanged with code 1.
        apiStores.SubmitNewFinancal(imagestr, "pic_temp", UserInfo.getUser().getUname(),
                UserInfo.getUser().getPassword(), code, yearno, monthno)
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxSubscribe<String>(context, false) {
                    @Override
                    protected void _onNext(String result) {
                        view.addNewData(null, 0, result, 1);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }

    /**
     * 提交附件
     * @param context
     * @param imagestr
     * @param applycode
     */
    public void submitFuJian(Context context, String imagestr, String applycode) {
        // The fixed value "5" follows the apply code. The empty NoDataBean goes to the view with
        // code 2, so the view learns only that the upload succeeded.
        apiStores.SubmitNewFinancalFuJian(imagestr, UserInfo.getUser().getUname(), UserInfo.getUser().getPassword(), applycode, "5")
                .compose(RxHelper.<NoDataBean>handleResult())
                .subscribe(new RxSubscribe<NoDataBean>(context, false) {
                    @Override
                    protected void _onNext(NoDataBean noDataBean) {
                        view.addNewData(null, 0, noDataBean, 2);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }

    public void delfile(Context context, String applycode, ShenBaoDetailBean.FilesBean1 bean, int position){
        // Only the apply code and the bean's file name are sent, without user credentials. On
        // success the view gets back the original bean and its list position with code 3, not the
        // server's reply, so it can drop that entry from its list.
        apiStores.delshanbaofile(applycode,bean.getFile_name())
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxSubscribe<String>(context, true) {
                    @Override
                    protected void _onNext(String s) {
                        view.addNewData(null, position, bean, 3);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }

    public void getgongkaidetail(final Context context, String applycode) {
        // tag(this) ties the request to this presenter, so OkGo can cancel it by that tag. The ""
        // concatenation sends a null applycode as the text "null".
        OkGo.<String>post(UriUtils.gongkaishenbaoDetailurl)
                .tag(this)
                .params("username", UserInfo.getUser().getUname())
                .params("password", UserInfo.getUser().getPassword())
                .params("applycode", "" + applycode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final String s = response.body();
                        Log.i("caiwugongkai单的详情:", s);
                        Gson gson = new Gson();
                        // Gson maps the raw body onto ShenBaoDetailBean after it is logged. The
                        // bean reaches the view with code 4.
                        ShenBaoDetailBean shenBaoDetailBean = gson.fromJson(s, ShenBaoDetailBean.class);
                        view.addNewData(null, 0, shenBaoDetailBean, 4);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A transport or HTTP failure shows one fixed toast and nothing reaches
                        // the view.
                        super.onError(response);
                        ToastUtil.showLongToast("服务器异常,请稍后再试!");
                    }
                });
    }


}
