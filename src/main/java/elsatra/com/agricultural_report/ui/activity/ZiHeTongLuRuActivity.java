/*
 * Runs a form for a contract record. When an edit extra is passed, it fills the fields from that
 * detail object. Otherwise it starts empty, and in both cases the user picks start and end dates
 * from a bottom pop-up, chooses income or expense, and attaches gallery or camera images. Picked
 * images are compressed, base64-encoded into one JSON string and uploaded at once through the
 * presenter with the current code, and that same string must be non-empty before the form can be
 * submitted. Every server reply arrives in addNewData with a numeric tag: 0 sets the code and
 * area, 1 closes the screen, 2 refetches the detail, 3 removes one stored file and 4 refreshes the
 * stored-file list and clears the picks. The code field is only assigned in the tag 0 branch, so
 * uploads rely on presenter.addpage having answered first.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import android.widget.RadioGroup;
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
import elsatra.com.agricultural_report.bean.FilesBean;
import elsatra.com.agricultural_report.bean.HeTongDetailBean;
import elsatra.com.agricultural_report.bean.PicBean;
import elsatra.com.agricultural_report.presenter.activity.ZiHeTongLuRuPresenter;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.ui.adapter.GridImageAdapter;
import elsatra.com.agricultural_report.ui.adapter.HasFilesAdapter;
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
 * Screen for entering a new contract pre-review form or editing an existing one; editing is chosen
 * by a "billDetailBean" extra, and the presenter reports results back through addNewData by
 * tag.
 */
public class ZiHeTongLuRuActivity extends BaseActivity<ZiHeTongLuRuPresenter> implements ArrayObjectView {

    /**
     * Shows "区域: " plus an area name, set from the passed detail when editing and again from the
     * tag 0 reply.
     */
    @BindView(R.id.work_area)
    TextView workArea;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.hetong_name)
    EditText hetongName;
    @BindView(R.id.hetong_number)
    EditText hetongNumber;
    @BindView(R.id.money)
    EditText money;

    /**
     * Filled by setTime as year-month-day with a 1-based month and read back as plain text on
     * submit; endTime works the same way.
     */
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.jiafang)
    EditText jiafang;
    @BindView(R.id.yifang)
    EditText yifang;
    /**
     * Lists files already stored on the server for this contract, backed by filesBeans.
     */
    @BindView(R.id.has_files_rv)
    RecyclerView hasFilesRv;
    /**
     * Shows the newly picked local images held in selectList; its add action opens the picker.
     */
    @BindView(R.id.files_rv)
    RecyclerView filesRv;
    @BindView(R.id.commit)
    Button commit;
    /**
     * Anchor view for the date pop-up, which is shown at the bottom of this layout.
     */
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * Opens the image picker with the same settings as the grid's add action.
     */
    @BindView(R.id.shangchuan)
    TextView shangchuan;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;

    private HasFilesAdapter hasFilesAdapter;
    /**
     * Backing list shared with hasFilesAdapter; it is always refilled in place with clear and
     * addAll so the adapter keeps seeing the same list object.
     */
    private List<FilesBean> filesBeans = new ArrayList<>();
    /**
     * Separate 4-column grid managers are needed because a RecyclerView layout manager can be
     * attached to only one RecyclerView; manager1 serves the stored files and manager the new
     * picks.
     */
    PhotoLayoutManager manager1 = new PhotoLayoutManager(ZiHeTongLuRuActivity.this, 4, GridLayoutManager.VERTICAL, false);
    PhotoLayoutManager manager = new PhotoLayoutManager(ZiHeTongLuRuActivity.this, 4, GridLayoutManager.VERTICAL, false);
    private GridImageAdapter gridImageAdapter;
    /**
     * Current picks, passed back to the picker through selectionMedia so that earlier choices show
     * as selected; onActivityResult replaces the object, so the grid adapter must be handed it
     * again.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Null for a new record; set from the intent when editing and replaced by the tag 4 reply.
     */
    private HeTongDetailBean heTongDetailBean;
    private PopupWindow popupWindow;
    /**
     * Working date for the picker, with month 0-based as in Calendar.MONTH; it starts at today and
     * keeps the last chosen date for the next opening.
     */
    private int year, month, day;
    private PicBean picBean;
    /**
     * One generated file name per picked image, in the same order as selectList.
     */
    List<String> imagename = new ArrayList<>();
    /**
     * Contract code sent with attachment uploads and detail refetches; assigned only when the tag
     * 0 reply arrives.
     */
    private String code;
    private PopDialog popDialog;
    /**
     * Contract type sent on submit; defaults to income until the radio group changes it.
     */
    private String hetongLeixing = "收入";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(ZiHeTongLuRuActivity.this);
    }

    @Override
    public void initView() {
        // Today's date seeds the first values the date picker opens on.
        Calendar ca = Calendar.getInstance();
        year = ca.get(Calendar.YEAR);//获取年份
        month = ca.get(Calendar.MONTH);//获取月份，0表示1月份
        day = ca.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
//已有附件
        hasFilesRv.setLayoutManager(manager1);
        hasFilesAdapter = new HasFilesAdapter(ZiHeTongLuRuActivity.this, filesBeans);
        hasFilesRv.swapAdapter(hasFilesAdapter, true);
        hasFilesAdapter.bindToRecyclerView(hasFilesRv);
        // Tapping a stored file opens it in a dialog sized to 90% of the screen width and 70% of
        // its height; for example, a 2000 px tall screen gives (int)(2000*0.7) = 1400 px.
        hasFilesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                View inflate = View.inflate(ZiHeTongLuRuActivity.this, R.layout.pop_image, null);

                popDialog = new PopDialog.Builder(ZiHeTongLuRuActivity.this).create(inflate);
                Window dialogWindow = popDialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                /**
                 * 获取屏幕的高宽
                 */
                Display d = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = dialogWindow.getAttributes();  // 获取对话框当前的参数值
                p.height = (int) (d.getHeight() * 0.7); // 高度设置为手机屏幕的0.7
                p.width = (int) (d.getWidth() * 0.9);// 宽度设置为手机屏幕的0.9
                dialogWindow.setAttributes(p);

                PhotoView image = inflate.findViewById(R.id.image);
                // The image URL is the base image URL, then the user's town, "/", and the file's
                // stored path.
                Glide.with(ZiHeTongLuRuActivity.this).load(UriUtils.image_url + UserInfo.getUser().getTown() + "/" + filesBeans.get(position).getFile_path()).into(image);
                popDialog.show();
            }
        });
        // Deletion goes through the presenter using the detail's code rather than the code field;
        // the row is removed only when the tag 3 reply arrives.
        hasFilesAdapter.setDeleteImgListener(new HasFilesAdapter.DeleteImgListener() {
            @Override
            public void delete(int position, FilesBean filesBean) {

                presenter.delfile(ZiHeTongLuRuActivity.this, heTongDetailBean.getCode(), filesBean, position);
            }
        });
