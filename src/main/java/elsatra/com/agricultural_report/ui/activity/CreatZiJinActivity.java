/*
 * Drives a form for creating or editing a fund application: the user picks a business type and an
 * application type from lists the presenter supplies, enters an amount, reference numbers and
 * text, builds a list of payee accounts, and attaches images. initView wires up the three lists
 * and every click handler. It fills the form from a ZiJinDetailBean when the Intent carries one,
 * then asks the presenter for page data. Presenter results come back through addNewData, keyed by
 * an int tag, and the tag 0 reply sets `code`, which saving and uploading both send. Picked images
 * are Base64-encoded in onActivityResult and uploaded straight away, and their generated names are
 * later joined into the save request.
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
import elsatra.com.agricultural_report.bean.AccountDataBean;
import elsatra.com.agricultural_report.bean.AddNewZiJinBean;
import elsatra.com.agricultural_report.bean.BusinessTypesBean;
import elsatra.com.agricultural_report.bean.FilesBean;
import elsatra.com.agricultural_report.bean.PicBean;
import elsatra.com.agricultural_report.bean.ProcessesBean;
import elsatra.com.agricultural_report.bean.RealAccountBean;
import elsatra.com.agricultural_report.bean.ZiJinDetailBean;
import elsatra.com.agricultural_report.presenter.activity.EditZiJinPresenter;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.ui.adapter.AccountSubmitAdapter;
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

/**
 * Implements ArrayObjectView so the presenter can report every finished request through
 * addNewData.
 */
