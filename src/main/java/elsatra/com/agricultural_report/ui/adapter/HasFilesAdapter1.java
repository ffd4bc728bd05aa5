/*
 * Works like HasFilesAdapter but for ShenBaoDetailBean.FilesBean1 items, showing each image with a
 * delete icon and reporting throttled delete taps to DeleteImgListener. Like HasFilesAdapter,
 * Glide fetches each image from UriUtils.image_url plus the user's town, "/" and the file path.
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
import elsatra.com.agricultural_report.bean.ShenBaoDetailBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HasFilesAdapter1 extends BaseQuickAdapter<ShenBaoDetailBean.FilesBean1, BaseViewHolder> {
    private DeleteImgListener deleteImgListener;

    public HasFilesAdapter1(Context context, @Nullable List<ShenBaoDetailBean.FilesBean1> data) {
        super(R.layout.adapter_files, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShenBaoDetailBean.FilesBean1 item) {
        ImageView iv = helper.getView(R.id.fiv);
        ImageView delIv = helper.getView(R.id.iv_del);
        // The options are rebuilt on every bind. With DiskCacheStrategy.ALL, both the source data
        // and the cropped result are written to disk, so scrolling back to a row avoids a second
        // fetch.
        RequestOptions options = new RequestOptions()
                .centerCrop()//图片填充imageView，保持宽高比，剪切时居中显示，图片四边和imageView四边至少有一组边是重合的
                .placeholder(R.color.color_f6)//默认图片
                .diskCacheStrategy(DiskCacheStrategy.ALL);//磁盘缓存
        Glide.with(mContext)
                .load(UriUtils.image_url + UserInfo.getUser().getTown() + "/" + item.getFile_path())
                .apply(options)
                .into(iv);

        // Only the first tap in any one-second window gets through, which keeps a fast double tap
        // from requesting two deletions of the same image.
        RxView.clicks(delIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // The adapter position is taken when the tap arrives, not when the row was
                        // bound. It is -1 if the row is being removed. deleteImgListener must
                        // already be set.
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
     * The host implements this to remove the tapped image. It receives the row's position and the
     * whole FilesBean1 item.
     */
    public interface DeleteImgListener {
        void delete(int position, ShenBaoDetailBean.FilesBean1 filesBean);
    }
}
