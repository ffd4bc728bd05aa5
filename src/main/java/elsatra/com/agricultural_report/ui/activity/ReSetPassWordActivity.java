/*
 * Change-password screen, opened from the personal center: the old and the new password go to
 * the server as MD5 hashes, as the login sends them. On success the stored user takes the new
 * hash, so the later calls that carry it still pass; a refusal shows the server's message.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.base.BaseActivity;
import elsatra.com.agricultural_report.bean.UserBean;
import elsatra.com.agricultural_report.presenter.activity.ReSetPassWordPresenter;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.utils.Md5Encoding;
import elsatra.com.agricultural_report.utils.ToastUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReSetPassWordActivity extends BaseActivity<ReSetPassWordPresenter> implements ArrayObjectView {
    @BindView(R.id.old_password)
    EditText oldPassword;
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.reset_password)
    Button resetPassword;
    private String newHash;

    @Override
    public void initView() {
        setTitleContent("修改密码");
        RxView.clicks(resetPassword).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                String oldText = oldPassword.getText().toString().trim();
                String newText = newPassword.getText().toString().trim();
                if (TextUtils.isEmpty(oldText)) {
                    ToastUtil.showLongToast("原密码不能为空!");
                    return;
                } else if (TextUtils.isEmpty(newText)) {
                    ToastUtil.showLongToast("新密码不能为空!");
                    return;
                }
                // Kept for addNewData, which stores it once the server has taken it.
                newHash = Md5Encoding.md5(newText);
                presenter.resetpassword(ReSetPassWordActivity.this, Md5Encoding.md5(oldText), newHash);
            }
        });
    }

    @Override
    public void addNewData(List list, int index, Object data, int tag) {
        switch (tag) {
            case 0:
                UserBean userBean = UserInfo.getUser();
                userBean.setPassword(newHash);
                UserInfo.setUser(userBean);
                ToastUtil.showLongToast("修改密码成功！");
                finish();
                break;
        }
    }

    @Override
    public ReSetPassWordPresenter createPresenter() {
        return new ReSetPassWordPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_re_set_pass_word;
    }
}
