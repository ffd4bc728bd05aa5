/*
 * Renders ApplyBean entries as list rows showing code, apply type name, record time and pname,
 * plus a status badge chosen from the capital flag. Each known flag letter maps to its own mipmap
 * image, and an empty, missing or unknown flag hides the badge.
 */
package elsatra.com.agricultural_report.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.bean.ApplyBean;

import java.util.List;

public class ApplyListAdapter extends BaseQuickAdapter<ApplyBean, BaseViewHolder> {

    public ApplyListAdapter(Context context, @Nullable List<ApplyBean> data) {
        super(R.layout.adapter_apply_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyBean item) {
        helper.setText(R.id.bill_code, item.getCode());
        helper.setText(R.id.bill_title, item.getApplyTypeName());
        helper.setText(R.id.apply_date, item.getRocordTime());
        helper.setText(R.id.apply_area, item.getPname());
        ImageView imageView = helper.getView(R.id.bill_flag);

        // A null flag is switched on as "null"; it and any value outside the listed cases, such
        // as "Z", hide the badge like an empty flag, so a recycled view keeps no earlier badge.
        switch (String.valueOf(item.getCapitalFlag())) {
            // Every visible case sets VISIBLE again, because a recycled view may have been hidden
            // earlier by the empty-flag case.
            case "A": {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.wtj);
            }
            break;
            case "C": {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.xiugai);
            }
            break;
            case "B": {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.spz);
            }
            break;
            case "N": {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.weitongguo);
            }
            break;
            case "Y": {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.sptg);
            }
            break;
            // GONE removes the badge from layout, so it takes no space, not just hidden pixels.
            case "":
            default: {
                imageView.setVisibility(View.GONE);
            }
            break;
        }

    }
}
