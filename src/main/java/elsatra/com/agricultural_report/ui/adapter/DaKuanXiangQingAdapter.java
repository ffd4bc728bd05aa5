/*
 * Shows the full details of each RealAccountBean payment record: payee name, amount, phone, card
 * number, bank name and remarks. Each value is copied straight into its own text view of
 * adapter_dakuan_list, with no labels and no row actions, so the list is display only.
 */
package elsatra.com.agricultural_report.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.bean.RealAccountBean;

import java.util.List;

public class DaKuanXiangQingAdapter extends BaseQuickAdapter<RealAccountBean, BaseViewHolder> {
    public DaKuanXiangQingAdapter(Context context, @Nullable List<RealAccountBean> data) {
        super(R.layout.adapter_dakuan_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RealAccountBean item) {
        helper.setText(R.id.shoukuan_name, item.getPay_User_name());
        helper.setText(R.id.shoukuan_money, item.getPay_amt());
        helper.setText(R.id.shoukuan_phone, item.getPay_user_phone());
        helper.setText(R.id.shoukuan_account_number, item.getPay_user_card_no());
        helper.setText(R.id.account_number_bank, item.getPay_user_bank_name());
        helper.setText(R.id.shoukuan_remarks, item.getRemarks());

    }
}
