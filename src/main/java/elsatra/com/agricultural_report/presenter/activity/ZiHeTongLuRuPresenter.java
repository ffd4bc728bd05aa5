/*
 * Backs a contract-entry screen with six server calls. Each one reports to the single view through
 * addNewData with its own tag: 0 for the new-contract data, 1 for a save or save-and-submit, 2 for
 * an attachment upload, 3 for a deleted file and 4 for contract details. Five calls go through
 * apiStores observables with RxHelper.handleResult and an RxSubscribe. getWeiShenHeTong instead
 * uses a plain OkGo POST with Gson parsing. Every failure only shows a toast and does not call the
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
import elsatra.com.agricultural_report.bean.AddNewHeTongBean;
import elsatra.com.agricultural_report.bean.FilesBean;
import elsatra.com.agricultural_report.bean.HeTongDetailBean;
import elsatra.com.agricultural_report.bean.NoDataBean;
import elsatra.com.agricultural_report.net.RxHelper;
import elsatra.com.agricultural_report.net.RxSubscribe;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.utils.ToastUtil;

public class ZiHeTongLuRuPresenter extends BasePresenter<ArrayObjectView> {
    /**
     * Requests the data for a new contract using only the user's credentials; the resulting
     * AddNewHeTongBean reaches the view with tag 0.
     */
    public void addpage(Context context) {
        apiStores.addnewHeTong(UserInfo.getUser().getUname(), UserInfo.getUser().getPassword())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<AddNewHeTongBean>(context,false) {
                    @Override
                    protected void _onNext(AddNewHeTongBean addNewHeTongBean) {
                        view.addNewData(null,0,addNewHeTongBean,0);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }

    /**
     * Arguments are forwarded positionally after the constant "pic_temp" and the credentials, so
     * their order must match the apiStores method. Success reaches the view with tag 1.
     */
    public void savebills(Context context, String imagestr,String applycode, String flowerCode, String contractType,
                          String contractName, String amt, String startDate,String endDate,String contractA,
                          String contractB,String content) {
        apiStores.saveHeTong("pic_temp",imagestr,UserInfo.getUser().getUname(), UserInfo.getUser().getPassword(),applycode,flowerCode,contractType,
                contractName,amt,startDate,endDate,contractA,contractB,content)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<NoDataBean>(context,true) {
                    @Override
                    protected void _onNext(NoDataBean noDataBean) {
                        view.addNewData(null,0,noDataBean,1);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }

    /**
     * Takes its fields in a different order from savebills, so callers must match this signature.
     * It also reports with tag 1, so the view cannot tell a save from a save-and-submit by tag.
     */
    public void saveAndSubmitbills(Context context,String applycode, String contractName, String startDate,
                                   String endDate, String contractText, String partya,String partyb,String amount,
                                   String contractType,String imagestr) {
        apiStores.saveandsubmitZiHeTongLuRu(UserInfo.getUser().getUname(), UserInfo.getUser().getPassword(),applycode,contractName,startDate,
                endDate,contractText,partya,partyb,amount,contractType,imagestr)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<NoDataBean>(context,true) {
                    @Override
                    protected void _onNext(NoDataBean noDataBean) {
                        view.addNewData(null,0,noDataBean,1);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }

    /**
     * Uploads the image string for the given application with a fixed last argument of "2";
     * success reaches the view with tag 2.
     */
    public void submitFuJian(Context context, String imagestr, String applycode) {
        apiStores.SubmitNewFinancalFuJian(imagestr,UserInfo.getUser().getUname(), UserInfo.getUser().getPassword(), applycode,"2").compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<NoDataBean>(context,true) {
                    @Override
                    protected void _onNext(NoDataBean noDataBean) {
                        view.addNewData(null,0,noDataBean,2);
                    }
                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }

    /**
     * filesBean and position are final so the callback can use them. The server's string reply is
     * ignored, and the view receives the original filesBean at index position with tag 3.
     */
    public void delfile(Context context, String applycode, final FilesBean filesBean, final int position) {
        // Only the application code and file name are sent here, with no user credentials.
        apiStores.delhetongfile(applycode, filesBean.getFile_name()).compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<String>(context,true) {
                    @Override
                    protected void _onNext(String str) {
                        view.addNewData(null,position,filesBean,3);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showLongToast(message);
                    }
                });
    }

    public void getWeiShenHeTong(Context context, String applycode) {
        // applycode+"" turns a null code into the text "null" rather than leaving out the field.
        OkGo.<String>post(UriUtils.hetongshenqingDetailurl)
                .tag(this)
                .params("username", UserInfo.getUser().getUname())
                .params("password", UserInfo.getUser().getPassword())
                .params("applycode", applycode+"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String str = response.body();
                        Log.i("获取合同申请单的详情:", str);
                        // The detail bean reaches the view with tag 4; malformed JSON throws
                        // inside this callback instead.
                        HeTongDetailBean heTongDetailBean=new Gson().fromJson(str,HeTongDetailBean.class);
                        view.addNewData(null, 0,heTongDetailBean, 4);
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showLongToast("服务器异常,请稍后再试!");
                    }
                });
    }
}