//新建附件
        filesRv.setLayoutManager(manager);
        // onAddPicClickListener is an instance field initializer, so it already exists when
        // initView runs, even though it is declared further down.
        gridImageAdapter = new GridImageAdapter(ZiHeTongLuRuActivity.this, onAddPicClickListener);
        gridImageAdapter.setList(selectList);
        filesRv.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // Previews only image entries; any other media type falls through the switch and
                // nothing happens.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(ZiHeTongLuRuActivity.this).externalPicturePreview(position, selectList);
                            break;
                    }
                }
            }
        });
        // Asks the server for a new contract code and area; the reply arrives later as tag 0.
        presenter.addpage(this);

        //修改时用传入的合同详情填充表单
        if (getIntent() != null && getIntent().hasExtra("billDetailBean")) {
            setTitleContent("修改合同预审单");
            heTongDetailBean = getIntent().getParcelableExtra("billDetailBean");
            content.setText(heTongDetailBean.getContent());
            // Moves the cursor to the end of the prefilled content text.
            content.setSelection(content.getText().toString().length());
            workArea.setText("区域: "+heTongDetailBean.getPname());
            money.setText(heTongDetailBean.getAccount());
            hetongName.setText(heTongDetailBean.getName());
            startTime.setText(heTongDetailBean.getStartTime());
            endTime.setText(heTongDetailBean.getEndTime());
            jiafang.setText(heTongDetailBean.getContractA());
            yifang.setText(heTongDetailBean.getContractB());


            // Stored files come from the passed detail, and the list object is kept so the adapter
            // stays in sync.
            filesBeans.clear();
            filesBeans.addAll(heTongDetailBean.getFiles());
            hasFilesAdapter.notifyDataSetChanged();
        } else {
            setTitleContent("新建合同预审单");
        }

        //选择开始时间
        RxView.clicks(startTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                setTime(startTime);
            }
        });
//选择结束时间
        RxView.clicks(endTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                setTime(endTime);
            }
        });
