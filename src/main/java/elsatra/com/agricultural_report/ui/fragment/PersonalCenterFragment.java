/*
 * The personal center, MainActivity's fourth tab: the user's avatar (a placeholder picture), real
 * name and organisation, and entries that open the own-details screen and the change-password
 * screen, and log out: the stored user is removed, the login screen opens and every open screen
 * is finished.
 */
package elsatra.com.agricultural_report.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.app.MyApplication;
import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.base.BaseFragment;
import elsatra.com.agricultural_report.presenter.fragment.PersonalCenterPresenter;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.ui.activity.EditUserInfoActivity;
import elsatra.com.agricultural_report.ui.activity.LoginActivity;
import elsatra.com.agricultural_report.ui.activity.ReSetPassWordActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PersonalCenterFragment extends BaseFragment<PersonalCenterPresenter> implements ArrayObjectView {
    @BindView(R.id.nav_left_text)
    ImageButton navLeftText;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.realname)
    TextView realname;
    @BindView(R.id.orgname)
    TextView orgname;
    @BindView(R.id.gerenziliao)
    TextView gerenziliao;
    @BindView(R.id.xiugaimima)
    TextView xiugaimima;
    @BindView(R.id.tuichudenglu)
    TextView tuichudenglu;

    @Override
    public void initView() {
        navLeftText.setVisibility(View.GONE);
        centerTitle.setText("个人中心");
        realname.setText(UserInfo.getUser().getRealname());
        orgname.setText(UserInfo.getUser().getOrgname());
        RxView.clicks(gerenziliao).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        startActivity(new Intent(getActivity(), EditUserInfoActivity.class));
                    }
                });
        RxView.clicks(xiugaimima).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        startActivity(new Intent(getActivity(), ReSetPassWordActivity.class));
                    }
                });
        RxView.clicks(tuichudenglu).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        UserInfo.delectUserInfo();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        MyApplication.getInstance().finishAllActivity();
                    }
                });
    }

    @Override
    public PersonalCenterPresenter createPresenter() {
        return new PersonalCenterPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_personal_center;
    }

    /**
     * Empty: the presenter sends this screen nothing.
     */
    @Override
    public void addNewData(List list, int index, Object data, int tag) {

    }
}
