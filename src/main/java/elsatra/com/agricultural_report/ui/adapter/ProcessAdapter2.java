/*
 * Lists DetailszmtypeBean.DataBean entries in the adapter_process_type layout it shares with
 * ProcessAdapter, showing each item's zhengming_type string in the bussiness_type_name text view.
 * The Context argument is unused.
 */
package elsatra.com.agricultural_report.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.bean.DetailszmtypeBean;

import java.util.List;

public class ProcessAdapter2 extends BaseQuickAdapter<DetailszmtypeBean.DataBean, BaseViewHolder> {
    public ProcessAdapter2(Context context, @Nullable List<DetailszmtypeBean.DataBean> data) {
        super(R.layout.adapter_process_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailszmtypeBean.DataBean item) {
        helper.setText(R.id.bussiness_type_name, item.getZhengming_type());
    }
}
