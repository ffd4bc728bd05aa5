/*
 * Runs the form for creating or editing an electronic proof application bill. initView fills the
 * form from a "billDetailBean" extra when one is present. It also asks the presenter for new-bill
 * data and for the list of proof types. Every presenter result comes back through addNewData, and
 * the tag says which kind of result it is. Images picked in the gallery are uploaded at once in
 * onActivityResult. A successful upload reloads the bill detail, which refreshes the attachment
 * list. Save and submit validate the fields and then go through saveBills. Both read the shared
 * fields code, processesBean, zhengmingType, zhengmingContent and imagename.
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
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import elsatra.com.agricultural_report.bean.AddNewGongZhangBean;
import elsatra.com.agricultural_report.bean.DetailszmtypeBean;
import elsatra.com.agricultural_report.bean.FilesBean;
import elsatra.com.agricultural_report.bean.GongZhangDetailBean;
import elsatra.com.agricultural_report.bean.PicBean;
import elsatra.com.agricultural_report.bean.ProcessesBean;
import elsatra.com.agricultural_report.bean.RangBean;
import elsatra.com.agricultural_report.presenter.activity.CreatGongZhangPresenter;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.ui.adapter.GridImageAdapter;
import elsatra.com.agricultural_report.ui.adapter.HasFilesAdapter;
import elsatra.com.agricultural_report.ui.adapter.ProcessAdapter;
import elsatra.com.agricultural_report.ui.adapter.ProcessAdapter2;
import elsatra.com.agricultural_report.utils.EditableTextView;
import elsatra.com.agricultural_report.utils.FileUtils;
import elsatra.com.agricultural_report.utils.ToastUtil;
import elsatra.com.agricultural_report.view.MyDialog;
import elsatra.com.agricultural_report.view.PhotoLayoutManager;
import elsatra.com.agricultural_report.view.PopDialog;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DianZiShengQingDanActivity extends BaseActivity<CreatGongZhangPresenter> implements ArrayObjectView {
    /**
     * Four-column vertical grid used by hasFilesRv for attachments already on the server; manager
     * below does the same for the freshly picked images.
     */
    PhotoLayoutManager manager1 = new PhotoLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
    @BindView(R.id.has_files_rv)
    RecyclerView hasFilesRv;
    @BindView(R.id.edit)
    EditableTextView editableTextView;
    @BindView(R.id.choice_leixing)
    TextView choiceLeixing;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.work_area)
    TextView workArea;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.user_phone)
    EditText userPhone;
    @BindView(R.id.files_rv)
    RecyclerView filesRv;
    @BindView(R.id.shangchuan)
    TextView shangchuan;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.save)
    Button save;

    /**
     * Shows selectList together with an add tile that fires onAddPicClickListener.
     */
    private GridImageAdapter gridImageAdapter;
    private HasFilesAdapter hasFilesAdapter;
    private ProcessesBean processesBean;
    private PopDialog popDialog;
    private AddNewGongZhangBean addNewGongZhangBean;
    /**
     * Bill code used for uploads, detail reloads and saving. In edit mode it is set from the
     * intent. For a new bill it stays null until the tag 0 result arrives.
     */
    private String code;
    PhotoLayoutManager manager = new PhotoLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);//控制照片列数
    /**
     * Set from the intent in edit mode and replaced by each tag 4 detail result. It stays null for
     * a new bill until an upload has succeeded and the detail has been reloaded.
     */
    private GongZhangDetailBean billDetailBean;
    /**
     * Replaced, not mutated, in onActivityResult, so the adapter must be handed the new list with
     * setList each time.
     */
    List<LocalMedia> selectList = new ArrayList<>();//用于存储已选图片
    private PicBean picBean;
    /**
     * The same list instance is shared with hasFilesAdapter, so it is only ever cleared and
     * refilled in place and never reassigned.
     */
    private List<FilesBean> filesBeans = new ArrayList<>();
    /**
     * File names for the last picked batch, in the same order as selectList. saveBills joins them
     * into one string.
     */
    List<String> imagename = new ArrayList<>();
    private DetailszmtypeBean detailszmtypeBean;
    @BindView(R.id.zhengming_leixing)
    TextView zhengmingLeixing;
    @BindView(R.id.user_cishu)
    TextView userCishu;
    @BindView(R.id.user_kaijuname)
    EditText user_kaijuname;
    /**
     * Proof type chosen in the second picker. It stays null until a choice is made and is sent
     * only by the submit path.
     */
    String zhengmingType;
    /**
     * Text typed into the template blanks, delivered by the EditableTextView callback. While it is
     * still empty, both save and submit refuse to continue.
     */
    private String zhengmingContent = "";

    @Override
    public void initView() {
        // swapAdapter installs the adapter, and bindToRecyclerView then links the quick adapter to
        // this same view so its remove and notify calls reach the right list.
        hasFilesRv.setLayoutManager(manager1);
        hasFilesAdapter = new HasFilesAdapter(this, filesBeans);
        hasFilesRv.swapAdapter(hasFilesAdapter, true);
        hasFilesAdapter.bindToRecyclerView(hasFilesRv);
        hasFilesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens a centred preview dialog sized from the display. For example, on a
                // 1080x1920 screen it is 1344 px high and 972 px wide.
                View v = View.inflate(DianZiShengQingDanActivity.this, R.layout.pop_image, null);
                popDialog = new PopDialog.Builder(DianZiShengQingDanActivity.this).create(v);
                final Window win = popDialog.getWindow();
                win.setGravity(Gravity.CENTER);
                WindowManager wManager = getWindowManager();
                Display display = wManager.getDefaultDisplay();
                WindowManager.LayoutParams params = win.getAttributes();
                params.height = (int) (display.getHeight() * 0.7);
                params.width = (int) (display.getWidth() * 0.9);
                win.setAttributes(params);
                PhotoView photoView = v.findViewById(R.id.image);
                // The image URL is the base image URL, then the current user's town, a slash, and
                // the file's stored path.
                Glide.with(DianZiShengQingDanActivity.this).load(UriUtils.image_url + UserInfo.getUser().getTown() + "/" + filesBeans.get(position).getFile_path()).into(photoView);
                popDialog.show();
            }
        });
        hasFilesAdapter.setDeleteImgListener(new HasFilesAdapter.DeleteImgListener() {
            @Override
            public void delete(int position, FilesBean filesBean) {
                // Rows only come from billDetailBean's files, so billDetailBean is set whenever a
                // row can be deleted. The position is passed along and comes back as the index of
                // the tag 3 result.
                presenter.delfile(DianZiShengQingDanActivity.this, billDetailBean.getCode(), filesBean, position);
            }
        });
        filesRv.setLayoutManager(manager);
        gridImageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        gridImageAdapter.setList(selectList);
        filesRv.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Only image entries open the library preview; any other picture type falls
                // through the switch and does nothing.
                if (selectList.size() > 0) {
                    int pictureType = PictureMimeType.pictureToVideo(selectList.get(position).getPictureType());
                    switch (pictureType) {
                        case PictureConfig.TYPE_IMAGE:
                            //预览图片
                            PictureSelector.create(DianZiShengQingDanActivity.this).externalPicturePreview(position, selectList);
                            break;
                    }
                }
            }
        });
        // Edit mode is chosen only when the intent carries a "billDetailBean" extra; otherwise the
        // form starts empty as a new bill.
        if (getIntent() != null && getIntent().hasExtra("billDetailBean")) {
            setTitleContent("修改电子证明申请单");
            billDetailBean = getIntent().getParcelableExtra("billDetailBean");
            // Uploads go to the edited bill, even before the page data has answered.
            code = billDetailBean.getCode();
            // Rebuilds the chosen business type from the bill, so save and submit pass the
            // processesBean check without opening the picker. Both name and type are set to the
            // process name.
            processesBean = new ProcessesBean();
            processesBean.setCode(billDetailBean.getProcessCode());
            processesBean.setName(billDetailBean.getProcessName());
            processesBean.setType(billDetailBean.getProcessName());
            choiceLeixing.setText(billDetailBean.getProcessName());
            content.setText(billDetailBean.getContent());
            // Moves the cursor to the end of the prefilled text.
            content.setSelection(content.getText().toString().length());
            workArea.setText("区域: " + billDetailBean.getPname());
            userName.setText(billDetailBean.getUse_man());
            userPhone.setText(billDetailBean.getUse_man_call());
            filesBeans.clear();
            // Copies the bill's existing attachments into the shared list, then notifies the
            // adapter to redraw.
            filesBeans.addAll(billDetailBean.getFiles());
            hasFilesAdapter.notifyDataSetChanged();
        } else {
            setTitleContent("新建电子证明申请单");
        }
        // Requested in both modes and answered as tag 0. That result fills the area text and the
        // business-type choices, and it sets code only when no bill is being edited.
        presenter.addnewDianziGongZhang(this);
        // throttleFirst lets through the first tap in each one-second window, so a double tap
        // opens only one picker.
        RxView.clicks(choiceLeixing).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                showChoiceShenQingPop();
            }
        });
        RxView.clicks(zhengmingLeixing).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                showChoicezhengmingPop();
            }
        });
        RxView.clicks(save).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // The proof content that gets sent is the template text in zhengmingContent, not
                // the text in the content field.
                final String inputmessage = zhengmingContent;
                if (TextUtils.isEmpty(inputmessage)) {
                    ToastUtil.showLongToast("证明内容必须填写完整！");
                    return;
                }
                final String name = userName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showLongToast("申请人姓名不能为空！");
                    return;
                }
                final String kaijuname = user_kaijuname.getText().toString().trim();
                if (TextUtils.isEmpty(kaijuname)) {
                    ToastUtil.showLongToast("开具人不能为空！");
                    return;
                }
                final String phone = userPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showLongToast("申请人电话不能为空！");
                    return;
                }
                // Save only requires the stamp count to be non-empty. A count of "0" still passes
                // here, unlike on submit.
                final String applyamt = userCishu.getText().toString().trim();
                if (TextUtils.isEmpty(applyamt)) {
                    ToastUtil.showLongToast("请输入用印次数！");
                    return;
                }
                if (processesBean == null) {
                    ToastUtil.showLongToast("请选择一个业务类型！");
                    return;
                }
                new MyDialog(DianZiShengQingDanActivity.this, "提示", "您确定要保存吗?", "取消", "是的", false) {
                    @Override
                    public void onRight() {
                        super.onRight();
                        // Type 1 makes saveBills only save the bill.
                        saveBills(1, name, inputmessage, phone,kaijuname,applyamt);
                    }

                    @Override
                    public void onLeft() {
                        super.onLeft();
                    }
                }.show();
            }
        });
        RxView.clicks(commit).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Submit checks the same fields as save, but checks the business type before the
                // stamp count.
                final String inputmessage = zhengmingContent;
                if (TextUtils.isEmpty(inputmessage)) {
                    ToastUtil.showLongToast("证明内容不能为空！");
                    return;
                }
                final String name = userName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showLongToast("申请人姓名不能为空！");
                    return;
                }
                final String phone = userPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showLongToast("申请人电话不能为空！");
                    return;
                }
                final String kaijuname = user_kaijuname.getText().toString().trim();
                if (TextUtils.isEmpty(kaijuname)) {
                    ToastUtil.showLongToast("开具人不能为空！");
                    return;
                }
                if (processesBean == null) {
                    ToastUtil.showLongToast("请选择一个业务类型！");
                    return;
                }
                final String applyamt = userCishu.getText().toString().trim();
                // The count is parsed as an integer, and zero is refused. For example, "0" or "00"
                // show the toast, while "2" continues.
                if (TextUtils.isEmpty(applyamt) || Integer.parseInt(applyamt) == 0) {
                    ToastUtil.showLongToast("请输入用印次数！");
                    return;
                }
                new MyDialog(DianZiShengQingDanActivity.this, "提示", "您确定要提交吗?", "取消", "是的", false) {
                    @Override
                    public void onRight() {
                        super.onRight();
                        // Type 0 makes saveBills save and submit the bill, which also sends
                        // zhengmingType.
                        saveBills(0, name, inputmessage, phone,kaijuname,applyamt);
                    }

                    @Override
                    public void onLeft() {
                        super.onLeft();
                    }
                }.show();
            }
        });
        RxView.clicks(shangchuan).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Uses the same picker settings as the add tile and the same request code, 1569.
                // Passing selectList back in keeps the earlier choices checked.
                PictureSelector.create(DianZiShengQingDanActivity.this)
                        .openGallery(PictureMimeType.ofImage())// 仅图片
                        .maxSelectNum(10)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.MULTIPLE)// 多选
                        .previewImage(true)// 可预览图片
                        .isCamera(true)// 显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .compress(true)// 压缩
                        .synOrAsy(true)// 同步压缩
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .hideBottomControls(true)// 隐藏uCrop工具栏
                        .selectionMedia(selectList)// 传入已选图片
                        .cropCompressQuality(10)// 裁剪压缩质量
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(1569);//结果回调onActivityResult code

            }
        });
        // Loads the proof types; they arrive as tag 6 and fill detailszmtypeBean.
        presenter.getdetailszmtype(this);

    }

    /**
     * Uses request code 1569 as well, so any result it returns goes through the same branch in
     * onActivityResult as the gallery picker.
     */
    public void systemFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");//设置类型
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 1569);
    }

    /**
     * Fires when the grid's add tile is tapped and opens the same multi-image picker as the upload
     * button.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(DianZiShengQingDanActivity.this)
                    .openGallery(PictureMimeType.ofImage())// 仅图片
                    .maxSelectNum(10)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .previewImage(true)// 可预览图片
                    .isCamera(true)// 显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .compress(true)// 压缩
                    .synOrAsy(true)// 同步压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(true)// 隐藏uCrop工具栏
                    .selectionMedia(selectList)// 传入已选图片
                    .cropCompressQuality(10)// 裁剪压缩质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(1569);//结果回调onActivityResult code
        }
    };


    /**
     * type 1 only saves the bill; any other value saves and submits, which also sends the proof
     * type, issuer and stamp count.
     */
    private void saveBills(int type, String name, String content, String phone,String kaijuname,String applyamt) {
        // Joins the names with commas and no trailing separator. For example, ["1.jpg", "2.jpg"]
        // gives "1.jpg,2.jpg", and an empty list gives "".
        String imagenames = "";
        for (int i = 0; i < imagename.size(); i++) {
            if (i == 0) {
                imagenames += (imagename.get(i));
            } else {
                imagenames += ("," + imagename.get(i));

            }
        }
        // Both callers have already checked that processesBean is not null before reaching this
        // point.
        if (type == 1) {
            presenter.saveGongZhang(this, imagenames, code, name, content, processesBean.getCode(), phone);
        } else {
            presenter.saveAndSubmitNewzm(this, imagenames, code, name, content, processesBean.getCode(), phone, zhengmingType,kaijuname,applyamt);
        }
    }

    @Override
    public void addNewData(List list, int index, Object data, int tag) {
        switch (tag) {
            case 0:
                addNewGongZhangBean = (AddNewGongZhangBean) data;
                // Tag 0 is the new-bill data; addNewGongZhangBean also gates
                // showChoiceShenQingPop.
                workArea.setText("区域: " + addNewGongZhangBean.getPname());
                // In edit mode the edited bill's code is kept, so the new code issued here is
                // ignored.
                code = (billDetailBean == null ? addNewGongZhangBean.getCode() : billDetailBean.getCode());
                break;
            case 1:
                // Tag 1 means a save or submit succeeded, and the screen closes.
                ToastUtil.showLongToast("单据上传成功");
                finish();
                break;
            case 2:
                ToastUtil.showLongToast("附件上传成功!");
                // Tag 2 means the attachments were uploaded. Reloading the detail with the same
                // code brings the server's file list back as tag 4.
                presenter.getGongZhangDetail(this, code);
                break;
            case 3:
                // Removes the row at the index passed to delfile, so the list must not change
                // between the delete request and this callback.
                hasFilesAdapter.remove(index);
                break;
            case 4:
                // Tag 4 replaces the attachment list with the server's list and empties the picked
                // images and their names. From then on, saveBills sends an empty name string until
                // new images are picked.
                billDetailBean = (GongZhangDetailBean) data;
                filesBeans.clear();
                imagename.clear();
                filesBeans.addAll(billDetailBean.getFiles());
                hasFilesAdapter.notifyDataSetChanged();
                selectList.clear();
                gridImageAdapter.notifyDataSetChanged();
                break;
            case 6:
                // Tag 6 stores the proof types that showChoicezhengmingPop lists.
                detailszmtypeBean = (DetailszmtypeBean) data;

                break;
        }
    }

    @Override
    public CreatGongZhangPresenter createPresenter() {
        return new CreatGongZhangPresenter();
    }

    /**
     * Lists the business types from the tag 0 result in a centred dialog that is 80% of the
     * display width.
     */
    private void showChoiceShenQingPop() {
        if (addNewGongZhangBean == null) {
            ToastUtil.showLongToast("单号获取失败，请检查网络！");
            return;
        }
        View v = View.inflate(this, R.layout.pop_choice_shenqing, null);
        popDialog = new PopDialog.Builder(this).create(v);
        final Window win = popDialog.getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager wManager = getWindowManager();
        Display display = wManager.getDefaultDisplay();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = (int) (display.getWidth() * 0.8);
        win.setAttributes(params);
        RecyclerView recyclerView = v.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // addNewGongZhangBean is null until the tag 0 result has arrived; the picker stays shut
        // until then.
        ProcessAdapter processAdapter = new ProcessAdapter(this, addNewGongZhangBean.getProcesses());
        recyclerView.setAdapter(processAdapter);
        processAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The choice is read back from the same list the adapter shows, so position lines
                // up with the row tapped.
                processesBean = addNewGongZhangBean.getProcesses().get(position);
                choiceLeixing.setText(processesBean.getName());
                popDialog.dismiss();
            }
        });
        popDialog.show();
    }

    /**
     * Lists the proof types from the tag 6 result in a dialog laid out like the business-type
     * picker.
     */
    private void showChoicezhengmingPop() {
        if (detailszmtypeBean == null) {
            ToastUtil.showLongToast("单号获取失败，请检查网络！");
            return;
        }
        View v = View.inflate(this, R.layout.pop_choice_shenqing, null);
        popDialog = new PopDialog.Builder(this).create(v);
        final Window win = popDialog.getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager wManager = getWindowManager();
        Display display = wManager.getDefaultDisplay();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = (int) (display.getWidth() * 0.8);
        win.setAttributes(params);
        RecyclerView recyclerView = v.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // detailszmtypeBean is null until the tag 6 result from getdetailszmtype has arrived; the
        // picker stays shut until then.
        ProcessAdapter2 processAdapter2 = new ProcessAdapter2(this, detailszmtypeBean.getData());
        recyclerView.setAdapter(processAdapter2);
        processAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selected type is stored for submit and shown on the label.
                zhengmingType = detailszmtypeBean.getData().get(position).getZhengming_type();//证明类型 zhengming_type
                zhengmingLeixing.setText(detailszmtypeBean.getData().get(position).getZhengming_type());
                popDialog.dismiss();
                // The chosen template is shown with its '#' marks turned into underscores, and
                // blankRanges supplies the editable ranges over those underscores.
                editableTextView.setData(underlineBlanks(detailszmtypeBean.getData().get(position).getZhengming_template()), blankRanges(detailszmtypeBean.getData().get(position).getZhengming_template()));
                editableTextView.setInputText(new EditableTextView.InputText() {
                    @Override
                    public void input(String message) {
                        // Every edit overwrites zhengmingContent with the full current text.
                        // Picking another template installs a new listener.
                        zhengmingContent = message;
                        Log.i("---+--------", message);
                    }
                });
            }
        });
        popDialog.show();
    }

    /**
     * Returns one range per '#', as offsets in the underlined string. An empty template or one
     * without '#' gives an empty list.
     */
    private ArrayList<RangBean> blankRanges(String str) {
        ArrayList<RangBean> data = new ArrayList<>();
        // A template that is exactly "#" is special-cased to a single range 0..45, matching the
        // 45-underscore line underlineBlanks produces for the same input. The two methods must stay
        // in step or the editable range will not cover the blanks.
        if (str.equals("#")) {
            data.add(new RangBean(0, 45));
            return data;
        }
        char[] s = str.toCharArray();
        //获取带#号的位置存放处理
        //每个#在underlineBlanks中被替换为4个下划线，之前每个#使位置后移3
        for (int i = 0; i < str.length(); i++) {
            // Logs every character of the template as it scans.
            Log.i("字符数组", "This s[i]" + i + s[i]);
            if (s[i] == '#') {
                Log.i("位置", " " + i);
                // data.size() counts the earlier '#' marks. For "a#b#", the first mark at 1 gives
                // (1,5) and the second at 3 gives (6,10). Those match the underscores in
                // "a____b____".
                data.add(new RangBean((i + data.size() * 3), (i + 4 + data.size() * 3)));
            }
        }
        return data;
    }

    /**
     * Turns the template into display text. For example, "a#b" becomes "a____b", and text without
     * '#' is returned unchanged.
     */
    private String underlineBlanks(String str) {
        // The lone "#" template gets a full-width blank instead of four underscores; blankRanges
        // assumes this exact length of 45.
        if (str.equals("#")) {
            return str.replace("#", "_____________________________________________");
        }
        // Each '#' becomes exactly four underscores; blankRanges' offset arithmetic (i + 4, shift
        // of 3 per earlier '#') depends on this width.
        return str.replace("#", "____");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1569 is handled; a cancelled pick leaves the
        // current selection and names as they are.
        if (requestCode == 1569 && resultCode == RESULT_OK) {
            // The picker was given the earlier selection, so this list is the whole current
            // selection, not only the additions.
            selectList = PictureSelector.obtainMultipleResult(data);
            gridImageAdapter.setList(selectList);
            gridImageAdapter.notifyDataSetChanged();
            imagename.clear();
            for (int i = 0; i < selectList.size(); i++) {
                // Names come from the current time in milliseconds plus the index. For example, a
                // time of 1000 gives "1000.jpg", "1001.jpg" and so on, all different within one
                // batch.
                imagename.add((System.currentTimeMillis() + i) + ".jpg");
            }
            List<PicBean> beans = new ArrayList<>();
            beans.clear();
            for (int i = 0; i < selectList.size(); i++) {

                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes the compressed copy the picker produced, since compress(true) was
                // requested, and not the original file.
                Bitmap bitmap = BitmapFactory.decodeFile(selectList.get(i).getCompressPath(), options);
                picBean = new PicBean();
                picBean.setImage_name(imagename.get(i));
                // Each image is sent as a Base64 string, together with its generated name and the
                // user's town.
                picBean.setImageStr(FileUtils.Bitmap2StrByBase64(bitmap));
                picBean.setP_town(UserInfo.getUser().getTown());
                beans.add(picBean);
            }
            Gson gson = new Gson();
            // The whole batch goes as one JSON array to the bill named by code. Success comes back
            // as tag 2.
            String files = gson.toJson(beans);
            presenter.submitFuJian(this, files, code);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int provideContentViewId() {
        // Layout whose ids the @BindView fields refer to.
        return R.layout.activity_dian_zi_sheng_qing_dan;
    }
}
