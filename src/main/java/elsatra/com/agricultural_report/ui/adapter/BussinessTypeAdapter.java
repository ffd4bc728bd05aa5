/*
 * Renders BusinessTypesBean items by putting each name into the bussiness_type_name view of
 * adapter_bussiness_type. It keeps no state of its own and ignores the Context it is given.
 */
package elsatra.com.agricultural_report.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.bean.BusinessTypesBean;

import java.util.List;

public class BussinessTypeAdapter extends BaseQuickAdapter<BusinessTypesBean, BaseViewHolder> {
    public BussinessTypeAdapter(Context context, @Nullable List<BusinessTypesBean> data) {
        super(R.layout.adapter_bussiness_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessTypesBean item) {
        helper.setText(R.id.bussiness_type_name, item.getName());
    }
}
