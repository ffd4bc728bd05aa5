package elsatra.com.agricultural_report.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.base.BaseFragment;
import elsatra.com.agricultural_report.bean.ApplyBean;
import elsatra.com.agricultural_report.bean.BillListBean;
import elsatra.com.agricultural_report.presenter.fragment.WeiShenDanJuPresenter;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.ui.activity.GongZhangDetailActivity;
import elsatra.com.agricultural_report.ui.activity.HeTongDetailActivity;
import elsatra.com.agricultural_report.ui.activity.QingShiDetailActivity;
import elsatra.com.agricultural_report.ui.activity.ShouRuDetailActivity;
import elsatra.com.agricultural_report.ui.activity.YiJianFanKuiActivity;
import elsatra.com.agricultural_report.ui.activity.ZiJinDetailActivity;
import elsatra.com.agricultural_report.ui.adapter.ApplyListAdapter;
import elsatra.com.agricultural_report.view.MyLoadMoreView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WeiShenDanJuFragment extends BaseFragment<WeiShenDanJuPresenter> implements ArrayObjectView ,SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.nav_left_text)
    ImageButton navLeftText;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.nav_right_text_button)
    TextView navRightTextButton;
    @BindView(R.id.nav_right_imge_button)
    ImageView navRightImgeButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.zijinshenqing)
    TextView zijinshenqing;
    @BindView(R.id.hetongyushen)
    TextView hetongyushen;
    @BindView(R.id.qingshi)
    TextView qingshi;
    @BindView(R.id.gongzhangshenqing)
    TextView gongzhangshenqing;
    @BindView(R.id.shourushenbaodan)
    TextView shourushenbaodan;
    Unbinder unbinder;


    private ApplyListAdapter adapter;
    private List<ApplyBean> applyBeans;
    private Intent intent;
    /**
     * Type codes sent to the presenter: 1 seal, 2 funds, 3 income, 4 contract, 5 request. It
     * starts at 2, matching the default tab picked in getData.
     */
    private int applyType=2;//申请类型：1：公章，2：资金，3：收入单，4：合同，5：请示
    private int page=1;

    public static WeiShenDanJuFragment newInstance() {
        WeiShenDanJuFragment fragment = new WeiShenDanJuFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        navLeftText.setVisibility(View.GONE);
        centerTitle.setText("未审单据");
        navRightTextButton.setVisibility(View.VISIBLE);
        navRightTextButton.setText("意见反馈");
        swipeRefresh.setOnRefreshListener(this);
        applyBeans=new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new ApplyListAdapter(getActivity(),applyBeans);
        adapter.bindToRecyclerView(recycleView);
        adapter.setEmptyView(R.layout.view_emptyview);
        recycleView.swapAdapter(adapter, true);
        adapter.setLoadMoreView(new MyLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request and never rolled back, so a failed
                // load-more skips that page on the next attempt; onRefresh resets it to 1.
                page++;
                presenter.getchulizhongbills(getContext(),page,applyType);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routing goes by the server's type name text, not by applyType; a name that
                // matches none of these cases makes the tap do nothing.
                switch (applyBeans.get(position).getApplyTypeName()){
                    case "资金申请单":
                        intent = new Intent(getActivity(), ZiJinDetailActivity.class);
                        intent.putExtra("applyId",""+applyBeans.get(position).getCode());
                        startActivity(intent);
                        break;
                    case "公章申请单":
                        intent = new Intent(getActivity(), GongZhangDetailActivity.class);
                        intent.putExtra("applyId", ""+applyBeans.get(position).getCode());
                        startActivity(intent);
                        break;
                    case "合同申请":
                        intent = new Intent(getActivity(), HeTongDetailActivity.class);
                        intent.putExtra("applyId", ""+applyBeans.get(position).getCode());
                        startActivity(intent);
                        break;
                    case "请示单":
                        intent = new Intent(getActivity(), QingShiDetailActivity.class);
                        intent.putExtra("applyId", ""+applyBeans.get(position).getCode());
                        startActivity(intent);
                        break;
                    case "收入申报单":
                        intent = new Intent(getActivity(), ShouRuDetailActivity.class);
                        // Unlike the other branches, the code is passed without string
                        // concatenation, so the extra keeps the type getCode returns; a detail
                        // screen reading "applyId" as a String must be able to handle that.
                        intent.putExtra("applyId", applyBeans.get(position).getCode());
                        startActivity(intent);
                        break;
                }
            }
        });
        // throttleFirst keeps only the first click per second, so a double tap opens a single
        // feedback screen.
        RxView.clicks(navRightTextButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        Intent intent = new Intent(getActivity(), YiJianFanKuiActivity.class);
                        startActivity(intent);
                    }
                });
        swipeRefresh.setOnRefreshListener(this);
        String zj = UserInfo.getUser().getZJ();
        String ht = UserInfo.getUser().getHT();
        String qs = UserInfo.getUser().getQS();
        String gz = UserInfo.getUser().getGZ();
        String sr = UserInfo.getUser().getSR();
        // A flag value of exactly "0" hides the tab; null or any other value leaves it visible, so
        // missing permissions do not hide anything.
        if ("0".equals(zj)){
            zijinshenqing.setVisibility(View.GONE);
        }
        RxView.clicks(zijinshenqing)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // Every tab is reset to the unselected colours first, so only the tapped
                        // tab ends up highlighted.
                        initButton();
                        zijinshenqing.setTextColor(getResources().getColor(R.color.white));
                        zijinshenqing.setBackgroundColor(getResources().getColor(R.color.headgreen));
                        // applyType must be set before onRefresh, since the refresh request reads
                        // it to choose which bills to load.
                        applyType=2;
                        onRefresh();
                    }
                });
        if ("0".equals(ht)){
            hetongyushen.setVisibility(View.GONE);
        }
        RxView.clicks(hetongyushen)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        initButton();
                        hetongyushen.setTextColor(getResources().getColor(R.color.white));
                        hetongyushen.setBackgroundColor(getResources().getColor(R.color.headgreen));
                        applyType=4;
                        onRefresh();
                    }
                });
        if ("0".equals(qs)){
            qingshi.setVisibility(View.GONE);
        }
        RxView.clicks(qingshi)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        initButton();
                        qingshi.setTextColor(getResources().getColor(R.color.white));
                        qingshi.setBackgroundColor(getResources().getColor(R.color.headgreen));
                        applyType=5;
                        onRefresh();
                    }
                });
        if ("0".equals(gz)){
            gongzhangshenqing.setVisibility(View.GONE);
        }
        RxView.clicks(gongzhangshenqing)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        initButton();
                        gongzhangshenqing.setTextColor(getResources().getColor(R.color.white));
                        gongzhangshenqing.setBackgroundColor(getResources().getColor(R.color.headgreen));
                        applyType=1;
                        onRefresh();
                    }
                });
        if ("0".equals(sr)){
            shourushenbaodan.setVisibility(View.GONE);
        }
        RxView.clicks(shourushenbaodan)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        initButton();
                        shourushenbaodan.setTextColor(getResources().getColor(R.color.white));
                        shourushenbaodan.setBackgroundColor(getResources().getColor(R.color.headgreen));
                        applyType=3;
                        onRefresh();
                    }
                });
        // Must run after the visibility checks above, since it picks the first tab still visible
        // as the default.
        getData();
    }

    /**
     * Selects the first visible tab in display order (funds, contract, request, seal, income) and
     * loads it. If every tab is hidden, nothing is selected and no request is sent, leaving
     * applyType at its last value.
     */
    private void getData(){
        if (zijinshenqing.getVisibility()==View.VISIBLE){
            applyType=2;
            zijinshenqing.setTextColor(getResources().getColor(R.color.white));
            zijinshenqing.setBackgroundColor(getResources().getColor(R.color.headgreen));
            onRefresh();
        }else if (hetongyushen.getVisibility()==View.VISIBLE){
            hetongyushen.setTextColor(getResources().getColor(R.color.white));
            hetongyushen.setBackgroundColor(getResources().getColor(R.color.headgreen));
            applyType=4;
            onRefresh();
        }else if (qingshi.getVisibility()==View.VISIBLE){
            applyType=5;
            qingshi.setTextColor(getResources().getColor(R.color.white));
            qingshi.setBackgroundColor(getResources().getColor(R.color.headgreen));
            onRefresh();
        }else if (gongzhangshenqing.getVisibility()==View.VISIBLE){
            applyType=1;
            gongzhangshenqing.setTextColor(getResources().getColor(R.color.white));
            gongzhangshenqing.setBackgroundColor(getResources().getColor(R.color.headgreen));
            onRefresh();
        }else if(shourushenbaodan.getVisibility()==View.VISIBLE){
            applyType=3;
            shourushenbaodan.setTextColor(getResources().getColor(R.color.white));
            shourushenbaodan.setBackgroundColor(getResources().getColor(R.color.headgreen));
            onRefresh();
        }
    }

    /**
     * Paints all five tabs in the unselected style (green text on white); callers then highlight
     * the chosen one.
     */
    private void initButton(){
        zijinshenqing.setTextColor(getResources().getColor(R.color.headgreen));
        zijinshenqing.setBackgroundColor(getResources().getColor(R.color.white));
        hetongyushen.setTextColor(getResources().getColor(R.color.headgreen));
        hetongyushen.setBackgroundColor(getResources().getColor(R.color.white));
        qingshi.setTextColor(getResources().getColor(R.color.headgreen));
        qingshi.setBackgroundColor(getResources().getColor(R.color.white));
        gongzhangshenqing.setTextColor(getResources().getColor(R.color.headgreen));
        gongzhangshenqing.setBackgroundColor(getResources().getColor(R.color.white));
        shourushenbaodan.setTextColor(getResources().getColor(R.color.headgreen));
        shourushenbaodan.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public WeiShenDanJuPresenter createPresenter() {
        return  new WeiShenDanJuPresenter();
    }

    @Override
    public void addNewData(List list, int index, Object data, int tag) {
        // Only tag 0 is handled here; results with any other tag are ignored, so the
        // list, paging state and refresh spinner stay untouched.
        if(tag==0) {
            BillListBean billListBean = (BillListBean) data;
            // Page 1 means a fresh load (pull, tab switch or onShow), so old rows are dropped;
            // later pages append to what is already shown.
            if (index == 1) {
                applyBeans.clear();
            }
            applyBeans.addAll(billListBean.getApply());
            adapter.notifyDataSetChanged();
            // Twenty rows is the full page size the list expects: a full page keeps load-more
            // active, while anything shorter (including an empty page) ends paging for the current
            // type.
            if (billListBean.getApply().size()==20){
                adapter.loadMoreComplete();
            }else {
                adapter.loadMoreEnd();
            }
            // The swipe layout may already be unbound if the response lands after onDestroyView,
            // so it is checked for null before the spinner is stopped.
            if(swipeRefresh!=null&&swipeRefresh.isRefreshing()){
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_wei_shen_dan_ju;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the view; initView relies on these fields,
        // so the base must not call it before this point.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; later callbacks must not touch them, which is why
        // addNewData null-checks swipeRefresh.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onShow() {
        super.onShow();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page=1;
        presenter.getchulizhongbills(getActivity(),page,applyType);
    }
}
