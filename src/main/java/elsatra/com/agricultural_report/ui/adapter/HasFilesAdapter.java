/*
 * Shows uploaded FilesBean images in adapter_files rows, each with a delete icon. Glide fetches
 * each image from UriUtils.image_url plus the current user's town, "/" and the file path,
 * center-crops it over a color placeholder and caches it on disk. Taps on the delete icon are
 * throttled to one per second and sent to DeleteImgListener with the row's position and bean. The
 * adapter never removes the item itself, and the listener must be set before the list is shown.
 */
package elsatra.com.agricultural_report.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.api.UriUtils;
import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.bean.FilesBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HasFilesAdapter extends BaseQuickAdapter<FilesBean, BaseViewHolder> {
    private DeleteImgListener deleteImgListener;

    public HasFilesAdapter(Context context, @Nullable List<FilesBean> data) {
        super(R.layout.adapter_files, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilesBean item) {
        ImageView iv = helper.getView(R.id.fiv);

        ImageView delIv = helper.getView(R.id.iv_del);
        // DiskCacheStrategy.ALL keeps both the downloaded source and the transformed result, so
        // binding the same image again can load from disk instead of the network.
        RequestOptions options = new RequestOptions()
                .centerCrop()//图片填充imageView，保持宽高比，剪切时居中显示，图片四边和imageView四边至少有一组边是重合的
                .placeholder(R.color.color_f6)//默认图片
                .diskCacheStrategy(DiskCacheStrategy.ALL);//磁盘缓存
        Glide.with(mContext)
                .load(UriUtils.image_url + UserInfo.getUser().getTown() + "/" + item.getFile_path())
                .apply(options)
                .into(iv);

        // throttleFirst forwards only the first tap in each one-second window, so a double tap
        // asks for one deletion.
        RxView.clicks(delIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // The position is read at tap time, so it reflects removals of earlier
                        // rows. It is -1 if this row is already leaving the list.
                        deleteImgListener.delete(helper.getAdapterPosition(), item);
                    }
                });
    }

    public DeleteImgListener getDeleteImgListener() {
        return deleteImgListener;
    }

    public void setDeleteImgListener(DeleteImgListener deleteImgListener) {
        this.deleteImgListener = deleteImgListener;
    }

    /**
     * The host implements this to remove the image. Despite its name, url carries the whole
     * FilesBean, not a string.
     */
    public interface DeleteImgListener {
        void delete(int position, FilesBean filesBean);
    }
}
