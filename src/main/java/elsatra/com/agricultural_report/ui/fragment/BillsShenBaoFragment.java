/*
 * Builds a screen of form-entry buttons whose visibility and click behaviour depend on permission
 * flags read from the current user. onCreateView binds the view fields through ButterKnife, and
 * initView then fills the title bar, shows or hides each button from its flag, and subscribes
 * throttled click handlers that open the matching activity. onDestroyView releases the bindings.
 * The flags are captured once, as final locals in initView, so every handler judges access by the
 * values read at that moment.
 */
package elsatra.com.agricultural_report.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.base.BaseFragment;
import elsatra.com.agricultural_report.presenter.fragment.BillsShenBaoPresenter;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.ui.activity.CreatGongZhangActivity;
import elsatra.com.agricultural_report.ui.activity.CreatHeTongActivity;
import elsatra.com.agricultural_report.ui.activity.CreatQingShiActivity;
import elsatra.com.agricultural_report.ui.activity.CreatShouRuActivity;
import elsatra.com.agricultural_report.ui.activity.CreatZiJinActivity;
import elsatra.com.agricultural_report.ui.activity.DianZiShengQingDanActivity;
import elsatra.com.agricultural_report.ui.activity.FinancialDisclosureActivity;
import elsatra.com.agricultural_report.ui.activity.YiJianFanKuiActivity;
import elsatra.com.agricultural_report.ui.activity.ZiHeTongLuRuActivity;
import elsatra.com.agricultural_report.utils.ToastUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements ArrayObjectView only to receive presenter callbacks, and the single callback,
 * addNewData, is left empty, so this screen shows no presenter data.
 */
