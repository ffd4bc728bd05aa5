/*
 * Lets the signed-in user change their phone number. initView fills the fields from the cached
 * UserInfo user and subscribes to throttled taps on xiugaiziliao, which validate the number and
 * ask EditUserInfoPresenter to update it. The reply reaches addNewData, which writes the same
 * number into the cached user on success and closes the screen. The phone field carries the
 * submitted number from the tap handler to that reply.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.base.BaseActivity;
import elsatra.com.agricultural_report.bean.ResultBean;
import elsatra.com.agricultural_report.bean.UserBean;
import elsatra.com.agricultural_report.presenter.activity.EditUserInfoPresenter;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.utils.ToastUtil;
import elsatra.com.agricultural_report.utils.Validation;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class EditUserInfoActivity extends BaseActivity<EditUserInfoPresenter> implements ArrayObjectView {


    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.xiugaiziliao)
    TextView xiugaiziliao;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.zhanghao)
    TextView zhanghao;
    @BindView(R.id.zhiwei)
    TextView zhiwei;
    /**
     * Holds the number from the latest accepted tap, so a successful reply stores exactly what was
     * sent.
     */
    private String phone;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    public void initView() {
        setTitleContent("个人资料");
        userName.setText(UserInfo.getUser().getRealname());
        phoneNumber.setText(UserInfo.getUser().getPhone());
        // Puts the cursor after the prefilled number so the user can edit from its end.
        phoneNumber.setSelection(phoneNumber.getText().length());
        zhanghao.setText(UserInfo.getUser().getUname());
        zhiwei.setText(UserInfo.getUser().getOrgname());
        // throttleFirst drops taps for one second after each accepted one: taps at 0.0 s, 0.4 s
        // and 1.2 s let through only the 0.0 s and 1.2 s taps, so a double tap sends one request.
        RxView.clicks(xiugaiziliao).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        phone = phoneNumber.getText().toString().trim();
                        // Blank or whitespace-only input stops here, because of trim above, and
                        // nothing is sent.
                        if (TextUtils.isEmpty(phone)) {
                            ToastUtil.showLongToast("您还没填入修改的手机号");
                            return;
                        }
                        // Only a number that Validation.isMobile accepts reaches the presenter.
                        if (!Validation.isMobile(phone)) {
                            ToastUtil.showLongToast("手机号格式不正确！");
                        } else {
                            presenter.updataUserinfo(EditUserInfoActivity.this, phone);
                        }
                    }
                });
    }

    @Override
    public void addNewData(List list, int index, Object data, int tag) {
        switch (tag) {
            case 0:
                ResultBean resultBean = (ResultBean) data;
                // A code of 1 is treated as success; for any other code the server's msg is shown
                // and the cached user is left unchanged.
                if (resultBean.getCode() == 1) {
                    // The cached user is updated and written back through setUser so other screens
                    // read the new number.
                    UserBean userBean = UserInfo.getUser();
                    userBean.setPhone(phone);
                    UserInfo.setUser(userBean);
                    ToastUtil.showLongToast("修改个人资料成功！");
                    finish();
                } else {
                    ToastUtil.showLongToast(resultBean.getMsg());
                }
                break;
        }
    }

    @Override
    public EditUserInfoPresenter createPresenter() {
        return new EditUserInfoPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once super.onCreate has returned; the bound views must be in the window by then, or
        // a required lookup throws.
        ButterKnife.bind(this);
    }
}
