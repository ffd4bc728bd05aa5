/*
 * Collects a year-month and image attachments for a financial-disclosure filing and sends them
 * through the presenter. At start-up the screen asks for a filing code, and the reply stores
 * makeFinancialBean. Submit, attachment upload and file delete all pass that code back. Picking
 * images in the gallery base64-encodes each compressed file under a generated name and uploads
 * them together as one JSON array. The upload reply triggers a detail fetch, and that reply
 * replaces the uploaded-files list and clears the local picks. Submit sends the chosen year, the
 * month and the joined image names, and taps on the date, upload and submit views are throttled to
 * one per second.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.api.UriUtils;
import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.base.BaseActivity;
import elsatra.com.agricultural_report.bean.MakeFinancialBean;
import elsatra.com.agricultural_report.bean.PicBean;
import elsatra.com.agricultural_report.bean.ShenBaoDetailBean;
import elsatra.com.agricultural_report.presenter.activity.FinancialDisclosurepresenter;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.ui.adapter.GridImageAdapter;
import elsatra.com.agricultural_report.ui.adapter.HasFilesAdapter1;
import elsatra.com.agricultural_report.utils.FileUtils;
import elsatra.com.agricultural_report.utils.ToastUtil;
import elsatra.com.agricultural_report.view.EasyPickerView;
import elsatra.com.agricultural_report.view.MyDialog;
import elsatra.com.agricultural_report.view.PhotoLayoutManager;
import elsatra.com.agricultural_report.view.PopDialog;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Screen for a new financial-disclosure filing. Presenter replies arrive through addNewData, keyed
 * by tag: 0 the filing code, 1 submit done, 2 attachment upload done, 3 file deleted, 4
 * refreshed file list.
 */
