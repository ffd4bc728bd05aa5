/*
 * The footer under the bill lists while they load more: "加载中...", "加载失败" or "没有更多了"
 * (layout view_load_more).
 */
package elsatra.com.agricultural_report.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import elsatra.com.agricultural_report.R;

public class MyLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
