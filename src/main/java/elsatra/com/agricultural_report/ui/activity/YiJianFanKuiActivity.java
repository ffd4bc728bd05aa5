/*
 * Collects a feedback text and a phone number, checks them, and sends them through the presenter,
 * closing the screen once the server reports success. The submit handler trims both inputs and
 * stops at the first failed check, in this order: empty content, empty phone, then a phone that
 * Validation.isMobile rejects, each with its own toast. The presenter's reply comes back in
 * addNewData. Code 1 finishes the activity, and any other code shows the server message and keeps
 * the input for another try.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.base.BaseActivity;
import elsatra.com.agricultural_report.bean.ResultBean;
import elsatra.com.agricultural_report.presenter.activity.YiJianFanKuiPresenter;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.utils.ToastUtil;
import elsatra.com.agricultural_report.utils.Validation;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class YiJianFanKuiActivity extends BaseActivity<YiJianFanKuiPresenter> implements ArrayObjectView {
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Trimmed inputs from the latest submit tap, so text made only of spaces counts as empty.
     */
    private String text;
    private String phonenumber;


    @Override
    public void initView() {
        setTitleContent("意见反馈");
        // Taps are throttled to one per second, so a fast double tap cannot send the same feedback
        // twice.
        RxView.clicks(submit).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                text = content.getText().toString().trim();
                phonenumber = phone.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showLongToast("内容不能为空!");
                    return;
                } else if (TextUtils.isEmpty(phonenumber)){
                    ToastUtil.showLongToast("手机号不能为空!");
                    return;
                }else if(!Validation.isMobile(phonenumber)){
                    ToastUtil.showLongToast("请输入正确格式的手机号!");
                    return;
                }
                presenter.postMessage(YiJianFanKuiActivity.this , text , phonenumber);
            }

        });
    }

    @Override
    public void addNewData(List list, int index, Object data, int tag) {
        // Only tag 0, the submit result, is handled.
        switch (tag){
            case 0:
                ResultBean bean = (ResultBean) data;
                if (bean.getCode() == 1){
                    ToastUtil.showLongToast("意见反馈成功，非常感谢！");
                    finish();
                }else {
                    ToastUtil.showLongToast(bean.getMsg());
                }
                break;
        }

    }

    @Override
    public YiJianFanKuiPresenter createPresenter() {
        return new YiJianFanKuiPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills content, phone and submit through YiJianFanKuiActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_yi_jian_fan_kui;
    }
}