//点击收入或者支出
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_shou:
                        ToastUtil.showLongToast("收入");
                        hetongLeixing = "收入";
                        break;
                    case R.id.rb_zhi:
                        ToastUtil.showLongToast("支出");
                        hetongLeixing = "支出";
                        break;
                }
            }
        });
        //提交保存
        RxView.clicks(commit).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Fields are checked in a fixed order, and only the first empty one shows its
                // toast. When every check passes, a confirmation dialog asks before sending; its
                // right button submits.
                String inputmessage = content.getText().toString().trim();
                String hetongmingcheng = hetongName.getText().toString().trim();
                String htbh = hetongNumber.getText().toString().trim();
                String jine = money.getText().toString().trim();
                String htkssj = startTime.getText().toString().trim();
                String htjssj = endTime.getText().toString().trim();
                String  jiafang1 = jiafang.getText().toString().trim();
                String  yifang1 = yifang.getText().toString().trim();
                if (TextUtils.isEmpty(inputmessage)) {
                    ToastUtil.showLongToast("请输入合同内容");
                } else if (TextUtils.isEmpty(hetongmingcheng)) {
                    ToastUtil.showLongToast("请输入合同名称");
                } else if (TextUtils.isEmpty(jine)) {
                    ToastUtil.showLongToast("请输入金额");
                } else if (TextUtils.isEmpty(htkssj)) {
                    ToastUtil.showLongToast("请选择开始时间");
                } else if (TextUtils.isEmpty(htjssj)) {
                    ToastUtil.showLongToast("请选择结束时间");
                } else if (TextUtils.isEmpty(jiafang1)) {
                    ToastUtil.showLongToast("请输入甲方姓名");
                } else if (TextUtils.isEmpty(yifang1)) {
                    ToastUtil.showLongToast("请输入乙方姓名");
                } else if (TextUtils.isEmpty(image_base64)) {
                    ToastUtil.showLongToast("请选择附件");
                } else {
                    new MyDialog(ZiHeTongLuRuActivity.this, "提示", "您确定要提交吗?", "取消", "是的", false) {
                        @Override
                        public void onRight() {
                            super.onRight();
                            // Type 0 is what makes saveBills send the request.
                            saveBills(0, htbh, hetongmingcheng, jine, htkssj, htjssj, jiafang1, yifang1,inputmessage);
                        }

                        @Override
                        public void onLeft() {
                            super.onLeft();
                        }
                    }.show();
                }

            }
        });
        //选择文件上传
        RxView.clicks(shangchuan).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) {
                // Allows 1 to 10 images with a camera option and compression; the result comes
                // back to onActivityResult under request code 1569.
                PictureSelector.create(ZiHeTongLuRuActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(10)
                        .minSelectNum(1)
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .compress(true)
                        .synOrAsy(true)
                        .glideOverride(160, 160)
                        .hideBottomControls(true)
                        .selectionMedia(selectList)
                        .cropCompressQuality(10)// 裁剪压缩质量
                        .minimumCompressSize(100)
                        .forResult(1569);
            }
        });
    }

    /**
     * Shows a bottom pop-up date picker whose changes write straight into year, month and day.
     * Confirm copies them into the given text view, and cancel restores the values from when the
     * pop-up opened.
     */
    private void setTime(final TextView textViewTime) {
        // Snapshot taken before the picker can change the fields, used by cancel to restore them.
        final int year_temp = year;
        final int month_temp = month;
        final int day_temp = day;
        View view = LayoutInflater.from(ZiHeTongLuRuActivity.this).inflate(R.layout.date_picker, null);
        DatePicker datePicker = view.findViewById(R.id.date_picker);
        Button confirm = view.findViewById(R.id.confirm);
        Button cancel = view.findViewById(R.id.cancel);
        //确定按钮事件
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds 1 because picker months are 0-based, with no zero padding; year Y,
                // monthOfYear 2 and day 5 give "Y-3-5".
                textViewTime.setText(year + "-" + (month + 1) + "-" + day);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });


        //取消按钮事件
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Restoring here keeps a cancelled choice from becoming the next opening date.
                year = year_temp;
                month = month_temp;
                day = day_temp;
            }
        });

        //监听日期控件
        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year1, int monthOfYear, int dayOfMonth) {
                year = year1;
                month = monthOfYear;
                day = dayOfMonth;
            }
        });


        //以下是PopWindow属性设置
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.input_rect_white));
        popupWindow.setAnimationStyle(R.style.popWindow_animation);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    //提交单据
    private void saveBills(int type, String htbh, String hetongmingcheng, String jine, String htkssj,
                           String htjssj, String jiafang, String yifang, String inputmessage) {
        // Joins the generated names with commas, with no comma before the first; the names a.jpg
        // and b.jpg give "a.jpg,b.jpg".
        String imagenames = "";
        for (int i = 0; i < imagename.size(); i++) {
            if (i == 0) {
                imagenames += imagename.get(i);
            } else {
                imagenames += "," + imagename.get(i);
            }
        }
        // Type 1 sends nothing; the submit dialog passes 0.
        if (type != 1) {
            // The presenter takes its arguments in a different order from this method's
            // parameters: number, name, start, end, content, both parties, amount, type, then the
            // image JSON.
            presenter.saveAndSubmitbills(ZiHeTongLuRuActivity.this, htbh, hetongmingcheng, htkssj, htjssj, inputmessage,
                    jiafang, yifang, jine, hetongLeixing, image_base64);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results under 1569 with RESULT_OK are handled; a cancelled pick leaves the
        // earlier picks and image_base64 as they were.
        if (requestCode == 1569 && resultCode == RESULT_OK) {
            // Replaces the list object, which the grid is then given to show.
            selectList = PictureSelector.obtainMultipleResult(data);
            gridImageAdapter.setList(selectList);
            gridImageAdapter.notifyDataSetChanged();
            imagename.clear();
            for (int i = 0; i < selectList.size(); i++) {
                // currentTimeMillis() + i is added as a long before ".jpg" is appended, so a time
                // of 1000 with i = 1 gives "1001.jpg".
                imagename.add(System.currentTimeMillis() + i + ".jpg");
            }

            List<PicBean> picBeanList = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes the compressed copy made by the picker, not the original file.
                Bitmap bitmap = BitmapFactory.decodeFile(selectList.get(i).getCompressPath(), options);

                picBean = new PicBean();
                picBean.setImage_name(imagename.get(i));
                picBean.setImageStr(FileUtils.Bitmap2StrByBase64(bitmap));
                picBean.setP_town(UserInfo.getUser().getTown());
                picBeanList.add(picBean);
            }
            // JSON array of name, base64 data and town for every pick. It is kept for the submit
            // check and submit request, and is also uploaded right away with the current code.
            image_base64 = new Gson().toJson(picBeanList);
            presenter.submitFuJian(ZiHeTongLuRuActivity.this, image_base64, code);
        }

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_zi_he_tong_lu_ru;
    }


    //图片选择
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(ZiHeTongLuRuActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(10)
                    .minSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .hideBottomControls(true)
                    .selectionMedia(selectList)
                    .cropCompressQuality(10)// 裁剪压缩质量
                    .minimumCompressSize(100)
                    .forResult(1569);
        }

    };

    /**
     * Empty until the first picker result; each new batch replaces it entirely.
     */
    private String image_base64 = "";

    @Override
    public void addNewData(List list, int index, Object data, int tag) {
        switch (tag) {
            case 0://新建合同
                AddNewHeTongBean addNewHeTongBean = (AddNewHeTongBean) data;
                // When editing, the passed detail's code is kept; a new record takes the
                // server-issued code. The area text comes from the reply in both cases.
                if (heTongDetailBean == null) {
                    code = addNewHeTongBean.getCode();
                } else {
                    code = heTongDetailBean.getCode();
                }
                workArea.setText("区域: "+addNewHeTongBean.getPname());
                break;
            case 1://上传单据
                ToastUtil.showLongToast("上传单据成功!");
                finish();
                break;
            case 2://上传附件
                ToastUtil.showLongToast("附件上传成功!");
                // After an attachment upload, the detail is fetched again by code, and its reply
                // arrives as tag 4.
                presenter.getWeiShenHeTong(ZiHeTongLuRuActivity.this, code);
                break;
            case 3://删除附件
                // The index comes back from the delete request, so the list must not change
                // while that request is pending.
                hasFilesAdapter.remove(index);
                break;
            case 4://合同预览
                // Clears selectList in place and redraws the grid, but image_base64 keeps the last
                // batch, so the submit check still passes.
                heTongDetailBean = (HeTongDetailBean) data;
                filesBeans.clear();
                filesBeans.addAll(heTongDetailBean.getFiles());
                hasFilesAdapter.notifyDataSetChanged();

                selectList.clear();
                gridImageAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public ZiHeTongLuRuPresenter createPresenter() {
        return new ZiHeTongLuRuPresenter();
    }
}
