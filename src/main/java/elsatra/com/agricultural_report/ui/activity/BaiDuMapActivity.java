/*
 * Opens the activity_bai_du_map layout with a fixed title and pairs the screen with a
 * BaiDuMapPresenter, overriding the hooks that BaseActivity declares. Its ArrayObjectView callback
 * drops every result it is given.
 */
package elsatra.com.agricultural_report.ui.activity;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.base.BaseActivity;
import elsatra.com.agricultural_report.presenter.activity.BaiDuMapPresenter;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;

import java.util.List;

public class BaiDuMapActivity extends BaseActivity<BaiDuMapPresenter> implements ArrayObjectView {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bai_du_map;
    }


    @Override
    public void initView() {
        setTitle("路线规划功能");

    }

    @Override
    public BaiDuMapPresenter createPresenter() {
        return new BaiDuMapPresenter();
    }


    @Override
    public void addNewData(List list, int index, Object data, int tag) {

    }
}
