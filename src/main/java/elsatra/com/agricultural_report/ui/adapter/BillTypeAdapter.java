/*
 * Lists the nested BillTypeBean entries of an AccountTypeBean, writing each one's bill type string
 * into the single text view of text_layout. The Context parameter is unused; only the layout id
 * and data list go to the base adapter.
 */
package elsatra.com.agricultural_report.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.bean.AccountTypeBean;

import java.util.List;

public class BillTypeAdapter extends BaseQuickAdapter<AccountTypeBean.DataBean.BillTypeBean, BaseViewHolder> {
    public BillTypeAdapter(Context context, @Nullable List<AccountTypeBean.DataBean.BillTypeBean> data) {
        super(R.layout.text_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountTypeBean.DataBean.BillTypeBean item) {
        helper.setText(R.id.text_view, item.getBilltype());
    }
}
