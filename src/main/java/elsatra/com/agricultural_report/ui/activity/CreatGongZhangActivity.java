/*
 * Form screen that creates a new seal application bill, or edits the one passed in as the
 * "billDetailBean" extra. initView sets up two grids: attachments already stored on the server,
 * and images picked on the device. It also fills the form in edit mode, asks the presenter for
 * page data and attaches throttled click handlers. Presenter results return through addNewData,
 * keyed by tag. Tag 0 brings the area, the bill code and the business types. Picking images
 * uploads them at once under code, and the answer to that upload triggers a detail reload that
 * refreshes the attachments. Save and submit both check the same fields, ask for confirmation and
 * then go through saveBills.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.app.Activity;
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
import elsatra.com.agricultural_report.bean.FilesBean;
import elsatra.com.agricultural_report.bean.GongZhangDetailBean;
import elsatra.com.agricultural_report.bean.PicBean;
import elsatra.com.agricultural_report.bean.ProcessesBean;
import elsatra.com.agricultural_report.presenter.activity.CreatGongZhangPresenter;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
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
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 功能描述:新建/修改公章申请单
 */
public class CreatGongZhangActivity extends BaseActivity<CreatGongZhangPresenter> implements ArrayObjectView {

    @BindView(R.id.work_area)
    TextView workArea;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.user_phone)
    EditText userPhone;
    @BindView(R.id.choice_leixing)
    TextView choiceLeixing;
    @BindView(R.id.has_files_rv)
    RecyclerView hasFilesRv;
    @BindView(R.id.files_rv)
    RecyclerView filesRv;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.shangchuan)
    TextView shangchuan;
    /**
     * Each grid needs its own 4-column manager because a RecyclerView layout manager can be
     * attached to only one RecyclerView at a time; manager1 serves the server attachments and
     * manager serves the picked images.
     */
    PhotoLayoutManager manager1 = new PhotoLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
    PhotoLayoutManager manager = new PhotoLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
    private PopDialog popDialog;
    /**
     * Result of tag 0. It stays null until the presenter answers, and the business-type picker
     * refuses to open while it is null.
     */
    private AddNewGongZhangBean addNewGongZhangBean;

    private GridImageAdapter gridImageAdapter;
    /**
     * Images picked on the device. The picker is given this list as its preselection,
     * onActivityResult replaces the list with a new one, and tag 4 empties it.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Bill number used for uploads, save and detail reload. In edit mode it comes from the edited
     * bill; otherwise it is set by tag 0.
     */
    private String code;
    /**
     * Chosen business type. Save and submit stop with a toast while it is null.
     */
    private ProcessesBean processesBean;
    private HasFilesAdapter hasFilesAdapter;
    /**
     * Attachments already on the server. This is the list handed to hasFilesAdapter, and the code
     * refills it and then notifies the adapter.
     */
    private List<FilesBean> filesBeans = new ArrayList<>();
    /**
     * Generated upload names, in the same order as selectList. saveBills joins them with commas.
     */
    List<String> imagename = new ArrayList<String>();
    private PicBean picBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_creat_gong_zhang;
    }


    @Override
    public void initView() {
        hasFilesRv.setLayoutManager(manager1);
        hasFilesAdapter = new HasFilesAdapter(this, filesBeans);
        hasFilesRv.swapAdapter(hasFilesAdapter, true);
        hasFilesAdapter.bindToRecyclerView(hasFilesRv);
        // Tapping a stored attachment shows it in a centred dialog sized from the display. For
        // example, a 1080x1920 display gives a 972 wide by 1344 high dialog.
        hasFilesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                View popview = View.inflate(CreatGongZhangActivity.this, R.layout.pop_image, null);
                popDialog = new PopDialog.Builder(CreatGongZhangActivity.this).create(popview);
                Window dialogWindow = popDialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                WindowManager m = getWindowManager();
                Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
                WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                p.height = (int) (d.getHeight() * 0.7); // 高度设置为屏幕的0.7
                p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
                dialogWindow.setAttributes(p);
                PhotoView imageView = popview.findViewById(R.id.image);
                // The image URL is image_url, then the user's town, then "/", then the file path
                // of the tapped entry.
                Glide.with(CreatGongZhangActivity.this).load(UriUtils.image_url + UserInfo.getUser().getTown() + "/" + filesBeans.get(position).getFile_path()).into(imageView);
                popDialog.show();
            }
        });
        hasFilesAdapter.setDeleteImgListener(new HasFilesAdapter.DeleteImgListener() {
            @Override
            public void delete(int position, FilesBean item) {
                // The bill code is read from billDetailBean, which is set from the intent in edit
                // mode or by a tag 4 result. The list is not changed here; tag 3 in addNewData
                // removes the entry at the index it receives.
                presenter.delfile(CreatGongZhangActivity.this, billDetailBean.getCode(), item, position);
            }
        });

        filesRv.setLayoutManager(manager);
        // onAddPicClickListener is a field initialised when the activity is constructed, so it
        // already exists here even though it is declared further down.
        gridImageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter is given the current list object; onActivityResult replaces selectList, so
        // it has to call setList again.
        gridImageAdapter.setList(selectList);
        filesRv.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Only image media opens a preview; the other cases in the switch do nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(CreatGongZhangActivity.this).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频 视频不需要
                            break;
                        case 3:
                            // 预览音频
                            break;
                    }
                }
            }
        });
        //如果选择过来的有值，则说明是修改申请单，
        if (getIntent() != null && getIntent().hasExtra("billDetailBean")) {
            setTitleContent("修改公章申请单");
            billDetailBean = getIntent().getParcelableExtra("billDetailBean");
            // Uploads go to the edited bill, even before the page data has answered.
            code = billDetailBean.getCode();
            // The business type is rebuilt from the bill's process code and name, so saving works
            // without reopening the picker; the type field also gets the name.
            processesBean = new ProcessesBean();
            processesBean.setCode(billDetailBean.getProcessCode());
            processesBean.setName(billDetailBean.getProcessName());
            processesBean.setType(billDetailBean.getProcessName());
            choiceLeixing.setText(billDetailBean.getProcessName());
            content.setText(billDetailBean.getContent());
            // Places the cursor at the end of the loaded text.
            content.setSelection(content.getText().toString().length());
            workArea.setText("区域: " + billDetailBean.getPname());
            userName.setText(billDetailBean.getUse_man());
            userPhone.setText(billDetailBean.getUse_man_call());
            filesBeans.clear();
            filesBeans.addAll(billDetailBean.getFiles());
            hasFilesAdapter.notifyDataSetChanged();
        }else {
            setTitleContent("新建公章申请单");
        }
        // Page data is requested in both modes and arrives as tag 0; in edit mode tag 0 keeps the
        // bill's own code.
        presenter.addpage(CreatGongZhangActivity.this);
        // throttleFirst passes the first tap and drops further taps for one second, so a quick
        // double tap opens one dialog only.
        RxView.clicks(choiceLeixing).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                showChoiceShenQingPop();
            }
        });
        RxView.clicks(save).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Checks run in order: content, name, phone, then business type. The first one
                // that fails shows its toast and stops the save. Trimming makes input of only
                // spaces count as empty.
                final String remark = content.getText().toString().trim();
                if (TextUtils.isEmpty(remark)) {
                    ToastUtil.showLongToast("申请内容不能为空！");
                    return;
                }
                final String applyman = userName.getText().toString().trim();
                if(TextUtils.isEmpty(applyman)){
                    ToastUtil.showLongToast("申请人姓名不能为空！");
                    return;
                }
                final String phone = userPhone.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    ToastUtil.showLongToast("申请人电话不能为空！");
                    return;
                }
                if(processesBean ==null){
                    ToastUtil.showLongToast("请选择一个业务类型！");
                    return;
                }
                // Only the right-hand button leads to saveBills, with type 1 for save only; the
                // left button just closes the dialog.
                MyDialog myDialog = new MyDialog(CreatGongZhangActivity.this, "提示", "您确定要保存吗?", "取消", "是的",false) {
                    @Override
                    public void onRight() {
                        super.onRight();
                        //保存后台
                        saveBills(1, applyman, remark,phone);
                    }

                    @Override
                    public void onLeft() {
                        super.onLeft();
                    }
                };
                myDialog.show();
            }
        });
        // Runs the same four checks as save, but confirming calls saveBills with type 0.
        RxView.clicks(commit).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                final String remark = content.getText().toString().trim();
                if (TextUtils.isEmpty(remark)) {
                    ToastUtil.showLongToast("申请内容不能为空！");
                    return;
                }
                final String applyman = userName.getText().toString().trim();
                if(TextUtils.isEmpty(applyman)){
                    ToastUtil.showLongToast("申请人姓名不能为空！");
                    return;
                }
                final String phone = userPhone.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    ToastUtil.showLongToast("申请人电话不能为空！");
                    return;
                }
                if(processesBean ==null){
                    ToastUtil.showLongToast("请选择一个业务类型！");
                    return;
                }

                MyDialog myDialog = new MyDialog(CreatGongZhangActivity.this, "提示", "您确定要提交吗?", "取消", "是的",false) {
                    @Override
                    public void onRight() {
                        super.onRight();
                        //保存并提交后台
                        saveBills(0, applyman, remark,phone);
                    }

                    @Override
                    public void onLeft() {
                        super.onLeft();
                    }
                };
                myDialog.show();
            }
        });

        // Opens the same picker setup as the add tile in the grid; the result comes back under
        // request code 1569.
        RxView.clicks(shangchuan).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                PictureSelector.create(CreatGongZhangActivity.this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(10)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .compress(true)// 是否压缩 true or false
                        .synOrAsy(true)// 同步or异步压缩
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                        .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                        .cropCompressQuality(10)// 裁剪压缩质量 默认0-100 int
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(1569); //结果回调onActivityResult code

            }
        });
    }

    /**
     * Joins the generated names with commas: ["a.jpg","b.jpg"] gives "a.jpg,b.jpg", and an empty
     * list gives "". Tag 4 clears imagename, so once an upload has been followed by a detail
     * reload, files is "". Type 1 calls saveGongZhang and any other value calls
     * saveandsubmitGongZhang. Both read processesBean, which the click handlers check for null
     * first.
     */
    private void saveBills(int type, String applyman, String remark,String phone) {
        String files = "";
        for (int i = 0; i < imagename.size(); i++) {
            if(i==0){
                files = files + imagename.get(i);
            }else {
                files = files + "," + imagename.get(i);
            }
        }
        if (type == 1) {
            presenter.saveGongZhang(this,files, code, applyman, remark, processesBean.getCode(),phone);
        } else {
            presenter.saveandsubmitGongZhang(this,files, code, applyman, remark, processesBean.getCode(),phone);
        }
    }

    /**
     * The bill being edited. For a new bill it stays null until a tag 4 result arrives.
     */
    private GongZhangDetailBean billDetailBean;
    /**
     * Add tile of the picked-image grid; it opens the picker with selectList as the preselection
     * and request code 1569.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(CreatGongZhangActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(10)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)// 同步or异步压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .cropCompressQuality(10)// 裁剪压缩质量 默认0-100 int
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(1569); //结果回调onActivityResult code
        }
    };

    @Override
    public void addNewData(List list, int index, Object data, int tag) {
        // tag values: 0 page data, 1 bill saved, 2 attachments uploaded, 3 attachment removed
        // at index, 4 bill detail reloaded.
        switch (tag) {
            case 0://拿到新建申请单的一些业务类型
                addNewGongZhangBean = (AddNewGongZhangBean) data;
                workArea.setText("区域: " + addNewGongZhangBean.getPname());
                // In edit mode the edited bill's code is kept; a new bill takes the code issued
                // with the page data.
                code = billDetailBean ==null?addNewGongZhangBean.getCode(): billDetailBean.getCode();
                break;
            case 1://保存完成
                ToastUtil.showLongToast("单据上传成功");
                // Closes the screen once the bill has been stored.
                finish();
                break;
            case 2://附件上传完成
                ToastUtil.showLongToast("附件上传成功!");
                // Reloads the bill so the new server attachments can be shown; the answer comes
                // back as tag 4.
                presenter.getGongZhangDetail(CreatGongZhangActivity.this, code);
                break;
            case 3://删除某个附件
                hasFilesAdapter.remove(index);
                break;
            case 4:
                // Replaces the bill and refills the server-attachment grid. It then empties the
                // picked images and their names, leaving the local grid blank until the next pick.
                billDetailBean  = (GongZhangDetailBean) data;
                filesBeans.clear();
                imagename.clear();
                filesBeans.addAll(billDetailBean.getFiles());
                hasFilesAdapter.notifyDataSetChanged();
                selectList.clear();
                gridImageAdapter.notifyDataSetChanged();

                break;
        }
    }

    @Override
    public CreatGongZhangPresenter createPresenter() {
        return new CreatGongZhangPresenter();
    }

    /**
     * 弹出选择业务类型
     */
    private void showChoiceShenQingPop() {
        // Business types come from tag 0, so the picker cannot open before that answer.
        if (addNewGongZhangBean == null) {
            ToastUtil.showLongToast("单号获取失败，请检查网络！");
            return;
        }
        View popview = View.inflate(CreatGongZhangActivity.this, R.layout.pop_choice_shenqing, null);

        popDialog = new PopDialog.Builder(CreatGongZhangActivity.this).create(popview);
        Window dialogWindow = popDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Only the width is set, to 80% of the display: 1080 wide gives 864.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);

        RecyclerView recyclerView = popview.findViewById(R.id.recycle_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CreatGongZhangActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        //申请设置为false，控制滑动
        recyclerView.setNestedScrollingEnabled(false);

        // Uses the business types from the tag 0 result; before it arrives the picker stays
        // shut.
        ProcessAdapter processAdapter = new ProcessAdapter(CreatGongZhangActivity.this, addNewGongZhangBean.getProcesses());
        recyclerView.setAdapter(processAdapter);
        processAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same getProcesses() list given to the adapter. The choice
                // is stored, its name shown, and the dialog closed.
                processesBean = addNewGongZhangBean.getProcesses().get(position);
                choiceLeixing.setText(processesBean.getName());
                popDialog.dismiss();

            }
        });
        popDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than request 1569 with RESULT_OK, such as a cancelled picker, leaves the
        // form unchanged.
        if (requestCode == 1569 && resultCode == Activity.RESULT_OK) {
            // Replaces the field with a new list, which the grid is then given to show.
            selectList = PictureSelector.obtainMultipleResult(data);
            gridImageAdapter.setList(selectList);
            gridImageAdapter.notifyDataSetChanged();
            imagename.clear();
            for (int i = 0; i < selectList.size(); i++) {
                // The value is the current time plus i as a number, and only then is ".jpg"
                // appended. A time of 1000 gives "1000.jpg", "1001.jpg" and "1002.jpg" for three
                // images, and because the time is read anew on each pass, later names can jump
                // ahead.
                imagename.add(System.currentTimeMillis() + i + ".jpg");
            }
            List<PicBean> picBeanList = new ArrayList<>();
            picBeanList.clear();
            for (int i = 0; i < selectList.size(); i++) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Each image is read from its compressed path, which exists because the picker was
                // opened with compress(true).
                Bitmap bitmap = BitmapFactory.decodeFile(selectList.get(i).getCompressPath(), options);
                picBean = new PicBean();
                picBean.setImage_name(imagename.get(i));
                // The bitmap is sent as Base64 text, together with its generated name and the
                // user's town.
                picBean.setImageStr(FileUtils.Bitmap2StrByBase64(bitmap));
                picBean.setP_town(UserInfo.getUser().getTown());

                picBeanList.add(picBean);

            }

            String strJson = new Gson().toJson(picBeanList);
            /**
             * 上传附件
             */
            presenter.submitFuJian(CreatGongZhangActivity.this, strJson, code);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout through the generated binding class.
        ButterKnife.bind(this);
    }
}
