/*
 * Signs a user in with a name and password and can remember both between launches. The checkbox's
 * state is saved to shared settings as soon as it changes, and on start a checked box refills the
 * two fields from the saved values. The login tap checks the input, hashes a newly typed password
 * and calls the presenter. Success arrives in addNewData as tag 0; that reply decides what is
 * saved and opens the main screen.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.app.MyApplication;
import elsatra.com.agricultural_report.base.BaseActivity;
import elsatra.com.agricultural_report.presenter.activity.LoginPresenter;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.utils.Md5Encoding;
import elsatra.com.agricultural_report.utils.ToastUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity<LoginPresenter> implements ArrayObjectView {
    @BindView(R.id.login_user)
    EditText loginUser;
    @BindView(R.id.login_psw)
    EditText loginPsw;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.login)
    Button login;
    private String username;
    private String password;
    /**
     * Mirrors the checkbox; it is read again on login success to decide whether the credentials
     * are kept.
     */
    private Boolean ischeck;

    @Override
    public void initView() {

        ischeck = MyApplication.spUtils.getBoolean("ischecked", false);
        checkbox.setChecked(ischeck);
        if (ischeck) {
            loginUser.setText(MyApplication.spUtils.getString("username"));
            // Puts the cursor after the restored name.
            loginUser.setSelection(loginUser.getText().toString().length());
            loginPsw.setText(MyApplication.spUtils.getString("password"));
        }
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ischeck = true;
                    MyApplication.spUtils.put("ischecked", true);
                } else {
                    ischeck = false;
                    MyApplication.spUtils.put("ischecked", false);
                }
            }
        });

        // throttleFirst lets one tap through per second, so repeated taps do not send several
        // login requests.
        RxView.clicks(login).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Both inputs are trimmed, so a field holding only spaces counts as empty.
                username = loginUser.getText().toString().trim();
                password = loginPsw.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    ToastUtil.showLongToast("账号不能为空!");
                    return;
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtil.showLongToast("密码不能为空!");
                    return;
                }
                // A remembered password is kept as the digest that the server checks, so it is
                // sent as it is; a typed one is hashed first.
                if (!password.equals(MyApplication.spUtils.getString("password"))) {
                    // After a login with the box clear the saved password is empty, so any typed
                    // password is hashed here.
                    password = Md5Encoding.md5(password);
                }
                presenter.login(LoginActivity.this, username, password);
            }
        });
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void addNewData(List list, int index, Object data, int tag) {
        switch (tag){
            case 0:
                // The password saved is the one sent, which is already a digest, so a later
                // restored login matches the saved value and skips hashing.
                if (ischeck) {
                    MyApplication.spUtils.put("username", username);
                    MyApplication.spUtils.put("password", password);
                } else {
                    MyApplication.spUtils.put("username", "");
                    MyApplication.spUtils.put("password", "");
                }
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // Finishing the login screen keeps back navigation from returning to it.
                finish();
        }

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }
}