public class BillsShenBaoFragment extends BaseFragment<BillsShenBaoPresenter>
        implements ArrayObjectView {
    @BindView(R.id.nav_left_text)
    ImageButton navLeftText;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.nav_right_text_button)
    TextView navRightTextButton;
    @BindView(R.id.zijinshenqingdan)
    TextView zijinshenqingdan;
    @BindView(R.id.qingshidan)
    TextView qingshidan;
    @BindView(R.id.hetongyushendan)
    TextView hetongyushendan;
    @BindView(R.id.shourushenbaodan)
    TextView shourushenbaodan;
    @BindView(R.id.gongzhangshenqingdan)
    TextView gongzhangshenqingdan;
    @BindView(R.id.caiwugongkaishenbao)
    TextView caiwugongkaishenbao;
    @BindView(R.id.zihetongluru)
    TextView zihetongluru;
    @BindView(R.id.dianzizhengming)
    TextView dianzizhengming;
    /**
     * Holds the binding made in onCreateView; it stays null until then, and onDestroyView uses it
     * to clear the bound fields.
     */
    Unbinder unbinder;

    /**
     * Attaches an empty Bundle, so getArguments() returns a non-null, empty bundle rather than
     * null.
     */
    public static BillsShenBaoFragment newInstance() {
        BillsShenBaoFragment fragment = new BillsShenBaoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must run on the view returned by the superclass; until it does, every @BindView
        // field is null, and initView would fail on its first dereference.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        // Hides the left navigation button and turns the right one into a text button that opens
        // the feedback screen.
        navLeftText.setVisibility(View.GONE);
        centerTitle.setText("单据申报");
        navRightTextButton.setVisibility(View.VISIBLE);
        navRightTextButton.setText("意见反馈");
        // Each flag is read once here and kept in a final local so the anonymous click handlers
        // below can capture it; a later change to the user's flags is not seen until initView runs
        // again.
        final String zj = UserInfo.getUser().getZJ();
        final String ht = UserInfo.getUser().getHT();
        final String qs = UserInfo.getUser().getQS();
        final String sr = UserInfo.getUser().getSR();
        final String zm = UserInfo.getUser().getZM();
        final String tgz = UserInfo.getUser().getTGZ();
        final String cwgk = UserInfo.getUser().getCWGK();
        final String ysht = UserInfo.getUser().getYSHT();

        // Only the exact string "0" hides a button; any other value, including null, "" or "1",
        // leaves it visible, because "0".equals(x) is false for all of them.
        if ("0".equals(zj)) {
            zijinshenqingdan.setVisibility(View.GONE);
        } else {
            zijinshenqingdan.setVisibility(View.VISIBLE);
        }
        if ("0".equals(tgz)) {
            gongzhangshenqingdan.setVisibility(View.GONE);
        } else {
            gongzhangshenqingdan.setVisibility(View.VISIBLE);
        }
        if ("0".equals(qs)) {
            qingshidan.setVisibility(View.GONE);
        } else {
            qingshidan.setVisibility(View.VISIBLE);
        }
        if ("0".equals(ht)) {
            hetongyushendan.setVisibility(View.GONE);
        } else {
            hetongyushendan.setVisibility(View.VISIBLE);
        }
        if ("0".equals(sr)) {
            shourushenbaodan.setVisibility(View.GONE);
        } else {
            shourushenbaodan.setVisibility(View.VISIBLE);
        }
        if ("0".equals(zm)) {
            dianzizhengming.setVisibility(View.GONE);
        } else {
            dianzizhengming.setVisibility(View.VISIBLE);
        }
        if ("0".equals(cwgk)) {
            caiwugongkaishenbao.setVisibility(View.GONE);
        } else {
            caiwugongkaishenbao.setVisibility(View.VISIBLE);
        }
        if ("0".equals(ysht)) {
            zihetongluru.setVisibility(View.GONE);
        } else {
            zihetongluru.setVisibility(View.VISIBLE);
        }
        // throttleFirst passes the first click and drops any click within one second of it; clicks
        // at 0 ms, 400 ms and 1200 ms open the activity twice, at 0 and 1200 ms.
        RxView.clicks(navRightTextButton).throttleFirst(1, TimeUnit.SECONDS)//1是时间
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        Intent intent = new Intent(getActivity(), YiJianFanKuiActivity.class);
                        startActivity(intent);
                    }
                });
        RxView.clicks(zijinshenqingdan).throttleFirst(1, TimeUnit.SECONDS)//1是时间
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // The handler checks the captured flag again and shows a no-permission
                        // toast instead of navigating, so the activity stays unreachable even if
                        // the button is shown.
                        if ("0".equals(zj)) {
                            ToastUtil.showShortToast("您没有该权限");
                        } else {
                            Intent intent = new Intent(getActivity(), CreatZiJinActivity.class);
                            startActivity(intent);
                        }
                    }
                });
        // This handler checks no flag and opens the activity directly, so hiding the button
        // through the cwgk flag is the only thing that stops the user from reaching it.
        RxView.clicks(caiwugongkaishenbao).throttleFirst(1, TimeUnit.SECONDS)//1是时间
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {

                        Intent intent = new Intent(getActivity(), FinancialDisclosureActivity.class);
                        startActivity(intent);
                    }
                });
        // Like the handler above, this opens its activity with no flag check; its only gate is the
        // visibility set from the ysht flag.
        RxView.clicks(zihetongluru).throttleFirst(1, TimeUnit.SECONDS)//1是时间
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {

                        Intent intent = new Intent(getActivity(), ZiHeTongLuRuActivity.class);
                        startActivity(intent);
                    }
                });
        RxView.clicks(gongzhangshenqingdan).throttleFirst(1, TimeUnit.SECONDS)//1是时间
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {

                        // The flag checked here is tgz, the same one that set this button's
                        // visibility above.
                        if ("0".equals(tgz)) {
                            ToastUtil.showShortToast("您没有该权限");
                        } else {
                            Intent intent = new Intent(getActivity(), CreatGongZhangActivity.class);
                            startActivity(intent);
                        }
                    }
                });
        RxView.clicks(qingshidan).throttleFirst(1, TimeUnit.SECONDS)//1是时间
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        if ("0".equals(qs)) {
                            ToastUtil.showShortToast("您没有该权限");
                        } else {
                            Intent intent = new Intent(getActivity(), CreatQingShiActivity.class);
                            startActivity(intent);
                        }
                    }
                });
        RxView.clicks(hetongyushendan).throttleFirst(1, TimeUnit.SECONDS)//1是时间
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        if ("0".equals(ht)) {
                            ToastUtil.showShortToast("您没有该权限");
                        } else {

                            Intent intent = new Intent(getActivity(), CreatHeTongActivity.class);
                            startActivity(intent);
                        }
                    }
                });
        RxView.clicks(shourushenbaodan).throttleFirst(1, TimeUnit.SECONDS)//1是时间
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        if ("0".equals(sr)) {
                            ToastUtil.showShortToast("您没有该权限");
                        } else {
                            Intent intent = new Intent(getActivity(), CreatShouRuActivity.class);
                            startActivity(intent);
                        }
                    }
                });
        RxView.clicks(dianzizhengming).throttleFirst(1, TimeUnit.SECONDS)//1是时间
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // The zm flag both hides this button and blocks navigation; each button's
                        // handler pairs it with the flag used for its visibility.
                        if ("0".equals(zm)) {
                            ToastUtil.showShortToast("您没有该权限");
                        } else {

                            Intent intent = new Intent(getActivity(), DianZiShengQingDanActivity.class);
                            startActivity(intent);
                        }
                    }
                });


    }

    /**
     * Supplies the presenter instance that the BaseFragment superclass works with.
     */
    @Override
    public BillsShenBaoPresenter createPresenter() {
        return new BillsShenBaoPresenter();
    }

    /**
     * Names the layout resource; the view ids bound above must exist in it, or the binding
     * constructor throws.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_bills_shenbao;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView() and nulls every bound field; a second unbind() on the
        // same binding throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Intentionally empty: whatever list, index, data or tag the presenter passes is discarded.
     */
    @Override
    public void addNewData(List list, int index, Object data, int tag) {

    }


}