public class FinancialDisclosureActivity extends BaseActivity<FinancialDisclosurepresenter> implements ArrayObjectView {
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.files_rv)
    RecyclerView filesRv;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.shangchuan)
    TextView shangchuan;
    @BindView(R.id.has_files_rv)
    RecyclerView hasFilesRv;
    @BindView(R.id.nav_left_text)
    ImageButton navLeftText;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.nav_right_text_button)
    TextView navRightTextButton;
    @BindView(R.id.nav_right_imge_button)
    ImageView navRightImgeButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Four-column vertical grid for the local picks shown in filesRv. manager1 is a separate
     * instance for hasFilesRv because a RecyclerView layout manager can be attached to only one
     * RecyclerView at a time.
     */
    PhotoLayoutManager manager = new PhotoLayoutManager(this, 4, OrientationHelper.VERTICAL, false);
    /**
     * Current gallery picks. Each gallery result replaces this list wholesale, and the list is
     * passed back as the preselection when the gallery opens again.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Generated upload names, kept index-aligned with selectList: imagename.get(i) names the
     * upload of selectList.get(i).
     */
    List<String> imagename = new ArrayList<>();
    List<PicBean> picBeans = new ArrayList<>();
    PhotoLayoutManager manager1 = new PhotoLayoutManager(this, 4, OrientationHelper.VERTICAL, false);
    private String currentyear;//当前年
    private String currentmonth;//当前月
    private HasFilesAdapter1 hasFilesAdapter;
    private List<ShenBaoDetailBean.FilesBean1> filesBeans = new ArrayList<>();
    /**
     * These hold picker indexes, not calendar values. 0 means the current year or month, and any
     * other value indexes yearlist or monlist.
     */
    private int year;
    private int month;
    private ArrayList yearlist;
    private ArrayList monlist;
    private PopDialog popDialog;
    /**
     * Set only by the tag 0 reply and never cleared in this class.
     */
    private MakeFinancialBean makeFinancialBean;

    @Override
    public void initView() {
        setTitleContent("新建财务公开申报");
        // Requests the filing code. Delete, submit and upload all need makeFinancialBean, which
        // stays null until the tag 0 reply arrives.
        presenter.makeFinancial(this);
        // The pattern "yyyy-M" leaves the month unpadded, so month three ends in "-3" rather than
        // "-03". The picker builds the same shape, which lets submitFinancial split either form on
        // the dash.
        String format = new SimpleDateFormat("yyyy-M").format(new Date());
        String[] split = format.split("-");
        currentyear = split[0];
        currentmonth = split[1];
        startTime.setText(format);

        // Throttling drops further taps within one second, so a double tap opens a single picker
        // dialog.
        RxView.clicks(startTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
               showData();
            }
        });
        hasFilesRv.setLayoutManager(manager1);
        hasFilesAdapter = new HasFilesAdapter1(this, filesBeans);
        // swapAdapter with true removes and recycles any views left from a previous adapter before
        // this one takes over.
        hasFilesRv.swapAdapter(hasFilesAdapter, true);
        hasFilesAdapter.bindToRecyclerView(hasFilesRv);

        hasFilesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                //为dialog加载自定义View
                View review = View.inflate(FinancialDisclosureActivity.this, R.layout.pop_image, null);
                // Each tap builds a new dialog and overwrites the popDialog field, so earlier
                // dialogs are not kept.
                popDialog = new PopDialog.Builder(FinancialDisclosureActivity.this)
                        .create(review);
                Window window = popDialog.getWindow();
                //设置dialog显示位置
                window.setGravity(Gravity.CENTER);
                Display d = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = window.getAttributes();
                // Sizes the preview to 70% of screen height and 90% of width; for example, a
                // 1000x2000 display gives a 900x1400 window.
                lp.height = (int) (d.getHeight() * 0.70);
                lp.width = (int) (d.getWidth() * 0.90);
                window.setAttributes(lp);
                PhotoView photoView = review.findViewById(R.id.image);

                // The image URL is the base image address, then the user's town, a slash and the
                // file's stored path.
                Glide.with(FinancialDisclosureActivity.this).load(UriUtils.image_url + UserInfo.getUser().getTown() + "/" + filesBeans.get(position).getFile_path()).into(photoView);
                popDialog.show();

            }
        });


        hasFilesAdapter.setDeleteImgListener(new HasFilesAdapter1.DeleteImgListener() {
            @Override
            public void delete(int itemPosition, ShenBaoDetailBean.FilesBean1 filesBean) {

                // Uses makeFinancialBean without a null check, so this assumes the tag 0 reply has
                // already arrived. itemPosition comes back as index with tag 3.
                presenter.delfile(FinancialDisclosureActivity.this, makeFinancialBean.getCode(), filesBean, itemPosition);
            }
        });

        RxView.clicks(submit).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // Submit runs only from the right-hand button of this confirmation dialog;
                        // the left button just closes it.
                        new MyDialog(FinancialDisclosureActivity.this, "提示", "确实要提交表单吗?", "取消", "是的", false) {
                            @Override
                            public void onRight() {
                                super.onRight();
                                submitFinancial();

                            }

                            @Override
                            public void onLeft() {
                                super.onLeft();
                            }
                        }.show();

                    }
                });
        filesRv.setLayoutManager(manager);

        gridImageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        gridImageAdapter.setList(selectList);
        filesRv.setAdapter(gridImageAdapter);
        // Fixed size and disabled nested scrolling make the grid move with its parent instead of
        // scrolling on its own.
        filesRv.setHasFixedSize(true);
        filesRv.setNestedScrollingEnabled(false);
        gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes selectList directly. Only image items open the external
                // preview, and other media types are ignored.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(FinancialDisclosureActivity.this).externalPicturePreview(position, selectList);
                            break;
                    }
                }
            }
        });
        // Opens the gallery with up to 10 images, camera allowed, compressed output and the
        // current picks preselected. The result comes back to onActivityResult under request code
        // 1569.
        RxView.clicks(shangchuan).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // 进入相册
                PictureSelector.create(FinancialDisclosureActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(10)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .compress(true)
                        .synOrAsy(true)
                        .glideOverride(160, 160)
                        .hideBottomControls(true)
                        .selectionMedia(selectList)
                        .cropCompressQuality(10)
                        .minimumCompressSize(100)
                        .forResult(1569);
            }
        });
    }

    /**
     * Joins the server-side image names with commas, e.g. ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg".
     * After the tag 4 reply clears imagename, this sends an empty string.
     */
    private void submitFinancial() {
        String imagenames = "";
        for (int i = 0; i < imagename.size(); i++) {
            if (i == 0) {
                imagenames += imagename.get(i);
            } else {
                imagenames += "," + imagename.get(i);
            }
        }
        // The date text always has the form year-month, so split[0] is the year and split[1] is
        // the month.
        String s = startTime.getText().toString().trim();
        String[] split = s.split("-");


        // Without a filing code nothing is sent, and only a toast is shown.
        if(makeFinancialBean!=null){
            presenter.submitFinancial(FinancialDisclosureActivity.this, imagenames, makeFinancialBean.getCode(), split[0], split[1]);
        }else{
            ToastUtil.showLongToast("获取单号失败,请检查网络设置!");
        }

    }

    private PicBean picBean;
    private GridImageAdapter gridImageAdapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 1569:
                // A cancelled gallery leaves the previous picks, names and uploads untouched.
                if (resultCode != RESULT_OK) {
                    break;
                }
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                // The adapter is handed the new list object, because selectList now points to the
                // freshly returned list.
                gridImageAdapter.setList(selectList);
                gridImageAdapter.notifyDataSetChanged();
                // Names are rebuilt for the whole returned selection every time, not only for new
                // picks.
                imagename.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    // The clock reading and i are added as numbers before ".jpg" is appended, so a
                    // reading of 1000 at i = 2 yields "1002.jpg". The clock is read on each pass,
                    // so names from one batch can skip values.
                    imagename.add(System.currentTimeMillis() + i + ".jpg");
                }
                List<PicBean> list = new ArrayList<>();
                list.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decodes the compressed copy, not the original file, so the upload carries
                    // the compressed image.
                    Bitmap bitmap = BitmapFactory.decodeFile(selectList.get(i).getCompressPath(), options);
                    picBean = new PicBean();
                    picBean.setImage_name(imagename.get(i));
                    picBean.setImageStr(FileUtils.Bitmap2StrByBase64(bitmap));
                    picBean.setP_town(UserInfo.getUser().getTown());
                    list.add(picBean);
                }
                Gson gson = new Gson();
                // All pictures go as one JSON array in a single submitFuJian call, together with
                // the filing code.
                String json = gson.toJson(list);
                if (makeFinancialBean != null) {
                    presenter.submitFuJian(FinancialDisclosureActivity.this, json,makeFinancialBean.getCode());
                } else {
                    ToastUtil.showLongToast("获取单号失败,请检查网络设置!");
                }

                break;
        }
    }


    @Override
    public void addNewData(List list, int index, Object data, int tag) {
        switch (tag) {
            case 0:
                // Stores the code. Until this runs, submit and upload only show a toast.
                makeFinancialBean = (MakeFinancialBean) data;
                break;
            case 1:
                ToastUtil.showLongToast("单据上传成功!");
                // Closes the screen once the filing is accepted.
                finish();
                break;
            case 2:
                ToastUtil.showLongToast("附件上传成功!");
                // Fetches the filing detail again; the refreshed file list comes back as tag 4.
                presenter.getgongkaidetail(this, makeFinancialBean.getCode());
                break;
            case 3:
                // For this code, index carries the item position that was passed to delfile.
                hasFilesAdapter.remove(index);
                break;
            case 4:
                // Replaces the shown server files with the fetched list and drops the local picks
                // and their names. The uploaded images thus move from the pick grid to the
                // uploaded list.
                ShenBaoDetailBean shenBaoDetailBean = (ShenBaoDetailBean) data;
                filesBeans.clear();
                imagename.clear();
                filesBeans.addAll(shenBaoDetailBean.getFiles());
                hasFilesAdapter.notifyDataSetChanged();
                selectList.clear();
                gridImageAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public FinancialDisclosurepresenter createPresenter() {
        return new FinancialDisclosurepresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through FinancialDisclosureActivity_ViewBinding, which looks
        // the views up under the window's decor view.
        ButterKnife.bind(this);
    }

    private void showData() {
        // Reset here so that confirming without scrolling either picker keeps the current year and
        // month.
        year = 0;
        month = 0;
        //为dialog加载自定义View
        View review = View.inflate(this, R.layout.pop_birdth_choice, null);
        final PopDialog popDialog = new PopDialog.Builder(this)
                .create(review);
        Window window = popDialog.getWindow();
        //设置dialog显示位置
        window.setGravity(Gravity.BOTTOM);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The picker appears as a bottom sheet at full width and 40% of screen height.
        lp.height = (int) (d.getHeight() * 0.40);
        lp.width = d.getWidth();
        window.setAttributes(lp);
        // The year picker epv_y is bound to id epv_h and the month picker epv_m to id epv_y.
        EasyPickerView epv_y = review.findViewById(R.id.epv_h);
        EasyPickerView epv_m = review.findViewById(R.id.epv_y);
        TextView quxiao = review.findViewById(R.id.quxiao);
        TextView queding = review.findViewById(R.id.queding);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popDialog.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popDialog.dismiss();
                String s = "";
                // Index 0 of each list is the placeholder entry and maps to the current value; any
                // other index reads the list.
                if (year == 0) {
                    s += currentyear;
                } else {
                    s += yearlist.get(year);
                }
                s += "-";
                if (month == 0) {
                    s += currentmonth;
                } else {
                    s += monlist.get(month);
                }

                startTime.setText(s);
            }
        });

        // monlist index i holds month i for i from 1 to 12, so a picked index equals the month
        // number.
        monlist = new ArrayList();
        monlist.add("当前");
        for (int x = 1; x < 13; x++) {
            monlist.add(x + "");
        }
        epv_m.setDataList(monlist);
        epv_m.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollFinished(int currentItem) {
                monlist.get(currentItem).toString();
                month = currentItem;
            }

            @Override
            public void onScrollChanged(int i) {

            }
        });

        // For current year Y, yearlist is the placeholder followed by Y-1, Y, Y+1 and Y+2, so
        // index 2 picks Y.
        yearlist = new ArrayList();
        yearlist.add("当前");
        for (int j = -1; j < 3; j++) {
            yearlist.add(Integer.parseInt(currentyear) + j + "");
        }

        epv_y.setDataList(yearlist);
        epv_y.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollFinished(int currentItem) {
                // Stores the index, not the year; the confirm handler turns it into text.
                year = currentItem;


            }

            @Override
            public void onScrollChanged(int i) {

            }
        });
        popDialog.show();

    }

    /**
     * Uses the same gallery setup as the upload button, reached from the grid's add tile, with
     * results also arriving under request code 1569.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(FinancialDisclosureActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(10)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)

                    .compress(true)
                    .synOrAsy(true)

                    .glideOverride(160, 160)
                    .hideBottomControls(true)
                    .selectionMedia(selectList)
                    .cropCompressQuality(10)
                    .minimumCompressSize(100)
                    .forResult(1569);
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_financial_disclosure;
    }

}
