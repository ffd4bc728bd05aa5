/*
 * Shows the payment-detail screen for one fund application. initView reads the applyId extra,
 * wires an adapter over a list that starts empty, and asks ZiJinDetailPresenter for the detail.
 * The presenter's result comes back through addNewData, which refills that same list and redraws
 * the RecyclerView. Without the extra, no adapter is created and no request is sent.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.base.BaseActivity;
import elsatra.com.agricultural_report.bean.BillListBean;
import elsatra.com.agricultural_report.bean.RealAccountBean;
import elsatra.com.agricultural_report.bean.ZiJinDetailBean;
import elsatra.com.agricultural_report.presenter.activity.ZiJinDetailPresenter;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.ui.adapter.DaKuanXiangQingAdapter;

import java.util.ArrayList;
import java.util.List;

public class DaKUanXiangQingActivity extends BaseActivity<ZiJinDetailPresenter> implements ArrayObjectView {


    /**
     * Filled by the view binding before initView can use it.
     */
    @BindView(R.id.dakuan_recycle_view)
    RecyclerView dakuan_recycle_view;
    private BillListBean billListBean;
    private List<RealAccountBean> apply_pay;//真实账户及金额列表
    /**
     * Taken from the launching intent and passed unchanged to the presenter request.
     */
    private String applyId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_da_kuan_xiang_qing;
    }


    private DaKuanXiangQingAdapter daKuanXiangQingAdapter;

    @Override
    public void initView() {
        setTitleContent("打款详情");
        // Everything below depends on the extra, so a launch without applyId leaves the list
        // unloaded.
        if (getIntent() != null && getIntent().hasExtra("applyId")) {
            applyId = getIntent().getStringExtra("applyId");
            apply_pay = new ArrayList<>();
            dakuan_recycle_view.setLayoutManager(new LinearLayoutManager(this));
            daKuanXiangQingAdapter = new DaKuanXiangQingAdapter(this, apply_pay);
            daKuanXiangQingAdapter.bindToRecyclerView(dakuan_recycle_view);
            // swapAdapter with true removes and recycles any views from a previous adapter rather
            // than keeping them.
            dakuan_recycle_view.swapAdapter(daKuanXiangQingAdapter, true);
            daKuanXiangQingAdapter.setEmptyView(R.layout.view_emptyview);
            // The request is sent only after the adapter is ready, so the reply always finds a
            // list to fill.
            presenter.getWeiShenZiJin(this, applyId);
        }
    }

    @Override
    public ZiJinDetailPresenter createPresenter() {
        return new ZiJinDetailPresenter();
    }


    @Override
    public void addNewData(List list, int index, Object data, int tag) {
        // Only tag 0 is acted on; other tags fall through with no effect.
        switch (tag) {
            case 0://拿到资金单详情
                // The list is cleared and refilled in place, so the instance given to the
                // adapter's constructor stays the one the screen reads; getApply_pay must not
                // return null, since ArrayList.addAll rejects it.
                apply_pay.clear();
                ZiJinDetailBean ziJinDetailBean = (ZiJinDetailBean) data;
                apply_pay.addAll(ziJinDetailBean.getApply_pay());
                daKuanXiangQingAdapter.notifyDataSetChanged();
                break;
        }
    }
}