public class CreatZiJinActivity extends BaseActivity<EditZiJinPresenter> implements ArrayObjectView {
    @BindView(R.id.choice_yewu)
    TextView choiceYewu;
    @BindView(R.id.choice_leixing)
    TextView choiceLeixing;
    @BindView(R.id.work_area)
    TextView workArea;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.shangchuan)
    TextView shangchuan;
    @BindView(R.id.files_rv)
    RecyclerView filesRv;
    @BindView(R.id.hetong_no)
    EditText hetongNo;
    @BindView(R.id.qingshidan_no)
    EditText qingshidanNo;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.add_account_bean)
    TextView addAccountBean;
    @BindView(R.id.get_account_bean)
    TextView getAccountBean;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.has_files_rv)
    RecyclerView hasFilesRv;
    /**
     * Shared by every popup in this class: each show method overwrites it, and item-click and
     * confirm handlers dismiss whatever dialog it holds at that moment.
     */
    private PopDialog popDialog;
    /**
     * Stays null until the presenter replies with tag 0; both choice popups refuse to open before
     * then, because they read their option lists from it.
     */
    private AddNewZiJinBean addNewZiJinBean;
    /**
     * Null means no business type has been chosen yet, and save or commit stops with a toast in
     * that case; saveBills sends only its name.
     */
    private BusinessTypesBean businessTypesBean;
    /**
     * Null means no application type has been chosen yet; saveBills sends its code.
     */
    private ProcessesBean processesBean;
    /**
     * Generated file names for the latest image pick, index-aligned with selectList; saveBills
     * joins them with commas.
     */
    List<String> imagename = new ArrayList<>();
    /**
     * Two separate four-column managers, because a RecyclerView layout manager can be attached to
     * only one RecyclerView: manager1 serves the uploaded-files grid and manager serves the
     * local-picks grid.
     */
    PhotoLayoutManager manager1 = new PhotoLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
    PhotoLayoutManager manager = new PhotoLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
    private GridImageAdapter gridImageAdapter;
    /**
     * Holds the most recent gallery result, which replaces the previous contents. It is handed
     * back to PictureSelector so earlier picks come up pre-ticked.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Files already stored for this bill. The same list object is given to hasFilesAdapter, so it
     * is always cleared and refilled in place, never reassigned.
     */
    private List<FilesBean> filesBeans = new ArrayList<>();
    /**
     * Payee rows shown by accountSubmitAdapter, which shares this list; rows are added, removed
     * and edited in place and then serialised to JSON by saveBills.
     */
    private List<RealAccountBean> selectaccountDataBeans;
    private AccountSubmitAdapter accountSubmitAdapter;
    /**
     * Non-null in edit mode or after a tag 4 reload; addNewData uses it to decide which bill code
     * to keep, and file deletion reads its code.
     */
    private ZiJinDetailBean billDetailBean;
    private HasFilesAdapter hasFilesAdapter;
    private String code;
    /**
     * Only used as a temporary inside the upload loop in onActivityResult.
     */
    private PicBean picBean;

    @Override
    public void initView() {
        // Grid of attachments that already exist on the server for this bill.
        hasFilesRv.setLayoutManager(manager1);
        hasFilesAdapter = new HasFilesAdapter(this, filesBeans);
        hasFilesRv.swapAdapter(hasFilesAdapter, true);
        hasFilesAdapter.bindToRecyclerView(hasFilesRv);

        hasFilesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Opens a centred preview popup sized to 70% of screen height and 90% of width,
                // for example 1344 by 972 pixels on a 1920 by 1080 screen.
                View popView = View.inflate(CreatZiJinActivity.this, R.layout.pop_image, null);
                popDialog = new PopDialog.Builder(CreatZiJinActivity.this).create(popView);
                Window window = popDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
                WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
                p.height = (int) (d.getHeight() * 0.7); // 高度设置为屏幕的0.7
                p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
                window.setAttributes(p);

                PhotoView photoView = popView.findViewById(R.id.image);
                // The image URL is built as image_url + the user's town + "/" + the file path;
                // position indexes filesBeans, which is the list the adapter shows.
                Glide.with(CreatZiJinActivity.this).load(UriUtils.image_url + UserInfo.getUser().getTown() + "/" + filesBeans.get(position).getFile_path()).into(photoView);
                popDialog.show();
            }
        });
        hasFilesAdapter.setDeleteImgListener(new HasFilesAdapter.DeleteImgListener() {
            @Override
            public void delete(int position, FilesBean filesBean) {
                // Uses billDetailBean's code, so it needs a bill loaded from the Intent or from a
                // tag 4 reload. The presenter reports success with tag 3 and the same position,
                // and addNewData then removes that row.
                presenter.delfile(CreatZiJinActivity.this, billDetailBean.getCode(), filesBean, position);
            }
        });

        // Created before the adapter so that the adapter and this activity share one list object.
        selectaccountDataBeans = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        accountSubmitAdapter = new AccountSubmitAdapter(this, selectaccountDataBeans);
        recycleView.setHasFixedSize(true);
        recycleView.setNestedScrollingEnabled(false);
        accountSubmitAdapter.bindToRecyclerView(recycleView);
        recycleView.swapAdapter(accountSubmitAdapter, true);
        // Edit opens a popup that changes the row object in place. Delete removes by equals() from
        // the shared list and then refreshes the whole list.
        accountSubmitAdapter.setClick(new AccountSubmitAdapter.Click() {
            @Override
            public void bianji(RealAccountBean realAccountBean) {
                editAccount(realAccountBean);
            }

            @Override
            public void shanchu(RealAccountBean realAccountBean) {
                selectaccountDataBeans.remove(realAccountBean);
                accountSubmitAdapter.notifyDataSetChanged();
            }
        });


        filesRv.setLayoutManager(manager);
        // The adapter calls onAddPicClickListener from its add cell, which opens the same gallery
        // as the upload button.
        gridImageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        gridImageAdapter.setList(selectList);
        filesRv.setAdapter(gridImageAdapter);
        //点击事件
        gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // The guard skips empty lists. pictureToVideo maps the stored MIME type to a type
                // constant, and only images are sent to the full-screen preview.
                if (selectList.size() > 0) {
                    int pictureType = PictureMimeType.pictureToVideo(selectList.get(position).getPictureType());
                    if (pictureType == PictureConfig.TYPE_IMAGE) {
                        // 预览图片
                        PictureSelector.create(CreatZiJinActivity.this).externalPicturePreview(position, selectList);

                    }
                }
            }
        });


        // Edit mode is chosen only when the Intent carries a billDetailBean extra; otherwise the
        // form starts empty with the "new" title.
        if (getIntent() != null && getIntent().hasExtra("billDetailBean")) {
            setTitleContent("修改资金申请单");
            billDetailBean = getIntent().getParcelableExtra("billDetailBean");
            // Uploads go to the edited bill, even before the page data has answered.
            code = billDetailBean.getCode();
            // Rebuilt from the business name alone, so code, name and type all hold that name;
            // this is enough for saveBills, which reads only getName().
            businessTypesBean = new BusinessTypesBean();
            businessTypesBean.setCode(billDetailBean.getBusinessName());
            businessTypesBean.setName(billDetailBean.getBusinessName());
            businessTypesBean.setType(billDetailBean.getBusinessName());
            choiceYewu.setText(billDetailBean.getBusinessName());
            // Keeps the real process code, because saveBills sends processesBean.getCode().
            processesBean = new ProcessesBean();
            processesBean.setCode(billDetailBean.getProcessCode());
            processesBean.setName(billDetailBean.getProcessName());
            processesBean.setType(billDetailBean.getProcessName());
            choiceLeixing.setText(billDetailBean.getProcessName());
            content.setText(billDetailBean.getContent());
            // Moves the cursor to the end of the pre-filled text.
            content.setSelection(content.getText().toString().length());
            money.setText(billDetailBean.getAccount());
            qingshidanNo.setText(billDetailBean.getApply_recode());
            hetongNo.setText(billDetailBean.getContractCode());
            // Existing payees go into the shared list, so they can be edited or deleted just like
            // new ones.
            selectaccountDataBeans.addAll(billDetailBean.getApply_pay());
            accountSubmitAdapter.notifyDataSetChanged();
            //附件
            filesBeans.clear();
            filesBeans.addAll(billDetailBean.getFiles());
            hasFilesAdapter.notifyDataSetChanged();
        } else {
            setTitleContent("新建资金申请单");
        }

        // Runs in both modes. The reply arrives in addNewData as tag 0, supplying the bill code,
        // the area name and the option lists for the two choice popups.
        presenter.addpage(this);
        // throttleFirst passes the first click and drops any further clicks within one second, so
        // a double tap opens only one popup; every button below uses the same pattern.
        RxView.clicks(choiceYewu).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                showChoiceYeWuPop();
            }
        });
        RxView.clicks(choiceLeixing).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                showChoiceShenQingPop();
            }
        });
        RxView.clicks(addAccountBean).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                showAddAccountPop();
            }
        });
        RxView.clicks(getAccountBean).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                Intent intent = new Intent(CreatZiJinActivity.this, AccountInfoActivity.class);
                // Request code 11111 is matched in onActivityResult, which appends the accounts
                // chosen in AccountInfoActivity.
                startActivityForResult(intent, 11111);
            }
        });
        RxView.clicks(save).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Checks run in a fixed order: content, business type, application type, then
                // amount. The first failure shows a toast and stops. The amount is only checked
                // for being non-empty and is passed on as text.
                final String inputmessage = content.getText().toString().trim();
                if (TextUtils.isEmpty(inputmessage)) {
                    ToastUtil.showLongToast("申请内容不能为空！");
                    return;
                }
                if (businessTypesBean == null) {
                    ToastUtil.showLongToast("请选择一个业务类型！");
                    return;
                }
                if (processesBean == null) {
                    ToastUtil.showLongToast("请选择一个申请类型！");
                    return;
                }

                final String apply_amt = money.getText().toString().trim();
                if (TextUtils.isEmpty(apply_amt)) {
                    ToastUtil.showLongToast("申请金额不能为空！");
                    return;
                }


                // The confirm dialog's right button runs saveBills with 1 (save only); the left
                // button just closes it.
                MyDialog myDialog = new MyDialog(CreatZiJinActivity.this, "提示", "您确定要保存吗?", "取消", "是的", false) {
                    @Override
                    public void onRight() {
                        super.onRight();
                        saveBills(1, inputmessage, apply_amt);
                    }

                    @Override
                    public void onLeft() {
                        super.onLeft();
                    }
                };
                myDialog.show();
            }
        });
        RxView.clicks(commit).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Same checks as the save button; only the confirm text and the flag passed to
                // saveBills differ.
                final String inputmessage = content.getText().toString().trim();
                if (TextUtils.isEmpty(inputmessage)) {
                    ToastUtil.showLongToast("申请内容不能为空！");
                    return;
                }
                if (businessTypesBean == null) {
                    ToastUtil.showLongToast("请选择一个业务类型！");
                    return;
                }
                if (processesBean == null) {
                    ToastUtil.showLongToast("请选择一个申请类型！");
                    return;
                }

                final String apply_amt = money.getText().toString().trim();
                if (TextUtils.isEmpty(apply_amt)) {
                    ToastUtil.showLongToast("申请金额不能为空！");
                    return;
                }
                MyDialog myDialog = new MyDialog(CreatZiJinActivity.this, "提示", "您确定要提交吗?", "取消", "是的", false) {
                    @Override
                    public void onRight() {
                        super.onRight();
                        // Flag 0 makes saveBills call saveAndSubmitbills instead of savebills.
                        saveBills(0, inputmessage, apply_amt);
                    }

                    @Override
                    public void onLeft() {
                        super.onLeft();
                    }
                };
                myDialog.show();
            }
        });
        RxView.clicks(shangchuan).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Opens the gallery for 1 to 10 images with compression on; the result comes back
                // under request code 1569 in onActivityResult.
                PictureSelector.create(CreatZiJinActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(10)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.MULTIPLE)// 多选
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .compress(true)// 是否压缩 true or false
                        .synOrAsy(true)//同步true或异步false 压缩
                        .glideOverride(160, 160)//glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                        .selectionMedia(selectList)// 传入已选图片 List<LocalMedia> list
                        .cropCompressQuality(10)// 裁剪压缩质量 int
                        .minimumCompressSize(100)
                        .forResult(1569);
            }
        });
    }

    /**
     * Builds the save request from the current form; type equal to 1 means save only, and any
     * other value means save and submit.
     */
    private void saveBills(int type, String inputmessage, String apply_amt) {
        String qingshidanno = qingshidanNo.getText().toString().trim();
        String hetongno = hetongNo.getText().toString().trim();
        String img_name = "";
        // Joins names with commas, with no leading separator: ["a.jpg", "b.jpg"] becomes
        // "a.jpg,b.jpg", and an empty list stays "".
        for (int j = 0; j < imagename.size(); j++) {
            if (j == 0) {
                img_name += imagename.get(j);
            } else {
                img_name += "," + imagename.get(j);
            }
        }
        String apply_pay;
        // An empty payee list is sent as an empty string rather than a JSON array; otherwise Gson
        // serialises every RealAccountBean.
        if (selectaccountDataBeans.size() == 0) {
            apply_pay = "";
        } else {
            apply_pay = new Gson().toJson(selectaccountDataBeans);
        }
        Log.i("issave", type + "");
        // Both branches send `code`, which is null until the tag 0 reply has arrived. The
        // presenter reports success with tag 1, which closes this screen.
        if (type == 1) {
            presenter.savebills(this, img_name, code, businessTypesBean.getName(), processesBean.getCode(), qingshidanno, hetongno, inputmessage, apply_amt, apply_pay);
        } else {
            presenter.saveAndSubmitbills(this, img_name, code, businessTypesBean.getName(), processesBean.getCode(), qingshidanno, hetongno, inputmessage, apply_amt, apply_pay);
        }


    }

    /**
     * Same gallery configuration as the upload button, so both entry points end up in the 1569
     * branch of onActivityResult.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(CreatZiJinActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(10)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .previewImage(true)// 是否可预览图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)//glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                    .selectionMedia(selectList)// 传入已选图片 List<LocalMedia> list
                    .cropCompressQuality(10)// 裁剪压缩质量 int
                    .minimumCompressSize(100)
                    .forResult(1569);
        }
    };

    /**
     * Presenter callback: tag names the finished request, and index carries the row position for a
     * deletion; list is not read here.
     */
    @Override
    public void addNewData(List list, int index, Object data, int tag) {
        switch (tag) {
            case 0:
                //单号
                addNewZiJinBean = (AddNewZiJinBean) data;
                // A new bill takes the code issued by the server, while an edited bill keeps its
                // own code, so later saves and uploads target that bill.
                if (billDetailBean == null) {
                    code = addNewZiJinBean.getCode();
                } else {
                    code = billDetailBean.getCode();
                }
                workArea.setText("区域: " + addNewZiJinBean.getPname());
                break;
            case 1:
                // Save or submit succeeded, so the screen closes.
                ToastUtil.showLongToast("上传单据成功!");
                finish();
                break;
            case 2:
                ToastUtil.showLongToast("附件上传成功!");
                // After an upload, the bill is fetched again by code; that reply arrives as tag 4.
                presenter.getWeiShenZiJin(this, code);
                break;
            case 3:
                // index is the position originally passed to presenter.delfile.
                hasFilesAdapter.remove(index);
                break;
            case 4:
                // Replaces billDetailBean with the fresh detail, so deletions work from here on
                // even for a bill created on this screen. The file grid is refilled and the local
                // picks are cleared.
                billDetailBean = (ZiJinDetailBean) data;
                filesBeans.clear();
                filesBeans.addAll(billDetailBean.getFiles());
                hasFilesAdapter.notifyDataSetChanged();
                selectList.clear();
                gridImageAdapter.notifyDataSetChanged();
                break;
            default:
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1569:
                // 图片选择结果回调
                if (resultCode == RESULT_OK) {
                    // The new selection replaces the old one instead of adding to it.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    gridImageAdapter.setList(selectList);
                    gridImageAdapter.notifyDataSetChanged();
                    // Names are regenerated for the whole batch: a clock value T gives T.jpg,
                    // (T+1).jpg and (T+2).jpg for three images, and adding i keeps them distinct
                    // even within the same millisecond.
                    imagename.clear();
                    for (int i = 0; i < selectList.size(); i++) {
                        imagename.add((System.currentTimeMillis() + i) + ".jpg");
                    }
                    List<PicBean> picBeanList = new ArrayList<PicBean>();
                    for (int i = 0; i < selectList.size(); i++) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Reads the compressed copy, which exists because compress(true) was
                        // requested; the default options decode the file at its full stored size.
                        Bitmap bitmap = BitmapFactory.decodeFile(selectList.get(i).getCompressPath(), options);
                        picBean = new PicBean();
                        picBean.setImage_name(imagename.get(i));
                        // Each PicBean carries the generated name, the Base64 image data and the
                        // user's town.
                        picBean.setImageStr(FileUtils.Bitmap2StrByBase64(bitmap));
                        picBean.setP_town(UserInfo.getUser().getTown());
                        picBeanList.add(picBean);
                    }
                    // The whole batch goes out as one JSON array in a single call, tied to the
                    // current bill code; success comes back as tag 2.
                    String imageStr = new Gson().toJson(picBeanList);
                    presenter.submitFuJian(this, imageStr, code);
                }
                break;
            case 11111:
                if (resultCode == RESULT_OK) {
                    // Each chosen AccountDataBean is copied field by field into a RealAccountBean
                    // with id "0" and appended at the end of the payee list.
                    ArrayList<AccountDataBean> beanlist = data.getParcelableArrayListExtra("beanlist");
                    for (AccountDataBean accountDataBean : beanlist
                            ) {
                        RealAccountBean bean = new RealAccountBean();
                        bean.setId("0");
                        bean.setPay_amt(accountDataBean.getInputMoney());
                        bean.setPay_user_bank_name(accountDataBean.getBankName());
                        bean.setPay_user_card_no(accountDataBean.getPayeeNo());
                        bean.setPay_user_phone(accountDataBean.getPayeeTel());
                        bean.setPay_User_name(accountDataBean.getPayeeName());
                        bean.setAccountType(accountDataBean.getAccountType());
                        bean.setRemarks(accountDataBean.getRemarks());
                        selectaccountDataBeans.add(bean);
                    }
                    accountSubmitAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Needs the tag 0 data; otherwise it shows a network toast and returns. The popup is 80% of
     * screen width, for example 864 pixels on a 1080-pixel-wide screen.
     */
    private void showChoiceYeWuPop() {
        if (addNewZiJinBean == null) {
            ToastUtil.showLongToast("单号获取失败，请检查网络！");
            return;
        }
        View view = View.inflate(this, R.layout.pop_choice_yewu, null);
        popDialog = new PopDialog.Builder(this).create(view);

        Window window = popDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        window.setAttributes(p);

        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        final BussinessTypeAdapter bussinessTypeAdapter = new BussinessTypeAdapter(this, addNewZiJinBean.getBusinessTypes());
        recyclerView.setAdapter(bussinessTypeAdapter);
        bussinessTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list that was given to the adapter, so the chosen bean
                // is the one the user tapped.
                businessTypesBean = addNewZiJinBean.getBusinessTypes().get(position);
                choiceYewu.setText(businessTypesBean.getName());
                popDialog.dismiss();
            }
        });
        popDialog.show();
    }

    /**
     * Works like showChoiceYeWuPop, but lists processes and stores the choice in processesBean.
     */
    private void showChoiceShenQingPop() {
        if (addNewZiJinBean == null) {
            ToastUtil.showLongToast("单号获取失败，请检查网络！");
            return;
        }
        View view = View.inflate(this, R.layout.pop_choice_shenqing, null);
        popDialog = new PopDialog.Builder(this).create(view);


        Window window = popDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        window.setAttributes(p);

        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        final ProcessAdapter processAdapter = new ProcessAdapter(this, addNewZiJinBean.getProcesses());
        recyclerView.setAdapter(processAdapter);
        processAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                processesBean = addNewZiJinBean.getProcesses().get(position);
                choiceLeixing.setText(processesBean.getName());
                popDialog.dismiss();
            }
        });
        popDialog.show();

    }

    @Override
    public EditZiJinPresenter createPresenter() {
        return new EditZiJinPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_edit_zi_jin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * Adds a payee by hand. Name, account number, bank and amount are required; phone and remark
     * may be empty. The new row is inserted at the top, while accounts picked from
     * AccountInfoActivity are appended at the bottom.
     */
    private void showAddAccountPop() {
        View view = View.inflate(this, R.layout.fund_apply_new, null);
        popDialog = new PopDialog.Builder(this).create(view);

        Window window = popDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        window.setAttributes(p);

        final EditText user_name = view.findViewById(R.id.Pay_User_name);
        final EditText card_no = view.findViewById(R.id.Pay_user_card_no);
        final EditText bank_name = view.findViewById(R.id.Pay_user_bank_name);
        final EditText phone = view.findViewById(R.id.Pay_user_phone);
        final EditText payMoney = view.findViewById(R.id.Pay_money);
        final TextView resetButton = view.findViewById(R.id.bt_chongzhi);
        final TextView saveButton = view.findViewById(R.id.bt_baocun);
        final TextView re_mark = view.findViewById(R.id.re_marks);
        RxView.clicks(saveButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                String name = user_name.getText().toString().trim();
                String cardno = card_no.getText().toString().trim();
                String bankname = bank_name.getText().toString().trim();
                String phonenum = phone.getText().toString().trim();
                String paymoney = payMoney.getText().toString().trim();
                String mark = re_mark.getText().toString().trim();

                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showLongToast("名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(cardno)) {
                    ToastUtil.showLongToast("账号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(bankname)) {
                    ToastUtil.showLongToast("开户行不能为空");
                    return;
                }
                if (TextUtils.isEmpty(paymoney)) {
                    ToastUtil.showLongToast("金额不能为空");
                    return;
                }
                RealAccountBean bean = new RealAccountBean();
                bean.setId("0");
                // Hand-entered rows get an empty account type and id "0".
                bean.setAccountType("");
                bean.setPay_amt(paymoney);
                bean.setPay_user_phone(phonenum);
                bean.setPay_user_bank_name(bankname);
                bean.setPay_user_card_no(cardno);
                bean.setPay_User_name(name);
                bean.setRemarks(mark);

                selectaccountDataBeans.add(0, bean);
                accountSubmitAdapter.notifyDataSetChanged();
                popDialog.dismiss();
            }
        });
        // Clears the five input fields; the remark field keeps its text.
        RxView.clicks(resetButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                user_name.setText("");
                card_no.setText("");
                bank_name.setText("");
                phone.setText("");
                payMoney.setText("");
            }
        });
        popDialog.show();
    }

    /**
     * Edits an existing payee row in place: because item is the same object held in the shared
     * list, changing it and calling notifyDataSetChanged is enough to update the list. Here all
     * five fields are required, including the phone number.
     */
    private void editAccount(final RealAccountBean item) {
        View view = View.inflate(this, R.layout.pop_account_view, null);
        popDialog = new PopDialog.Builder(this).create(view);

        Window window = popDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        window.setAttributes(p);

        final EditText name = view.findViewById(R.id.name);
        final EditText zhanghao = view.findViewById(R.id.zhanghao);
        final EditText kaihuhang = view.findViewById(R.id.kaihuhang);
        final EditText shoujihao = view.findViewById(R.id.shoujihao);
        // This local EditText hides the activity's money field inside this method.
        final EditText money = view.findViewById(R.id.money);
        final TextView resetButton = view.findViewById(R.id.chongzhi);
        final TextView confirmButton = view.findViewById(R.id.queding);

        name.setText(item.getPay_User_name());
        zhanghao.setText(item.getPay_user_card_no());
        kaihuhang.setText(item.getPay_user_bank_name());
        shoujihao.setText(item.getPay_user_phone());
        money.setText(item.getPay_amt());
        RxView.clicks(confirmButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                String userName = name.getText().toString().trim();
                String cardNo = zhanghao.getText().toString().trim();
                String bankName = kaihuhang.getText().toString().trim();
                String phoneNo = shoujihao.getText().toString().trim();
                String payAmt = money.getText().toString().trim();

                if (TextUtils.isEmpty(userName)) {
                    ToastUtil.showLongToast("名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(cardNo)) {
                    ToastUtil.showLongToast("账号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(bankName)) {
                    ToastUtil.showLongToast("开户行不能为空");
                    return;
                }
                if (TextUtils.isEmpty(phoneNo)) {
                    ToastUtil.showLongToast("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(payAmt)) {
                    ToastUtil.showLongToast("金额不能为空");
                    return;
                }

                // The row is only changed after every check passes, so cancelling or failing
                // validation leaves it untouched.
                item.setPay_User_name(userName);
                item.setPay_user_card_no(cardNo);
                item.setPay_user_bank_name(bankName);
                item.setPay_user_phone(phoneNo);
                item.setPay_amt(payAmt);
                accountSubmitAdapter.notifyDataSetChanged();
                popDialog.dismiss();
            }
        });
        RxView.clicks(resetButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Reset restores the row's current values, which stay unchanged until confirm
                // succeeds.
                name.setText(item.getPay_User_name());
                zhanghao.setText(item.getPay_user_card_no());
                kaihuhang.setText(item.getPay_user_bank_name());
                shoujihao.setText(item.getPay_user_phone());
                money.setText(item.getPay_amt());
            }
        });
        popDialog.show();
    }


}
