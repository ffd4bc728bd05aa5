/*
 * Sends create, save, submit, upload, delete and detail requests and reports most outcomes to
 * view.addNewData with a numeric tag in the last argument: 0 for a newly created record, 6 for
 * proof types, 1 for a save or submit, 2 for an attachment submit, 3 for a deleted file and 4 for
 * a record's details. Most calls go through apiStores with RxHelper.handleResult and RxSubscribe;
 * the proof-type and detail fetches use OkGo form posts whose body Gson parses. Credentials are
 * read from UserInfo.getUser() when a request is built. Errors become toasts and never reach the
 * view.
 */
package elsatra.com.agricultural_report.presenter.activity;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastManage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import elsatra.com.agricultural_report.api.UriUtils;
import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.base.BasePresenter;
import elsatra.com.agricultural_report.bean.AddNewGongZhangBean;
import elsatra.com.agricultural_report.bean.DetailszmtypeBean;
import elsatra.com.agricultural_report.bean.FilesBean;
import elsatra.com.agricultural_report.bean.GongZhangDetailBean;
import elsatra.com.agricultural_report.bean.NoDataBean;
import elsatra.com.agricultural_report.net.RxHelper;
import elsatra.com.agricultural_report.net.RxSubscribe;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.utils.ToastUtil;

import java.io.File;

public class CreatGongZhangPresenter extends BasePresenter<ArrayObjectView> {

    public void addpage(final Context context) {
        // Sends only credentials; the returned bean goes to the view in the third slot with tag 0.
        apiStores.addnewGongZhang(UserInfo.getUser().getUname(), UserInfo.getUser().getPassword()).compose(RxHelper.handleResult()).subscribe(new RxSubscribe<AddNewGongZhangBean>(context, false) {
            @Override
            protected void _onNext(AddNewGongZhangBean addNewGongZhangBean) {
                view.addNewData(null, 0, addNewGongZhangBean, 0);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showLongToast(message);
            }
        });
    }

    public void addnewDianziGongZhang(final Context context) {
        // Reports with the same tag 0 as addpage, so the view cannot tell which of the two created
        // the record it receives.
        apiStores.addnewDianziGongZhang(UserInfo.getUser().getUname(), UserInfo.getUser().getPassword()).compose(RxHelper.handleResult()).subscribe(new RxSubscribe<AddNewGongZhangBean>(context, false) {
            @Override
            protected void _onNext(AddNewGongZhangBean addNewGongZhangBean) {
                view.addNewData(null, 0, addNewGongZhangBean, 0);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showLongToast(message);
            }
        });
    }

