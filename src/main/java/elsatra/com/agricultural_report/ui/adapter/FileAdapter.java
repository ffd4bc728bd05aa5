/*
 * Loads each FilesBean image with Glide into the image view of adapter_file. The URL is
 * UriUtils.image_url, then the signed-in user's town from UserInfo, then "/" and the file path,
 * for example base + town + "/" + "a.jpg". mContext comes from the base adapter.
 */
package elsatra.com.agricultural_report.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.api.UriUtils;
import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.bean.FilesBean;

import java.util.List;

public class FileAdapter extends BaseQuickAdapter<FilesBean, BaseViewHolder> {
    public FileAdapter(Context context, @Nullable List<FilesBean> data) {
        super(R.layout.adapter_file, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilesBean item) {
        ImageView iv = helper.getView(R.id.imageview);

        Glide.with(mContext)
                .load(UriUtils.image_url + UserInfo.getUser().getTown() + "/" + item.getFile_path())
                .into(iv);

    }
}
