/*
 * Shows each BankListBean as one row of text_bank_list holding only the account name. The Context
 * argument is accepted but never used; only the layout id and the list reach the base adapter.
 */
package elsatra.com.agricultural_report.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.bean.BankListBean;

import java.util.List;

public class BankListAdapter extends BaseQuickAdapter<BankListBean, BaseViewHolder> {
    public BankListAdapter(Context context, @Nullable List<BankListBean> data) {
        super(R.layout.text_bank_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean item) {
        helper.setText(R.id.zhanghu_name, item.getAccount_name());
    }
}
