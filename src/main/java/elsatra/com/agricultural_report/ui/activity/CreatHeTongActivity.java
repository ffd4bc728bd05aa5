/*
 * Runs the screen that creates a new contract pre-review bill or edits an existing one, and sends
 * it to the presenter either as a plain save or as save-and-submit. The screen is in edit mode
 * when the launching intent carries a "billDetailBean" extra; otherwise it waits for the page data
 * requested by addpage. Every presenter result arrives in addNewData, keyed by tag: 0 page data, 1
 * bill saved, 2 attachments uploaded, 3 attachment deleted, 4 refreshed bill detail. Picked images
 * are uploaded as soon as the picker returns. After that upload the bill is fetched again, so the
 * server's file list replaces the picked-image grid. The fields code, addNewHeTongBean and
 * heTongDetailBean are shared by these paths, and the type pickers and new-bill saves depend on
 * page data having arrived first.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import elsatra.com.agricultural_report.bean.AddNewHeTongBean;
import elsatra.com.agricultural_report.bean.BusinessTypesBean;
import elsatra.com.agricultural_report.bean.FilesBean;
import elsatra.com.agricultural_report.bean.HeTongDetailBean;
import elsatra.com.agricultural_report.bean.PicBean;
import elsatra.com.agricultural_report.bean.ProcessesBean;
import elsatra.com.agricultural_report.presenter.activity.CreatHeTongPresenter;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.ui.adapter.BussinessTypeAdapter;
import elsatra.com.agricultural_report.ui.adapter.GridImageAdapter;
import elsatra.com.agricultural_report.ui.adapter.HasFilesAdapter;
import elsatra.com.agricultural_report.ui.adapter.ProcessAdapter;
import elsatra.com.agricultural_report.utils.FileUtils;
import elsatra.com.agricultural_report.utils.ToastUtil;
import elsatra.com.agricultural_report.view.MyDialog;
import elsatra.com.agricultural_report.view.PhotoLayoutManager;
import elsatra.com.agricultural_report.view.PopDialog;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements ArrayObjectView so the presenter can deliver every request's result through
 * addNewData, which tells the results apart by the tag argument.
 */
