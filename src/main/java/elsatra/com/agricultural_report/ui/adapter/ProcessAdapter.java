/*
 * Binds ProcessesBean entries to adapter_process_type, placing each name in the
 * bussiness_type_name view. ProcessAdapter2 uses the same layout and view id for a different bean
 * type.
 */
package elsatra.com.agricultural_report.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.bean.ProcessesBean;

import java.util.List;

public class ProcessAdapter extends BaseQuickAdapter<ProcessesBean, BaseViewHolder> {
    public ProcessAdapter(Context context, @Nullable List<ProcessesBean> data) {
        super(R.layout.adapter_process_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProcessesBean item) {
        helper.setText(R.id.bussiness_type_name, item.getName());
    }
}
