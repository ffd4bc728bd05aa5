/*
 * Shows a paged, pull-to-refresh list of the user's past bills, filtered by one of five tab
 * buttons, and opens a detail screen when a row is tapped. initView builds the adapter over the
 * shared applyBeans list and hides each tab whose UserInfo flag is "0". It then wires throttled
 * clicks and calls getData to select the first visible tab. Every load goes through onRefresh or
 * the load-more listener to presenter.gethistorybills with the current page and applyType. Results
 * come back through addNewData, which clears or appends rows and tells the adapter whether more
 * pages exist.
 */
package elsatra.com.agricultural_report.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import elsatra.com.agricultural_report.bean.BillHistoryBean;
import elsatra.com.agricultural_report.presenter.fragment.HistoryBillsPresenter;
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

public class HistoryBillsFragment extends BaseFragment<HistoryBillsPresenter> implements ArrayObjectView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Backing list handed to the adapter by reference in initView; addNewData changes it in place
     * and then notifies the adapter, so replacing it with a new list would leave the adapter
     * showing the old one.
     */
    private List<ApplyBean> applyBeans;
    /**
     * Page number of the latest request, starting at 1; onRefresh resets it to 1 and the load-more
     * listener increments it before each request.
     */
    private int page;
    private ApplyListAdapter adapter;
    /**
     * Reused by the row click handler for every detail screen it launches; it only ever holds the
     * most recent intent.
     */
    private Intent intent;

    @BindView(R.id.qx_toast)
    TextView qx_toast;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.nav_left_text)
    ImageButton navLeftText;

    @BindView(R.id.center_title)
    TextView centerTitle;

    @BindView(R.id.nav_right_text_button)
    TextView navRightTextButton;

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

    /**
     * Type code sent with every request; it stays 2 until getData or a tab click assigns the fixed
     * value for another tab.
     */
    private int applyType = 2;
    Unbinder unbinder;


    /**
     * The arguments bundle is left empty; the fragment takes no parameters.
     */
    public static HistoryBillsFragment newInstance() {
        HistoryBillsFragment fragment = new HistoryBillsFragment();
        Bundle bundle = new Bundle();

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        navLeftText.setVisibility(View.GONE);
        centerTitle.setText("历史单据");
        navRightTextButton.setVisibility(View.VISIBLE);
        navRightTextButton.setText("意见反馈");
        // Set before any request so that the first load starts from page 1.
        page = 1;

        applyBeans = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ApplyListAdapter(getActivity(), applyBeans);
        // Binding the adapter to the RecyclerView first gives setEmptyView a parent to inflate the
        // empty layout into.
        adapter.bindToRecyclerView(recycleView);
        adapter.setEmptyView(R.layout.view_emptyview);
        recycleView.swapAdapter(adapter, true);
        adapter.setLoadMoreView(new MyLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request, so after a full first page the next scroll
                // to the end asks for page 2 with the same applyType.
                page++;
                presenter.gethistorybills(getContext(), page,applyType);
            }
        });
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // opens the feedback screen once; the tab buttons below use the same guard against
        // repeated reloads.
        RxView.clicks(navRightTextButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                Intent intent = new Intent(getActivity(), YiJianFanKuiActivity.class);
                startActivity(intent);
            }
        });
        swipeRefresh.setOnRefreshListener(this);

        // The flags are read once here, and each click handler captures its own copy, so a later
        // change in UserInfo does not affect these tabs until initView runs again.
        String zj= UserInfo.getUser().getZJ();
        String ht= UserInfo.getUser().getHT();
        String qs= UserInfo.getUser().getQS();
        String gz= UserInfo.getUser().getGZ();
        String sr= UserInfo.getUser().getSR();

        // A flag of "0" hides the tab, which also takes it out of getData's choice of default tab.
        if ("0".equals(zj)){
            zijinshenqing.setVisibility(View.GONE);
        }
        RxView.clicks(zijinshenqing).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // initButton first puts all five tabs in the unselected style, so after the next
                // two lines exactly one tab looks selected.
                initButton();
                zijinshenqing.setTextColor(getResources().getColor(R.color.white));
                zijinshenqing.setBackgroundColor(getResources().getColor(R.color.headgreen));
                // applyType must be set before onRefresh so that the request uses this tab's type.
                applyType = 2;
                // With the flag "0" the list is hidden, qx_toast is shown instead, and no request
                // is made; otherwise the list is shown and reloaded from page 1.
                if ("0".equals(zj)) {
                    qx_toast.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.GONE);
                }else {
                    qx_toast.setVisibility(View.GONE);
                    swipeRefresh.setVisibility(View.VISIBLE);
                    onRefresh();
                }
            }
        });

        if ("0".equals(ht)){
            hetongyushen.setVisibility(View.GONE);
        }
        // The remaining tabs repeat the first tab's pattern, each with its own flag and type code.
        RxView.clicks(hetongyushen).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                initButton();
                hetongyushen.setTextColor(getResources().getColor(R.color.white));
                hetongyushen.setBackgroundColor(getResources().getColor(R.color.headgreen));
                applyType = 4;
                if ("0".equals(ht)) {
                    qx_toast.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.GONE);
                }else {
                    qx_toast.setVisibility(View.GONE);
                    swipeRefresh.setVisibility(View.VISIBLE);
                    onRefresh();
                }

            }
        });

        if ("0".equals(qs)){
            qingshi.setVisibility(View.GONE);
        }
        RxView.clicks(qingshi).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                initButton();
                qingshi.setTextColor(getResources().getColor(R.color.white));
                qingshi.setBackgroundColor(getResources().getColor(R.color.headgreen));
                applyType = 5;
                if ("0".equals(qs)) {
                    qx_toast.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.GONE);
                }else {
                    qx_toast.setVisibility(View.GONE);
                    swipeRefresh.setVisibility(View.VISIBLE);
                    onRefresh();

                }
            }
        });

        if ("0".equals(gz)){
            gongzhangshenqing.setVisibility(View.GONE);
        }
        RxView.clicks(gongzhangshenqing).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                initButton();
                gongzhangshenqing.setTextColor(getResources().getColor(R.color.white));
                gongzhangshenqing.setBackgroundColor(getResources().getColor(R.color.headgreen));
                applyType=1;
                if ("0".equals(gz)) {
                    qx_toast.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.GONE);
                }else {
                    qx_toast.setVisibility(View.GONE);
                    swipeRefresh.setVisibility(View.VISIBLE);
                    onRefresh();

                }
            }
        });

        if ("0".equals(sr)){
            shourushenbaodan.setVisibility(View.GONE);
        }
        RxView.clicks(shourushenbaodan).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                initButton();
                shourushenbaodan.setTextColor(getResources().getColor(R.color.white));
                shourushenbaodan.setBackgroundColor(getResources().getColor(R.color.headgreen));

                applyType=3;
                if ("0".equals(sr)) {
                    qx_toast.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.GONE);
                }else {
                    qx_toast.setVisibility(View.GONE);
                    swipeRefresh.setVisibility(View.VISIBLE);
                    onRefresh();
                }

            }
        });

        // Rows are routed by their type-name string, not by applyType; a name matching none of the
        // five literals opens nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                /**
                 * 跳转对应页面
                 */

                switch (applyBeans.get(position).getApplyTypeName()) {
                    case "资金申请单":
                        intent = new Intent(getActivity(), ZiJinDetailActivity.class);
                        // String concatenation turns the code into a String extra under the key
                        // "applyId".
                        intent.putExtra("applyId", ""+applyBeans.get(position).getCode() );
                        startActivity(intent);
                        break;
                    case "公章申请单":
                        intent = new Intent(getActivity(), GongZhangDetailActivity.class);
                        intent.putExtra("applyId", ""+applyBeans.get(position).getCode() );
                        startActivity(intent);
                        break;
                    case "合同申请":
                        intent = new Intent(getActivity(), HeTongDetailActivity.class);
                        intent.putExtra("applyId", ""+applyBeans.get(position).getCode() );
                        startActivity(intent);
                        break;
                    case "请示单":
                        intent = new Intent(getActivity(), QingShiDetailActivity.class);
                        intent.putExtra("applyId", ""+applyBeans.get(position).getCode() );
                        startActivity(intent);
                        break;
                    case "收入申报单":
                        intent = new Intent(getActivity(), ShouRuDetailActivity.class);
                        // Unlike the other cases, the code is put exactly as getCode returns it,
                        // so the type of this extra follows that method's return type.
                        intent.putExtra("applyId", applyBeans.get(position).getCode() );
                        startActivity(intent);
                        break;
                }
            }
        });

        // Selects and loads the first visible tab; it has to come after the visibility checks
        // above so that hidden tabs are skipped.
        getData();

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onShow() {
        super.onShow();
        // Every time the fragment is shown again, page 1 of the current tab is reloaded and any
        // later pages already loaded are discarded.
        onRefresh();
    }

    @Override
    public HistoryBillsPresenter createPresenter() {
        return new HistoryBillsPresenter();
    }


    /**
     * Handles only tag 0 responses; other tags are ignored. index == 1 means the response is
     * for the first page, so the list is replaced rather than appended to.
     */
    @Override
    public void addNewData(List list, int index, Object data, int tag) {
        if (0 == tag) {
            BillHistoryBean billHistoryBean = (BillHistoryBean) data;
            if (index == 1) {
                applyBeans.clear();
            }
            applyBeans.addAll(billHistoryBean.getApply());
            // A single notifyDataSetChanged covers both the clear and the append.
            adapter.notifyDataSetChanged();
            //避免首次加载就是最后一页时还显示“加载中...”
            if (billHistoryBean.getApply().size() == 20) {
                // Example: a full page of 20 rows keeps load-more enabled; a page of 7 or 0 rows
                // ends loading, and the footer stops requesting. If the last page happens to hold
                // exactly 20 rows, one more request is made, which returns fewer rows and ends
                // loading.
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
            // The pull-to-refresh spinner is stopped only if one is running; swipeRefresh is null
            // once the views are unbound, so the check guards against late responses.
            if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view the base class returns; the Unbinder is kept so the views can be
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; a second call would throw because the binding clears its
        // own target.
        unbinder.unbind();
    }

    @Override
    protected int provideContentViewId() {
        // The layout the base class inflates; it must contain every id bound in this fragment.
        return R.layout.fragment_classification;
    }

    /**
     * Puts all five tabs in the unselected style, headgreen text on white; a selected tab uses the
     * inverse colours.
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
    public void onRefresh() {
        page = 1;
        presenter.gethistorybills(getActivity(), page,applyType);
    }

    private void getData(){
        // Takes the first visible tab in the order of this chain, highlights it and loads it. If
        // all five tabs are hidden, nothing is requested and applyType keeps its value.
        if (zijinshenqing.getVisibility()==View.VISIBLE){
            applyType = 2;
            zijinshenqing.setTextColor(getResources().getColor(R.color.white));
            zijinshenqing.setBackgroundColor(getResources().getColor(R.color.headgreen));
            onRefresh();
        }else if (hetongyushen.getVisibility()==View.VISIBLE){
            applyType=4;
            hetongyushen.setTextColor(getResources().getColor(R.color.white));
            hetongyushen.setBackgroundColor(getResources().getColor(R.color.headgreen));
            onRefresh();
        } else if (qingshi.getVisibility()==View.VISIBLE){
            applyType = 5;
            qingshi.setTextColor(getResources().getColor(R.color.white));
            qingshi.setBackgroundColor(getResources().getColor(R.color.headgreen));
            onRefresh();
        }else if (gongzhangshenqing.getVisibility()==View.VISIBLE){
            applyType = 1;
            gongzhangshenqing.setTextColor(getResources().getColor(R.color.white));
            gongzhangshenqing.setBackgroundColor(getResources().getColor(R.color.headgreen));
            onRefresh();
        } else if (shourushenbaodan.getVisibility()==View.VISIBLE){
            applyType = 3;
            shourushenbaodan.setTextColor(getResources().getColor(R.color.white));
            shourushenbaodan.setBackgroundColor(getResources().getColor(R.color.headgreen));
            onRefresh();
        }
    }

}