public class CreatHeTongActivity extends BaseActivity<CreatHeTongPresenter> implements ArrayObjectView {
    @BindView(R.id.has_files_rv)
    RecyclerView hasFilesRv;
    @BindView(R.id.hetong_leixing)
    TextView hetongLeixing;
    @BindView(R.id.choice_leixing)
    TextView choiceLeixing;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.work_area)
    TextView workArea;
    @BindView(R.id.hetong_name)
    EditText hetongName;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.jiafang)
    EditText jiafang;
    @BindView(R.id.yifang)
    EditText yifang;
    @BindView(R.id.files_rv)
    RecyclerView filesRv;
    @BindView(R.id.shangchuan)
    TextView shangchuan;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.commit)
    Button commit;

    /**
     * The chosen contract type. It stays null until the user picks one or edit mode builds one,
     * and the save and submit checks refuse to continue while it is null.
     */
    private BusinessTypesBean businessTypesBean;
    /**
     * The chosen application type, from the process picker or from edit-mode data. Its code is
     * what saveBills sends as the process code.
     */
    private ProcessesBean processesBean;
    /**
     * Page data from the tag 0 reply. It holds the new bill's code, the area name and both picker
     * lists, so the pickers refuse to open and new-bill saves cannot get a code until it is set.
     */
    private AddNewHeTongBean addNewHeTongBean;
    /**
     * year, month and day hold the date shown in the date popup, with month zero-based as
     * DatePicker uses it. Both date fields share them, so opening the end-time picker starts from
     * the date last chosen for the start time.
     */
    private int year;
    private int month;
    private int day;
    private PopupWindow popupWindow;

    /**
     * Non-null only in edit mode. It is first read from the intent and later replaced by each tag
     * 4 reply.
     */
    private HeTongDetailBean heTongDetailBean;

    /**
     * Backing list of hasFilesAdapter, holding files already stored on the server. It is cleared
     * and refilled in place so the adapter keeps seeing the same list object.
     */
    private List<FilesBean> filesBeans = new ArrayList<>();
    private HasFilesAdapter hasFilesAdapter;
    /**
     * Grid layout with 4 columns for the existing-files list. Each RecyclerView gets its own
     * manager because one LayoutManager cannot be attached to two RecyclerViews.
     */
    PhotoLayoutManager manager1 = new PhotoLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);

    PhotoLayoutManager manager = new PhotoLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
    /**
     * Images picked in the selector. The list is passed back to the selector through
     * selectionMedia, so earlier picks show as already selected when it reopens.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter gridImageAdapter;
    /**
     * Generated upload names, index-aligned with selectList. The same names are joined into the
     * filenames string that saveBills sends with the bill.
     */
    List<String> imagename = new ArrayList<>();
    private PicBean picBean;
    /**
     * Bill code used for attachment uploads and for the refetch after an upload. It comes from the
     * edited bill or from the tag 0 page data.
     */
    private String code;

    /**
     * The most recently built dialog. Each item listener dismisses whatever dialog is stored here.
     */
    private PopDialog popDialog;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_creat_he_tong;
    }

    @Override
    public CreatHeTongPresenter createPresenter() {
        return new CreatHeTongPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1569:
                if (resultCode == RESULT_OK) {
                    // Replaces the selection with the picker's full result rather than appending
                    // to it, because the picker was opened with the previous selection already
                    // marked.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    gridImageAdapter.setList(selectList);
                    gridImageAdapter.notifyDataSetChanged();
                    imagename.clear();
                    for (int i = 0; i < selectList.size(); i++) {
                        // The long millisecond value and the int index are added numerically
                        // before ".jpg" is appended. For example, 1000 ms with index 2 gives
                        // "1002.jpg", so names differ within one batch.
                        imagename.add(System.currentTimeMillis() + i + ".jpg");
                    }
                    List<PicBean> list = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        BitmapFactory.Options option = new BitmapFactory.Options();
                        // Reads the compressed copy, which exists because the picker is opened
                        // with compress(true). The default Options decode the bitmap at full size.
                        Bitmap bitmap = BitmapFactory.decodeFile(selectList.get(i).getCompressPath(), option);
                        picBean = new PicBean();
                        picBean.setImage_name(imagename.get(i));
                        // Each picture travels as a Base64 string, together with its generated
                        // name and the user's town, inside one JSON array.
                        picBean.setImageStr(FileUtils.Bitmap2StrByBase64(bitmap));
                        picBean.setP_town(UserInfo.getUser().getTown());
                        list.add(picBean);
                    }
                    Gson gson = new Gson();
                    String json = gson.toJson(list);
                    // A successful upload comes back as tag 2, which triggers a refetch of the
                    // bill.
                    presenter.submitFuJian(this, json, code);
                }
                break;
        }
    }

    @Override
    public void initView() {
        // Seeds the date popup with today, so the first popup opens on the current date.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);


        hasFilesRv.setLayoutManager(manager1);
        hasFilesAdapter = new HasFilesAdapter(this, filesBeans);
        // swapAdapter with true drops any views recycled from a previous adapter.
        // bindToRecyclerView lets the quick adapter reach its RecyclerView for item clicks and
        // removals.
        hasFilesRv.swapAdapter(hasFilesAdapter, true);
        hasFilesAdapter.bindToRecyclerView(hasFilesRv);
        hasFilesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {//查看大图
                View popView = View.inflate(CreatHeTongActivity.this, R.layout.pop_image, null);
                popDialog = new PopDialog.Builder(CreatHeTongActivity.this).create(popView);
                Window window = popDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                WindowManager windowManager = getWindowManager();
                Display display = windowManager.getDefaultDisplay();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.height = (int) (display.getHeight() * 0.7);
                lp.width = (int) (display.getWidth() * 0.9);
                window.setAttributes(lp);
                PhotoView imageView = popView.findViewById(R.id.image);
                // The image address is image_url, then the user's town, a slash and the file's
                // stored path. The position indexes filesBeans, the adapter's own list.
                Glide.with(CreatHeTongActivity.this).load(UriUtils.image_url + UserInfo.getUser().getTown() + "/" + filesBeans.get(position).getFile_path()).into(imageView);
                popDialog.show();

            }
        });
        hasFilesAdapter.setDeleteImgListener(new HasFilesAdapter.DeleteImgListener() {
            @Override
            public void delete(int position, FilesBean filesBean) {
                // The presenter reports success as tag 3 with this same position, and addNewData
                // then removes that row.
                presenter.delfile(CreatHeTongActivity.this, heTongDetailBean.getCode(), filesBean, position);
            }
        });

        filesRv.setLayoutManager(manager);
        gridImageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        gridImageAdapter.setList(selectList);
        filesRv.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against an empty list. Only image entries open the preview, and any other
                // media type is ignored.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    if (mediaType == PictureConfig.TYPE_IMAGE) {
                        // 预览图片
                        PictureSelector.create(CreatHeTongActivity.this).externalPicturePreview(position, selectList);
                    }
                }
            }
        });
        // Requests the page data. The reply comes as tag 0 and sets addNewHeTongBean, the area
        // text and, for a new bill, code.
        presenter.addpage(this);

        // Edit mode fills every form field from the passed bill, so a save without changes resends
        // the stored values.
        if (getIntent() != null && getIntent().hasExtra("billDetailBean")) {
            setTitleContent("修改合同预审单");
            heTongDetailBean = getIntent().getParcelableExtra("billDetailBean");
            // Uploads go to the edited bill, even before the page data has answered.
            code = heTongDetailBean.getCode();
            // The contract type is rebuilt from the bill's business name alone, which fills its
            // code, name and type. saveBills later sends that code as the business type code.
            businessTypesBean = new BusinessTypesBean();
            businessTypesBean.setCode(heTongDetailBean.getBusinessName());
            businessTypesBean.setName(heTongDetailBean.getBusinessName());
            businessTypesBean.setType(heTongDetailBean.getBusinessName());
            hetongLeixing.setText(heTongDetailBean.getBusinessName());
            // Unlike the contract type, the application type keeps a separate code and name from
            // the bill.
            processesBean = new ProcessesBean();
            processesBean.setCode(heTongDetailBean.getProcessCode());
            processesBean.setName(heTongDetailBean.getProcessName());
            processesBean.setType(heTongDetailBean.getProcessName());
            choiceLeixing.setText(heTongDetailBean.getProcessName());
            content.setText(heTongDetailBean.getContent());
            // Places the cursor after the loaded text so editing continues at the end.
            content.setSelection(content.getText().toString().length());
            workArea.setText("区域: " + heTongDetailBean.getPname());
            money.setText(heTongDetailBean.getAccount());
            hetongName.setText(heTongDetailBean.getName());
            startTime.setText(heTongDetailBean.getStartTime());
            endTime.setText(heTongDetailBean.getEndTime());
            jiafang.setText(heTongDetailBean.getContractA());
            yifang.setText(heTongDetailBean.getContractB());
            filesBeans.clear();
            filesBeans.addAll(heTongDetailBean.getFiles());
            hasFilesAdapter.notifyDataSetChanged();
        } else {
            setTitleContent("新建合同预审单");
        }

        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // double tap cannot open two dialogs or start two saves.
        RxView.clicks(hetongLeixing)
                .throttleFirst(1, TimeUnit.SECONDS)//设置每隔1秒发送一次数据给订阅者
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        showChoiceYeWuPop();
                    }
                });

        RxView.clicks(choiceLeixing)
                .throttleFirst(1, TimeUnit.SECONDS)//设置每隔1秒发送一次数据给订阅者
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        showChoiceShenQingPop();
                    }
                });

        RxView.clicks(startTime)
                .throttleFirst(1, TimeUnit.SECONDS)//设置每隔1秒发送一次数据给订阅者
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        setTime(startTime);
                    }
                });

        RxView.clicks(endTime)
                .throttleFirst(1, TimeUnit.SECONDS)//设置每隔1秒发送一次数据给订阅者
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        setTime(endTime);
                    }
                });

        // Runs the field checks in order and stops at the first failure with its own toast. The
        // application type is checked before the contract type, and the amount is only checked for
        // emptiness.
        RxView.clicks(save)
                .throttleFirst(1, TimeUnit.SECONDS)//设置每隔1秒发送一次数据给订阅者
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        final String inputmessage = content.getText().toString().trim();
                        final String name = hetongName.getText().toString().trim();
                        final String jine = money.getText().toString().trim();
                        final String starttime = startTime.getText().toString().trim();
                        final String endtime = endTime.getText().toString().trim();
                        final String jiafang1 = jiafang.getText().toString().trim();
                        final String yifang1 = yifang.getText().toString().trim();
                        if (processesBean == null) {
                            ToastUtil.showLongToast("请选择申请类型！");
                            return;
                        }
                        if (businessTypesBean == null) {
                            ToastUtil.showLongToast("请选择合同类型！");
                            return;
                        }
                        if (TextUtils.isEmpty(inputmessage)) {
                            ToastUtil.showLongToast("请输入合同内容");
                            return;
                        }
                        if (TextUtils.isEmpty(name)) {
                            ToastUtil.showLongToast("请输入合同名称");
                            return;
                        }
                        if (TextUtils.isEmpty(jine)) {
                            ToastUtil.showLongToast("请输入金额");
                            return;
                        }
                        if (TextUtils.isEmpty(starttime)) {
                            ToastUtil.showLongToast("请选择开始时间");
                            return;
                        }
                        if (TextUtils.isEmpty(endtime)) {
                            ToastUtil.showLongToast("请选择结束时间");
                            return;
                        }
                        if (TextUtils.isEmpty(jiafang1)) {
                            ToastUtil.showLongToast("请输入甲方姓名");
                            return;
                        }
                        if (TextUtils.isEmpty(yifang1)) {
                            ToastUtil.showLongToast("请输入乙方姓名");
                            return;
                        }
                        // The right button, "是的", saves with type 1. The left button only closes
                        // the dialog.
                        new MyDialog(CreatHeTongActivity.this, "提示", "您确定要保存吗?", "取消", "是的", false) {
                            @Override
                            public void onRight() {
                                super.onRight();
                                saveBills(1, name, jine, starttime, endtime, jiafang1, yifang1, inputmessage);
                            }

                            @Override
                            public void onLeft() {
                                super.onLeft();
                            }
                        }.show();
                    }
                });
        // Runs the same checks as save, but a confirmed dialog calls saveBills with type 0, which
        // selects save-and-submit.
        RxView.clicks(commit)
                .throttleFirst(1, TimeUnit.SECONDS)//设置每隔1秒发送一次数据给订阅者
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        final String inputmessage = content.getText().toString().trim();
                        final String name = hetongName.getText().toString().trim();
                        final String jine = money.getText().toString().trim();
                        final String starttime = startTime.getText().toString().trim();
                        final String endtime = endTime.getText().toString().trim();
                        final String jiafang1 = jiafang.getText().toString().trim();
                        final String yifang1 = yifang.getText().toString().trim();
                        if (processesBean == null) {
                            ToastUtil.showLongToast("请选择申请类型！");
                            return;
                        }
                        if (businessTypesBean == null) {
                            ToastUtil.showLongToast("请选择合同类型！");
                            return;
                        }
                        if (TextUtils.isEmpty(inputmessage)) {
                            ToastUtil.showLongToast("请输入合同内容");
                            return;
                        }
                        if (TextUtils.isEmpty(name)) {
                            ToastUtil.showLongToast("请输入合同名称");
                            return;
                        }
                        if (TextUtils.isEmpty(jine)) {
                            ToastUtil.showLongToast("请输入金额");
                            return;
                        }
                        if (TextUtils.isEmpty(starttime)) {
                            ToastUtil.showLongToast("请选择开始时间");
                            return;
                        }
                        if (TextUtils.isEmpty(endtime)) {
                            ToastUtil.showLongToast("请选择结束时间");
                            return;
                        }
                        if (TextUtils.isEmpty(jiafang1)) {
                            ToastUtil.showLongToast("请输入甲方姓名");
                            return;
                        }
                        if (TextUtils.isEmpty(yifang1)) {
                            ToastUtil.showLongToast("请输入乙方姓名");
                            return;
                        }
                        new MyDialog(CreatHeTongActivity.this, "提示", "您确定要提交吗?", "取消", "是的", false) {
                            @Override
                            public void onRight() {
                                super.onRight();
                                saveBills(0, name, jine, starttime, endtime, jiafang1, yifang1, inputmessage);
                            }

                            @Override
                            public void onLeft() {
                                super.onLeft();
                            }
                        }.show();
                    }
                });


        // Opens the same picker configuration as the grid's add tile. Both return through request
        // code 1569.
        RxView.clicks(shangchuan)
                .throttleFirst(1, TimeUnit.SECONDS)//设置每隔1秒发送一次数据给订阅者
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        PictureSelector.create(CreatHeTongActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(10)// 最大图片选择数量 int
                                .minSelectNum(1)// 最小选择数量 int
                                .imageSpanCount(4)// 每行显示个数 int
                                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                .previewImage(true)// 是否可预览图片 true or false
                                .isCamera(true)// 是否显示拍照按钮 true or false
                                .isZoomAnim(true)// 图片列表点击 缩放效果
                                .compress(true)// 是否压缩 true or false
                                .synOrAsy(true)//同步true或异步false 压缩
                                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                .hideBottomControls(true)// 隐藏uCrop工具栏
                                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                                .cropCompressQuality(10)// 裁剪压缩质量 int
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .forResult(1569);//结果回调onActivityResult code
                    }
                });
    }

    /**
     * 设置时间
     *
     * @param textViewTime
     */
    private void setTime(final TextView textViewTime) {

        // Snapshot of the shared date. Cancel restores it, so scrolling the picker and then
        // cancelling leaves the next popup on the previous date.
        final int year_temp = year;
        final int month_temp = month;
        final int day_temp = day;

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.date_picker, null);
        DatePicker datePicker = view.findViewById(R.id.date_picker);
        Button confirm = view.findViewById(R.id.confirm);
        Button cancel = view.findViewById(R.id.cancel);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the shared fields, not the picker, which onDateChanged keeps in step.
                // Month is shifted from zero-based and nothing is zero-padded, so a month index of
                // 0 and day 5 produce year-1-5.
                textViewTime.setText(year + "-" + (month + 1) + "-" + day);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                year = year_temp;
                month = month_temp;
                day = day_temp;
            }
        });

        // The listener's parameters shadow the fields, so the fields are assigned through
        // CreatHeTongActivity.this.
        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                CreatHeTongActivity.this.year = year;
                CreatHeTongActivity.this.month = monthOfYear;
                CreatHeTongActivity.this.day = dayOfMonth;
            }
        });
        // 创建一个PopuWidow对象
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.input_rect_white));
        // 设置动画
        popupWindow.setAnimationStyle(R.style.popWindow_animation);
        // Anchors the popup to the bottom of the root layout at full width.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The flag type selects save (1) or save and submit (any other value). The images are sent as a
     * comma-joined string of names. For example, ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg", and no
     * images gives "".
     */
    private void saveBills(int type, String name, String jine, String starttime, String endtime, String jiafang, String yifang, String inputmessage) {
        // Builds the comma-joined list by putting a comma only before entries after the first.
        String filenames = "";
        for (int j = 0; j < imagename.size(); j++) {
            if (j == 0) {
                filenames += imagename.get(j);
            } else {
                filenames += "," + imagename.get(j);
            }
        }
        // A new bill takes its code from the page data, which must already have arrived; an edited
        // bill keeps its own code.
        String billCode;
        if (heTongDetailBean == null) {
            billCode = addNewHeTongBean.getCode();
        } else {
            billCode = heTongDetailBean.getCode();
        }
        // Both presenter calls take the same arguments; a success reply arrives as tag 1, which
        // closes the screen.
        if (type == 1) {
            presenter.savebills(this, filenames, billCode, processesBean.getCode(),
                    businessTypesBean.getCode(), name, jine, starttime, endtime, jiafang, yifang, inputmessage);
        } else {
            presenter.saveAndSubmitbills(this, filenames, billCode, processesBean.getCode(),
                    businessTypesBean.getCode(), name, jine, starttime, endtime, jiafang, yifang, inputmessage);
        }
    }

    /**
     * 弹出选择项目
     */
    private void showChoiceYeWuPop() {
        // Without page data there is no list of contract types to offer, so only the toast is
        // shown.
        if (addNewHeTongBean == null) {
            ToastUtil.showLongToast("单号获取失败，请检查网络！");
            return;
        }
        View popView = View.inflate(this, R.layout.pop_choice_yewu, null);
        popDialog = new PopDialog.Builder(this).create(popView);
        Window window = popDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 80% of the display width. For example, 1080 pixels gives 864.
        lp.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(lp);
        RecyclerView recyclerView = popView.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        BussinessTypeAdapter bussinessTypeAdapter = new BussinessTypeAdapter(this, addNewHeTongBean.getBusinessTypes());
        recyclerView.setAdapter(bussinessTypeAdapter);
        bussinessTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list given to the adapter, so the stored bean is
                // the row the user tapped.
                businessTypesBean = addNewHeTongBean.getBusinessTypes().get(position);
                hetongLeixing.setText(businessTypesBean.getName());
                popDialog.dismiss();
            }
        });
        popDialog.show();
    }

    /**
     * 弹出选择项目
     */
    private void showChoiceShenQingPop() {
        // Without page data there is no list of application types to offer, so only the toast is
        // shown.
        if (addNewHeTongBean == null) {
            ToastUtil.showLongToast("单号获取失败，请检查网络！");
            return;
        }
        View popView = View.inflate(this, R.layout.pop_choice_shenqing, null);
        popDialog = new PopDialog.Builder(this).create(popView);
        Window window = popDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(lp);
        RecyclerView recyclerView = popView.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        ProcessAdapter processAdapter = new ProcessAdapter(this, addNewHeTongBean.getProcesses());
        recyclerView.setAdapter(processAdapter);
        processAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The stored process supplies the process code that saveBills sends.
                processesBean = addNewHeTongBean.getProcesses().get(position);
                choiceLeixing.setText(processesBean.getName());
                popDialog.dismiss();
            }
        });
        popDialog.show();
    }

    /**
     * Assigned as a field initializer, so it already exists at construction, before initView
     * passes it to GridImageAdapter.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(CreatHeTongActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(10)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(true)// 隐藏uCrop工具栏
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .cropCompressQuality(10)// 裁剪压缩质量 int
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(1569);
        }
    };

    @Override
    public void addNewData(List list, int index, Object data, int tag) {
        switch (tag) {
            case 0://新增的申请
                addNewHeTongBean = (AddNewHeTongBean) data;
                if (heTongDetailBean == null) {
                    // In edit mode the edited bill's code wins, so uploads keep targeting it even
                    // after page data arrives.
                    code = addNewHeTongBean.getCode();
                } else {
                    code = heTongDetailBean.getCode();
                }
                workArea.setText("区域: " + addNewHeTongBean.getPname());
                break;
            case 1://保存单据成功
                ToastUtil.showLongToast("上传单据成功!");
                // Closes the screen after a successful save or submit, so the user cannot send the
                // same bill twice from it.
                finish();
                break;
            case 2://保存附件
                ToastUtil.showLongToast("附件上传成功!");
                // After an upload the form is fetched again, so the file list shows what the
                // server now holds. The reply arrives as tag 4.
                presenter.getWeiShenHeTong(this, code);
                break;
            case 3://删除附件
                // This removes the row at the index that was passed to delfile.
                hasFilesAdapter.remove(index);
                break;
            case 4://继续获取修改后的详细内容
                // Replaces the edit-mode bill with the server's copy and reloads its file list.
                heTongDetailBean = (HeTongDetailBean) data;
                filesBeans.clear();
                filesBeans.addAll(heTongDetailBean.getFiles());
                hasFilesAdapter.notifyDataSetChanged();
                // selectList is the list handed to the grid adapter after picking, so clearing it
                // empties the picked-images grid; the uploaded images now show in the files list
                // instead.
                selectList.clear();
                gridImageAdapter.notifyDataSetChanged();
                break;
        }
    }
}
