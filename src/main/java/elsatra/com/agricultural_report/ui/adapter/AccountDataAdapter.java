/*
 * Shows each AccountDataBean as a row with payee name, payee number and a checkbox that mirrors
 * the item's isselect flag. Toggling the box writes 1 or 0 back into the same bean, so the caller
 * reads selections from the data list rather than from the views.
 */
package elsatra.com.agricultural_report.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.bean.AccountDataBean;

import java.util.List;

public class AccountDataAdapter extends BaseQuickAdapter<AccountDataBean, BaseViewHolder> {
    public AccountDataAdapter(Context context, @Nullable List<AccountDataBean> data) {
        super(R.layout.text_account_data, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDataBean item) {
        helper.setText(R.id.name, item.getPayeeName());
        helper.setText(R.id.zhanghu, item.getPayeeNo());
        CheckBox checkBox = helper.getView(R.id.check);
        // detach the recycled view's listener so it does not update the previous item
        checkBox.setOnCheckedChangeListener(null);
        // Only the value 1 checks the box. Any other value, such as 0 or 2, shows it unchecked.
        if (item.getIsselect()==1){
            checkBox.setChecked(true);
        }
        else {
            checkBox.setChecked(false);
        }
        // The listener is attached after setChecked, so restoring state above cannot fire it. The
        // bean it captures is the one bound to this view on this call.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    item.setIsselect(1);
                }else {
                    item.setIsselect(0);
                }

            }
        });
    }
}
