/*
 * Backs a list of UserBean items with rows inflated from adapter_circlefriends. convert sets no
 * view data, so every row shows the layout exactly as defined, whichever user it stands for.
 */
package elsatra.com.agricultural_report.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.bean.UserBean;

import java.util.List;

public class CircleFriendsAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {


    public CircleFriendsAdapter(Context context, @Nullable List<UserBean> data) {
        super(R.layout.adapter_circlefriends, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {

    }
}