    public void getdetailszmtype(Context context) {
        // Sends the credentials as form parameters.
        OkGo.<String>post(UriUtils.getdetailszmtype).tag(this)
                .params("username", UserInfo.getUser().getUname())
                .params("password", UserInfo.getUser().getPassword())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.i("获取证明类型:", result);
                        DetailszmtypeBean detailszmtypeBean = new Gson().fromJson(result, DetailszmtypeBean.class);
                        // Tag 6 marks the parsed DetailszmtypeBean so the view can tell it apart
                        // from the tag 0 result.
                        view.addNewData(null, 0, detailszmtypeBean, 6);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showLongToast("服务器异常,请稍后再试!");
                    }
                });
    }

    public void saveAndSubmitNewzm(Context context, String imagestr, String code, String usedname, String content,
                                   String flowerCode, String phone, String zmtype, String kaijuname, String applyamt) {
        Log.i("获取证明类型:", kaijuname);
        // Argument order is positional: imagestr comes first and "pic_temp" second here, the
        // reverse of saveGongZhang, and the fixed "地址" sits between usedname and content.
        apiStores.saveAndSubmitNewzm(imagestr, "pic_temp", UserInfo.getUser().getUname(),
                UserInfo.getUser().getPassword(), code, usedname, "地址", content, flowerCode, phone, zmtype, kaijuname
                , applyamt)
                .compose(RxHelper.handleResult()).subscribe(new RxSubscribe<NoDataBean>(context, true) {
            @Override
            protected void _onNext(NoDataBean noDataBean) {
                // The empty NoDataBean is passed only as a signal; tag 1 is shared with both
                // gongzhang save methods.
                view.addNewData(null, 0, noDataBean, 1);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showLongToast(message);
            }
        });
    }


    /**
     * Sends the same argument list as saveandsubmitGongZhang; only the apiStores method differs,
     * and both report tag 1.
     */
    public void saveGongZhang(Context context, String imagestr, String code, String usedname, String content,
                              String flowerCode, String phone) {

        // Besides the caller's values, every other position is a fixed literal: "0", the int 1 and
        // empty strings, sent unchanged on each call.
        apiStores.saveGongZhang("pic_temp", imagestr, UserInfo.getUser().getUname(),
                UserInfo.getUser().getPassword(), code, usedname, "地址", content,
                "0", flowerCode, phone, "",
                "", "", "", 1, "", "", "",
                "", "", "", "")
                .compose(RxHelper.handleResult()).subscribe(new RxSubscribe<NoDataBean>(context, true) {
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

    public void saveandsubmitGongZhang(Context context, String imagestr, String code, String usedname, String content,
                                       String flowerCode, String phone) {

        apiStores.saveandsubmitGongZhang("pic_temp", imagestr, UserInfo.getUser().getUname(),
                UserInfo.getUser().getPassword(), code, usedname, "地址", content,
                "0", flowerCode, phone, "",
                "", "", "", 1, "", "", "",
                "", "", "", "")
                .compose(RxHelper.handleResult()).subscribe(new RxSubscribe<NoDataBean>(context, true) {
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
        // Passes applycode and the fixed string "4" after the credentials; success is reported
        // with tag 2.
        apiStores.SubmitNewFinancalFuJian(imagestr, UserInfo.getUser().getUname(), UserInfo.getUser().getPassword(), applycode, "4")
                .compose(RxHelper.handleResult()).subscribe(new RxSubscribe<NoDataBean>(context, true) {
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

    public void usepictures(Context context, File file, String filename) {
        // file must be non-null: getName runs before the upload starts.
        Log.i("qqqq", file.getName());
        // Only the file itself is sent, with no credentials.
        apiStores.SubmitNewFinancalFuJian2(file).compose(RxHelper.handleResult()).subscribe(new RxSubscribe<NoDataBean>(context, true) {
            @Override
            protected void _onNext(NoDataBean noDataBean) {
                // Success only logs; the view receives nothing, so the caller cannot learn from it
                // that the upload finished.
                Log.i("图片", "" + noDataBean);
            }

            @Override
            protected void _onError(String message) {
                // Failure uses ToastManage with the given context instead of ToastUtil.
                ToastManage.s(context, "文件上传失败，请联系管理员");
            }
        });
    }

    public void delfile(Context context, String code, FilesBean filesBean, int position) {
        // filesBean must be non-null since its file name is read to build the request.
        apiStores.delgongzhangfile(code, filesBean.getFile_name()).compose(RxHelper.handleResult()).subscribe(new RxSubscribe<String>(context, true) {
            @Override
            protected void _onNext(String result) {
                // The returned string is ignored; position and the same filesBean go back with tag
                // 3 so the view can locate the removed row.
                view.addNewData(null, position, filesBean, 3);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showLongToast(message);
            }
        });
    }

    public void getGongZhangDetail(Context context, String applycode) {
        // applycode + "" turns a null applycode into the text "null", so the request is still
        // sent.
        OkGo.<String>post(UriUtils.gongzhangshenqingDetailurl).tag(this)
                .params("username", UserInfo.getUser().getUname())
                .params("password", UserInfo.getUser().getPassword())
                .params("applycode", applycode + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.i("获取资金申请单的详情:", result);
                        GongZhangDetailBean gongZhangDetailBean = new Gson().fromJson(result, GongZhangDetailBean.class);
                        // Tag 4 carries the parsed detail bean in the third slot.
                        view.addNewData(null, 0, gongZhangDetailBean, 4);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Same fixed toast as the proof-type fetch; the view is not told of the
                        // failure.
                        ToastUtil.showLongToast("服务器异常,请稍后再试!");
                    }
                });
    }
}
