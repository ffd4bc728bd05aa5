/*
 * Screen for creating or editing a request bill: it collects content, amount, contract number, a
 * business type and a process type, and saves or submits the bill through CreatQingShiPresenter.
 * initView wires the lists and click handlers and prefills the fields when the intent carries a
 * "billDetailBean" extra. It then asks the presenter for page data. Replies come back through
 * addNewData, whose tag selects the case: 0 page data, 1 bill stored, 2 attachments sent, 3
 * attachment deleted, 4 refreshed detail. Picked images return in onActivityResult under request
 * code 1569 and are sent as Base64 JSON under the current code, after which a detail reload
 * replaces the shown attachments. Both choice popups need the page data to have arrived first.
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
import elsatra.com.agricultural_report.bean.AddNewQingShiBean;
import elsatra.com.agricultural_report.bean.BusinessTypesBean;
import elsatra.com.agricultural_report.bean.FilesBean;
import elsatra.com.agricultural_report.bean.PicBean;
import elsatra.com.agricultural_report.bean.ProcessesBean;
import elsatra.com.agricultural_report.bean.QingShiDetailBean;
import elsatra.com.agricultural_report.presenter.activity.CreatQingShiPresenter;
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
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CreatQingShiActivity extends BaseActivity<CreatQingShiPresenter> implements ArrayObjectView {
    @BindView(R.id.work_area)
    TextView workArea;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.choice_leixing)
    TextView choiceLeixing;
    @BindView(R.id.hetong_no)
    EditText hetongNo;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.has_files_rv)
    RecyclerView hasFilesRv;
    @BindView(R.id.files_rv)
    RecyclerView filesRv;
    @BindView(R.id.qs_yewuLeixing)
    TextView qs_yewuLeixing;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.commit)
    Button commit;
    /**
     * Images currently picked, passed to the picker as its preselection and shown by
     * gridImageAdapter. onActivityResult replaces this reference, so it must hand the new list to
     * the adapter again.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Opens the image picker from the grid's add tile, allowing 1 to 10 images with camera and
     * compression. The result arrives in onActivityResult under request code 1569.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(CreatQingShiActivity.this)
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
    private GridImageAdapter gridImageAdapter;
    /**
     * manager lays out filesRv, which shows new picks. manager1 lays out hasFilesRv, which shows
     * files already attached. Both are four-column vertical grids.
     */
    PhotoLayoutManager manager = new PhotoLayoutManager(CreatQingShiActivity.this, 4, GridLayoutManager.VERTICAL, false);
    PhotoLayoutManager manager1 = new PhotoLayoutManager(CreatQingShiActivity.this, 4, GridLayoutManager.VERTICAL, false);
    /**
     * Page data from the tag 0 reply: bill code, area name, business types and processes. It stays
     * null until that reply, and both choice popups refuse to open while it is null.
     */
    private AddNewQingShiBean addNewQingShiBean;
    private ProcessesBean processesBean;
    private BusinessTypesBean businessTypesBean;
    private PopDialog popDialog;
    /**
     * Generated upload names, index-aligned with selectList; saveBills joins them with commas.
     */
    List<String> imagename = new ArrayList<>();
    @BindView(R.id.shangchuan)
    TextView shangchuan;
    /**
     * Bill code that attachments are sent under and that the post-upload detail reload uses.
     */
    private String code;
    private HasFilesAdapter hasFilesAdapter;
    private QingShiDetailBean qingShiDetailBean;
    private PicBean picBean;
    /**
     * Backing list of hasFilesAdapter, refilled in place so the adapter keeps seeing the same list
     * object.
     */
    private List<FilesBean> filesBeans = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_creat_qing_shi;
    }

    @Override
    public void initView() {
        // Attached-files list. Tapping a file shows it in a zoomable popup, and the delete icon
        // asks the presenter to remove it.
        hasFilesRv.setLayoutManager(manager1);
        hasFilesAdapter = new HasFilesAdapter(this, filesBeans);
        hasFilesRv.swapAdapter(hasFilesAdapter, true);
        hasFilesAdapter.bindToRecyclerView(hasFilesRv);
        hasFilesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                View view1 = View.inflate(CreatQingShiActivity.this, R.layout.pop_image, null);
                popDialog = new PopDialog.Builder(CreatQingShiActivity.this).create(view1);
                Window window = popDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = window.getAttributes();
                // Popup is 70% of the screen height and 90% of its width; for example, a 2000x1080
                // px display gives 1400x972.
                lp.height = (int) (display.getHeight() * 0.7);
                lp.width = (int) (display.getWidth() * 0.9);
                window.setAttributes(lp);
                PhotoView photoView = view1.findViewById(R.id.image);
                // Image URL is built from the base image URL, the user's town, a slash and the
                // file's stored path.
                Glide.with(CreatQingShiActivity.this).load(UriUtils.image_url + UserInfo.getUser().getTown() + "/" + filesBeans.get(position).getFile_path()).into(photoView);
                popDialog.show();
            }
        });
        hasFilesAdapter.setDeleteImgListener(new HasFilesAdapter.DeleteImgListener() {
            @Override
            public void delete(int position, FilesBean bean) {
                // The reply comes back as tag 3, which removes the row at position.
                // qingShiDetailBean is set only in edit mode or after a tag 4 reload, and those
                // are the only paths that fill this list.
                presenter.delfile(CreatQingShiActivity.this, qingShiDetailBean.getCode(), bean, position);
            }
        });
        filesRv.setLayoutManager(manager);
        gridImageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        gridImageAdapter.setList(selectList);
        filesRv.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against an empty selection. Only image items open the preview; other
                // media types fall through the switch and nothing happens.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mimeType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(CreatQingShiActivity.this).externalPicturePreview(position, selectList);
                            break;
                    }
                }
            }
        });
        // Without the "billDetailBean" extra the screen creates a new bill. With it, the fields
        // are prefilled from the passed detail for editing.
        if (getIntent() == null || !getIntent().hasExtra("billDetailBean")) {
            setTitleContent("新建请示单");
        } else {
            setTitleContent("修改请示单");
            qingShiDetailBean = getIntent().getParcelableExtra("billDetailBean");
            // Uploads go to the edited bill, even before the page data has answered.
            code = qingShiDetailBean.getCode();
            // Business type is rebuilt from the detail's business name alone, which is used as
            // code, name and type. This lets the save check pass without reopening the popup.
            businessTypesBean = new BusinessTypesBean();
            businessTypesBean.setCode(qingShiDetailBean.getBusinessName());
            businessTypesBean.setName(qingShiDetailBean.getBusinessName());
            businessTypesBean.setType(qingShiDetailBean.getBusinessName());
            qs_yewuLeixing.setText(qingShiDetailBean.getBusinessName());
            // Process type is rebuilt from the detail's process code and name. Its code is what
            // saveBills sends to the presenter.
            processesBean = new ProcessesBean();
            processesBean.setCode(qingShiDetailBean.getProcessCode());
            processesBean.setName(qingShiDetailBean.getProcessName());
            processesBean.setType(qingShiDetailBean.getProcessName());
            choiceLeixing.setText(qingShiDetailBean.getProcessName());
            content.setText(qingShiDetailBean.getContent());
            // Puts the cursor after the prefilled text.
            content.setSelection(content.getText().toString().length());
            workArea.setText("区域: " + qingShiDetailBean.getPname());
            money.setText(qingShiDetailBean.getAccount());
            hetongNo.setText(qingShiDetailBean.getContractCode());
            filesBeans.clear();
            // Existing attachments of the edited bill are shown right away, before any reload.
            filesBeans.addAll(qingShiDetailBean.getFiles());
            hasFilesAdapter.notifyDataSetChanged();
        }
        // Requests page data in both modes; the reply arrives as tag 0 in addNewData.
        presenter.addpage(this);
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // opens one popup or dialog.
        RxView.clicks(choiceLeixing).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                showChoiceShenQingPop();
            }
        });
        // Uses the same picker setup as the grid's add tile, so its results also arrive under
        // request code 1569.
        RxView.clicks(shangchuan).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                PictureSelector.create(CreatQingShiActivity.this)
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
        // Save path: it requires content, amount, business type and process, with the contract
        // number allowed to be empty. The user must confirm before saveBills(1, ...) runs.
        RxView.clicks(save).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                String inputmessage = content.getText().toString().trim();
                if (TextUtils.isEmpty(inputmessage)) {
                    ToastUtil.showLongToast("申请内容不能为空！");
                    return;
                }
                final String hetongno = hetongNo.getText().toString().trim();
                final String amount = money.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.showLongToast("申请金额不能为空！");
                    return;
                }
                if (businessTypesBean == null) {
                    ToastUtil.showLongToast("请选择业务类型！");
                    return;
                }
                if (processesBean == null) {
                    ToastUtil.showLongToast("请选择一个申请类型！");
                    return;
                }
                new MyDialog(CreatQingShiActivity.this, "提示", "您确定要保存吗?", "取消", "是的", false) {
                    @Override
                    public void onRight() {
                        super.onRight();
                        saveBills(1, hetongno, amount, inputmessage);
                    }

                    @Override
                    public void onLeft() {
                        super.onLeft();
                    }
                }.show();
            }
        });
        RxView.clicks(qs_yewuLeixing).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                showChoiceYeWuPop();
            }
        });
        // Submit path: it runs the same checks as save except the business type, and confirmation
        // leads to saveBills(0, ...).
        RxView.clicks(commit).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                String inputmessage = content.getText().toString().trim();
                if (TextUtils.isEmpty(inputmessage)) {
                    ToastUtil.showLongToast("申请内容不能为空！");
                    return;
                }
                final String hetongno = hetongNo.getText().toString().trim();
                final String amount = money.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.showLongToast("申请金额不能为空！");
                    return;
                }
                if (processesBean == null) {
                    ToastUtil.showLongToast("请选择一个申请类型！");
                    return;
                }
                new MyDialog(CreatQingShiActivity.this, "提示", "您确定要提交吗?", "取消", "是的", false) {
                    @Override
                    public void onRight() {
                        super.onRight();
                        saveBills(0, hetongno, amount, inputmessage);
                    }

                    @Override
                    public void onLeft() {
                        super.onLeft();
                    }
                }.show();
            }
        });

    }

    /**
     * Lists the business types from the page data. Choosing one stores it, shows its name and
     * closes the popup.
     */
    private void showChoiceYeWuPop() {
        if (addNewQingShiBean == null) {
            ToastUtil.showLongToast("单号获取失败，请检查网络！");
            return;
        }
        View view = View.inflate(this, R.layout.pop_choice_yewu, null);
        popDialog = new PopDialog.Builder(this).create(view);
        Window window = popDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is set, to 80% of the screen, so the height keeps the dialog's own value.
        lp.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(lp);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        BussinessTypeAdapter adapter = new BussinessTypeAdapter(this, addNewQingShiBean.getBusinessTypes());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                businessTypesBean = addNewQingShiBean.getBusinessTypes().get(position);
                qs_yewuLeixing.setText(businessTypesBean.getName());
                popDialog.dismiss();
            }
        });
        popDialog.show();
    }

    /**
     * Joins the upload names with commas; for example, [a.jpg, b.jpg] gives "a.jpg,b.jpg", and no
     * picks gives an empty string. Type 1 calls saveShenQing; any other value calls
     * saveandsubmitShenQing.
     */
    private void saveBills(int type, String hetongNo, String money, String content) {
        String imagenames = "";
        for (int i = 0; i < imagename.size(); i++) {
            if (i == 0) {
                imagenames += imagename.get(i);
            } else {
                imagenames += "," + imagename.get(i);
            }
        }
        // An edited bill keeps its own code, while a new bill takes the code issued in the page
        // data. A new-bill save therefore needs the tag 0 reply to have arrived.
        String code = "";
        if (qingShiDetailBean == null) {
            code = addNewQingShiBean.getCode();
        } else {
            code = qingShiDetailBean.getCode();
        }
        if (type == 1) {
            presenter.saveShenQing(this, imagenames, code, processesBean.getCode(), hetongNo, money, content);
        } else {
            presenter.saveandsubmitShenQing(this, imagenames, code, processesBean.getCode(), hetongNo, money, content);
        }
    }

    @Override
    public void addNewData(List list, int index, Object data, int tag) {
        // tag identifies which presenter reply this is. index is read only in the delete case, and
        // list is not read.
        switch (tag) {
            case 0:
                addNewQingShiBean = (AddNewQingShiBean) data;
                // In edit mode the detail's code is kept over the code issued in the page data.
                if (qingShiDetailBean == null) {
                    code = addNewQingShiBean.getCode();
                } else {
                    code = qingShiDetailBean.getCode();
                }
                workArea.setText("区域: " + addNewQingShiBean.getPname());
                break;
            case 1:
                ToastUtil.showLongToast("单据上传成功");
                // A stored or submitted bill ends the screen.
                finish();
                break;
            case 2:
                ToastUtil.showLongToast("附件上传成功!");
                // After an upload the detail is reloaded under code, and the answer comes back as
                // tag 4.
                presenter.getQingShiDetail(this, code);
                break;
            case 3:
                // index is the position that the delete listener passed to delfile.
                hasFilesAdapter.remove(index);
                break;
            case 4:
                //重新获取单号详情用于显示图片
                qingShiDetailBean = (QingShiDetailBean) data;
                // Replaces the shown attachments with the server's list and empties the
                // picked-image grid.
                filesBeans.clear();
                filesBeans.addAll(qingShiDetailBean.getFiles());
                hasFilesAdapter.notifyDataSetChanged();
                selectList.clear();
                gridImageAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Follows the same popup pattern as showChoiceYeWuPop, but lists processes and stores the
     * chosen one in processesBean.
     */
    private void showChoiceShenQingPop() {
        if (addNewQingShiBean == null) {
            ToastUtil.showLongToast("单号获取失败，请检查网络！");
            return;
        }
        View view = View.inflate(this, R.layout.pop_choice_shenqing, null);
        popDialog = new PopDialog.Builder(this).create(view);
        Window window = popDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(lp);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        ProcessAdapter adapter = new ProcessAdapter(this, addNewQingShiBean.getProcesses());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                processesBean = addNewQingShiBean.getProcesses().get(position);
                choiceLeixing.setText(processesBean.getName());
                popDialog.dismiss();
            }
        });
        popDialog.show();
    }

    @Override
    public CreatQingShiPresenter createPresenter() {
        return new CreatQingShiPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1569:
                if (resultCode == RESULT_OK) {
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    gridImageAdapter.setList(selectList);
                    gridImageAdapter.notifyDataSetChanged();
                    imagename.clear();
                    for (int i = 0; i < selectList.size(); i++) {
                        // The long and the int are added before concatenation, so in one batch the
                        // names differ by their index; for example, millis 5000 and i 2 give
                        // "5002.jpg".
                        String nameImage = System.currentTimeMillis() + i + ".jpg";
                        imagename.add(nameImage);
                    }
                    List<PicBean> picBeanList = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        // Each compressed file is decoded to a bitmap and Base64-encoded, then
                        // paired with its generated name and the user's town.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        String path = selectList.get(i).getCompressPath();
                        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                        picBean = new PicBean();
                        picBean.setImage_name(imagename.get(i));
                        picBean.setImageStr(FileUtils.Bitmap2StrByBase64(bitmap));
                        picBean.setP_town(UserInfo.getUser().getTown());
                        picBeanList.add(picBean);
                    }
                    Gson gson = new Gson();
                    // The JSON array of PicBean entries, each carrying a name, Base64 image data
                    // and the town.
                    String json = gson.toJson(picBeanList);
                    // Sends the batch under code; success comes back as tag 2. A cancelled picker
                    // skips all of this.
                    presenter.submitFuJian(this, json, code);
                    break;
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields from the inflated layout.
        ButterKnife.bind(this);
    }
}
