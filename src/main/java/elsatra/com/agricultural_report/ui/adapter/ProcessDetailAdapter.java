/*
 * Renders each DetailsBean step of an approval flow: order, step name, approver, start time, audit
 * time and opinion. A Chinese status label is chosen from the audit flag.
 */
package elsatra.com.agricultural_report.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.bean.DetailsBean;

import java.util.List;

public class ProcessDetailAdapter extends BaseQuickAdapter<DetailsBean, BaseViewHolder> {

    public ProcessDetailAdapter(Context context, @Nullable List<DetailsBean> data) {
        super(R.layout.adapter_process_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsBean item) {
        // Appending "" turns the order into a String, so the CharSequence form of setText is used.
        // An order of 3 shows as "3".
        helper.setText(R.id.shenpishunxu, item.getAuditOrder() + "");
        helper.setText(R.id.shenpimingcheng, item.getAuditName());
        helper.setText(R.id.shenpiren, item.getAuditbyName());
        helper.setText(R.id.start_time, item.getAuditstartTime());
        helper.setText(R.id.shenpi_time, item.getAuditTime());
        helper.setText(R.id.shenpi_shuoming, item.getOpinion());
        // Only B, A and Y have a label. Any other flag, or none (switched on as "null"), clears
        // the status text, so a recycled view shows no earlier step's label.
        switch (String.valueOf(item.getAuditFlag())) {
            case "B":
                helper.setText(R.id.shenpizhuangtai, "审核中");
                break;
            case "A":
                helper.setText(R.id.shenpizhuangtai, "等待审核");
                break;
            case "Y":
                helper.setText(R.id.shenpizhuangtai, "审核通过");
                break;
            default:
                helper.setText(R.id.shenpizhuangtai, "");
                break;
        }
    }
}
