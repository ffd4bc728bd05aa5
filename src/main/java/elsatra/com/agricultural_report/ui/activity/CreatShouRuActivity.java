/*
 * A single screen both creates and edits an income declaration bill: it collects income type, an
 * optional application, receipt number, amount, deposit date, deposit account and content, then
 * hands them to CreatShouRuPresenter to save (type 1) or save and submit (type 0). Server replies
 * come back through addNewData, keyed by tag, and tag 0 supplies the option lists and bill code
 * that every picker and both buttons wait for. A "billDetailBean" parcel in the launching intent
 * switches to edit mode and pre-fills every field and the attachment grid. Photos picked with
 * PictureSelector return in onActivityResult, are Base64-encoded and uploaded as JSON against the
 * current code; the upload reply makes the screen ask for the bill again, and a tag 4 detail reply
 * rebuilds the grid. The date popup shares year, month and day fields with setTime, and all
 * centred dialogs share the popDialog field.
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
import elsatra.com.agricultural_report.bean.AddNewShouRuBean;
import elsatra.com.agricultural_report.bean.BankListBean;
import elsatra.com.agricultural_report.bean.BusinessTypesBean;
import elsatra.com.agricultural_report.bean.FilesBean;
import elsatra.com.agricultural_report.bean.PicBean;
import elsatra.com.agricultural_report.bean.ProcessesBean;
import elsatra.com.agricultural_report.bean.ShouRuDetailBean;
import elsatra.com.agricultural_report.presenter.activity.CreatShouRuPresenter;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.ui.adapter.BankListAdapter;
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

//修改和新建共用一个页面
public class CreatShouRuActivity extends BaseActivity<CreatShouRuPresenter> implements ArrayObjectView {
    /**
     * Tapping it opens the income-type picker; its text follows businessTypesBean.getName() after
     * a pick or in edit mode.
     */
    @BindView(R.id.shouru_leixing)
    TextView shouruLeixing;  //收入类型
    @BindView(R.id.choice_leixing)
    TextView choiceLeixing;  //选择申请
    /**
     * Row holding the application picker; the tag 0 reply hides it when declareFlower_flag is 1
     * and shows it when the flag is 2.
     */
    @BindView(R.id.choice_leixing_linear)
    LinearLayout choice_leixing_linear;
    @BindView(R.id.shouju_no)
    EditText shoujuNo;   //收据号
    @BindView(R.id.money)
    EditText money;     //金额
    /**
     * Filled only by the date popup or by edit mode, and read back as the save date; the popup
     * writes unpadded numbers joined by dashes.
     */
    @BindView(R.id.cunru_time)
    TextView cunruTime;   //存入时间
    @BindView(R.id.cunkuan_zhanghu)
    TextView cunkuanZhanghu;  //存款账户
    @BindView(R.id.content)
    EditText content;      //最后填写的内容
    /**
     * Save and commit run identical checks; save sends type 1 to saveBills, commit sends type 0.
     */
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.work_area)
    TextView workArea;

    /**
     * In edit mode this bean is rebuilt from the detail with only code and name set, which is all
     * saveBills reads from it.
     */
    private BusinessTypesBean businessTypesBean;  //选中的收入类别
    /**
     * Stays null in new mode until the application picker is used; commit then sends an empty
     * demand code.
     */
    private ProcessesBean processesBean;   //选中的申请 可为null
    /**
     * Only getId() is sent to the presenter; in edit mode the id comes from parsing the detail's
     * bankId text.
     */
    private BankListBean bankListBean;        //选中的存款账户
    /**
     * Source of the three picker lists; each picker indexes into this bean's list by the clicked
     * position, so that list must be the one its adapter was built from.
     */
    private AddNewShouRuBean addNewShouRuBean;
    /**
     * Non-null from the start only in edit mode; a tag 4 reply replaces it, and the delete
     * listener reads its code.
     */
    private ShouRuDetailBean shouRuDetailBean;
    /**
     * Used only by the date popup; each setTime call builds a new one and overwrites this
     * reference.
     */
    private PopupWindow popupWindow;
    /**
     * Month is zero-based, as Calendar.MONTH and DatePicker both are, so it is shown plus one.
     */
    private int year, month, day;
    /**
     * Bill number sent with save, submit and every attachment upload; in new mode it stays null
     * until the tag 0 reply arrives.
     */
    private String code;
    /**
     * Overwritten for each picked image, so after a pick it holds the last image's bean.
     */
    private PicBean picBean;  //传过去的图片
    /**
     * Rebuilt on every gallery result with one generated name per picked photo, in the same order
     * as selectList.
     */
    List<String> imagename = new ArrayList<>();   //要上传的附件名列表
    /**
     * Passed to selectionMedia so the gallery opens with earlier picks ticked; the picker result
     * replaces it and a tag 4 reply clears it.
     */
    List<LocalMedia> selectList = new ArrayList<>();  //拿到的照片列表
    /**
     * Shared by the image preview and the three pickers; each item listener dismisses whatever
     * this field holds, which is its own dialog as long as only one is open.
     */
    private PopDialog popDialog;
    /**
     * Filled in place with clear and addAll, so the field keeps the same list object that was
     * handed to the HasFilesAdapter constructor.
     */
    private List<FilesBean> filesBeans = new ArrayList<>();
    private HasFilesAdapter hasFilesAdapter;
    @BindView(R.id.shangchuan)
    TextView shangchuan;
    @BindView(R.id.files_rv)
    RecyclerView filesRv;   //显示上传的附件
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * Built with 4 and GridLayoutManager.VERTICAL, the same column count the gallery uses through
     * imageSpanCount.
     */
    PhotoLayoutManager manager = new PhotoLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
    /**
     * Opens the gallery with the same settings as the upload button and the same request code
     * 1569, so its result is handled by onActivityResult too.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(CreatShouRuActivity.this)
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

    /**
     * Wires every click handler, then decides between edit and new mode from the intent extra.
     */
    @Override
    public void initView() {
        // Seeds the date fields with today so the first date popup opens on the current day.
        Calendar ca = Calendar.getInstance();
        year = ca.get(Calendar.YEAR);
        month = ca.get(Calendar.MONTH);
        day = ca.get(Calendar.DAY_OF_MONTH);
        presenter.addpage(this);

        // throttleFirst lets through only the first click in each one-second window, so a double
        // tap cannot open two dialogs or post a bill twice.
        RxView.clicks(shouruLeixing).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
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
        RxView.clicks(cunkuanZhanghu).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                showChoiceZhangHuPop();
            }
        });
        RxView.clicks(cunruTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                setTime(cunruTime);
            }
        });
        // Checks run in a fixed order and stop at the first failure: missing init reply, content,
        // amount, date, income type, then account; the receipt number is never checked and may be
        // empty.
        RxView.clicks(save).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                if (addNewShouRuBean == null) {
                    ToastUtil.showLongToast("单据初始化失败，请检查网络！");
                    return;
                }
                final String content_str = content.getText().toString().trim();
                final String otherBillStr = shoujuNo.getText().toString().trim();
                // Only emptiness is checked; the amount text is passed on as typed.
                final String amount = money.getText().toString().trim();
                final String saveDate = cunruTime.getText().toString().trim();
                if (TextUtils.isEmpty(content_str)) {
                    ToastUtil.showLongToast("请输入收入内容！");
                    return;
                }
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.showLongToast("请输入收入金额！");
                    return;
                }
                if (TextUtils.isEmpty(saveDate)) {
                    ToastUtil.showLongToast("请选择存入日期！");
                    return;
                }
                if (businessTypesBean == null) {
                    ToastUtil.showLongToast("请选择收入类型！");
                    return;
                }
                if (bankListBean == null) {
                    ToastUtil.showLongToast("请选择存款账户！");
                    return;
                }
                // The trailing false and the two button labels go to MyDialog; only the right
                // button continues to saveBills, the left one just closes the dialog.
                new MyDialog(CreatShouRuActivity.this, "提示", "您确定要保存吗?", "取消", "是的", false) {
                    @Override
                    public void onRight() {
                        super.onRight();

                        saveBills(1, amount, saveDate, otherBillStr, content_str);

                    }

                    @Override
                    public void onLeft() {
                        super.onLeft();
                    }
                }.show();

            }
        });
        // Same checks as the save button; only the confirmation text and the type passed to
        // saveBills differ.
        RxView.clicks(commit).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // commit
                if (addNewShouRuBean == null) {
                    ToastUtil.showLongToast("单据初始化失败，请检查网络！");
                    return;
                }
                final String content_str = content.getText().toString().trim();
                final String otherBillStr = shoujuNo.getText().toString().trim();
                final String amount = money.getText().toString().trim();
                final String saveDate = cunruTime.getText().toString().trim();
                if (TextUtils.isEmpty(content_str)) {
                    ToastUtil.showLongToast("请输入收入内容！");
                    return;
                }
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.showLongToast("请输入收入金额！");
                    return;
                }
                if (TextUtils.isEmpty(saveDate)) {
                    ToastUtil.showLongToast("请选择存入日期！");
                    return;
                }
                if (businessTypesBean == null) {
                    ToastUtil.showLongToast("请选择收入类型！");
                    return;
                }
                if (bankListBean == null) {
                    ToastUtil.showLongToast("请选择存款账户！");
                    return;
                }
                new MyDialog(CreatShouRuActivity.this, "提示", "您确定要提交吗?", "取消", "是的", false) {
                    @Override
                    public void onRight() {
                        super.onRight();
                        saveBills(0, amount, saveDate, otherBillStr, content_str);
                    }

                    @Override
                    public void onLeft() {
                        super.onLeft();
                    }
                }.show();
            }
        });
        // Gallery results arrive in onActivityResult under request code 1569 and are uploaded
        // straight away, not held until save.
        RxView.clicks(shangchuan).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                PictureSelector.create(CreatShouRuActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(10)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .compress(true)// 是否压缩 true or false
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                        .selectionMedia(selectList)
                        .cropCompressQuality(10)// 裁剪压缩质量 int
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(1569);
            }
        });
        // Attachment grid bound to filesBeans, which edit mode and tag 4 replies refill.
        filesRv.setLayoutManager(manager);
        hasFilesAdapter = new HasFilesAdapter(this, filesBeans);
        filesRv.swapAdapter(hasFilesAdapter, true);
        hasFilesAdapter.bindToRecyclerView(filesRv);
        // Shows the tapped attachment in a centred dialog sized to the screen; on a 1080 by 1920
        // display it is 972 wide and 1344 high, after truncation to int.
        hasFilesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                View view1 = View.inflate(CreatShouRuActivity.this, R.layout.pop_image, null);
                popDialog = new PopDialog.Builder(CreatShouRuActivity.this).create(view1);
                Window dialogWindow = popDialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
                WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                p.height = (int) (d.getHeight() * 0.7); // 高度设置为屏幕的0.7
                p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9

                dialogWindow.setAttributes(p);
                PhotoView iv_large_image = view1.findViewById(R.id.image);
                Glide.with(CreatShouRuActivity.this)
                        .load(UriUtils.image_url + UserInfo.getUser().getTown() + "/" + filesBeans.get(position).getFile_path())
                        .into(iv_large_image);
                popDialog.show();
            }
        });
        // The adapter position goes to the presenter so the tag 3 reply can remove that same index
        // once the server confirms.
        hasFilesAdapter.setDeleteImgListener(new HasFilesAdapter.DeleteImgListener() {
            @Override
            public void delete(int position, FilesBean filesBean) {
                presenter.delfile(CreatShouRuActivity.this, shouRuDetailBean.getCode(), filesBean, position);
            }
        });
        // A "billDetailBean" parcel marks edit mode; without it the screen stays in new mode with
        // every selection empty.
        if (getIntent() != null && getIntent().hasExtra("billDetailBean")) {
            //表示修改
            setTitleContent("修改收入申报单");
            shouRuDetailBean = getIntent().getParcelableExtra("billDetailBean");
            // Uploads go to the edited bill, even before the page data has answered.
            code = shouRuDetailBean.getCode();
            workArea.setText("区域: " + shouRuDetailBean.getPname());
            //赋值修改
            content.setText(shouRuDetailBean.getContent());
            content.setSelection(content.getText().toString().length());
            businessTypesBean = new BusinessTypesBean();
            businessTypesBean.setCode(shouRuDetailBean.getBusinessCode());
            businessTypesBean.setName(shouRuDetailBean.getBusinessName());
            shouruLeixing.setText(shouRuDetailBean.getBusinessName());
            // In edit mode processesBean is always non-null, so commit sends the detail's process
            // code even when the application row is hidden.
            processesBean = new ProcessesBean();
            processesBean.setCode(shouRuDetailBean.getProcessCode());
            processesBean.setName(shouRuDetailBean.getProcessName());
            choiceLeixing.setText(shouRuDetailBean.getProcessName());
            shoujuNo.setText(shouRuDetailBean.getOtherBill());
            money.setText(shouRuDetailBean.getAccount());
            cunruTime.setText(shouRuDetailBean.getSaveDate());
            bankListBean = new BankListBean();
            bankListBean.setAccount_name(shouRuDetailBean.getBank_name());
            // Integer.parseInt throws NumberFormatException unless bankId is plain decimal integer
            // text; for example "12" gives 12.
            bankListBean.setId(Integer.parseInt(shouRuDetailBean.getBankId()));
            cunkuanZhanghu.setText(shouRuDetailBean.getBank_name());
            // Edit mode shows the bill's existing attachments before any reply arrives.
            filesBeans.clear();
            filesBeans.addAll(shouRuDetailBean.getFiles());
            hasFilesAdapter.notifyDataSetChanged();
        } else {
            //表示新建
            setTitleContent("新建收入申报单");
        }
    }

    //type为1时保存单据，否则保存并提交
    private void saveBills(int type, String amount, String saveDate, String otherBillStr, String content_str) {
        // Joins the generated names with commas; for names a.jpg and b.jpg the result is
        // "a.jpg,b.jpg", and with no picks it stays empty.
        String imageStr = "";
        for (int i = 0; i < imagename.size(); i++) {
            if (i == 0) {
                imageStr += imagename.get(i);
            } else {
                imageStr += "," + imagename.get(i);
            }
        }
        // Type 1 saves without an application code; any other value takes the submit branch.
        if (type == 1) {
            //表示保存
            presenter.saveBills(CreatShouRuActivity.this, code, amount, saveDate, bankListBean.getId(), businessTypesBean.getCode(), otherBillStr, "", content_str);
        } else {
            //表示提交
            String demand = "";//申请类型 dealType
            // With no application chosen the demand code stays empty, as in a new bill whose
            // application row was never used.
            if (processesBean != null) {
                demand = processesBean.getCode();
            }
            // Submit also sends the income type's name, which plain save does not.
            presenter.saveandsubmitBills(CreatShouRuActivity.this, code, demand, businessTypesBean.getName(), amount, saveDate, bankListBean.getId(), businessTypesBean.getCode(), otherBillStr, "", content_str);
        }
    }

    /**
     * Bank account picker; the dialog is 80% of screen width, so 864 pixels on a 1080-wide
     * display.
     */
    private void showChoiceZhangHuPop() {
        if (addNewShouRuBean == null) {
            ToastUtil.showLongToast("单号获取失败，请检查网络！");
            return;
        }
        View view = View.inflate(CreatShouRuActivity.this, R.layout.pop_choice_zhanghu, null);
        popDialog = new PopDialog.Builder(CreatShouRuActivity.this)
                .create(view);
        Window dialogWindow = popDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        BankListAdapter bankListAdapter = new BankListAdapter(this, addNewShouRuBean.getBankList());
        recyclerView.setAdapter(bankListAdapter);
        bankListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position indexes the same bank list the adapter was built from, so
                // row and bean match.
                bankListBean = addNewShouRuBean.getBankList().get(position);
                cunkuanZhanghu.setText(bankListBean.getAccount_name());
                popDialog.dismiss();
            }
        });
        popDialog.show();
    }

    /**
     * Dispatches presenter replies by tag; data carries the reply bean for tags 0 and 4, and index
     * carries the list position for tag 3.
     */
    @Override
    public void addNewData(List list, int index, Object data, int tag) {
        switch (tag) {
            case 0:
                // Case 0 is the page-init reply. Every picker and the save and commit buttons
                // check addNewShouRuBean for null, so they stay locked with a network toast until
                // this case has run at least once.
                addNewShouRuBean = (AddNewShouRuBean) data;
                //获取单号
                if (shouRuDetailBean == null) {
                    // An edited bill keeps its own code; only a new bill takes the code from the
                    // init reply.
                    code = addNewShouRuBean.getCode();
                } else {
                    code = shouRuDetailBean.getCode();
                }
                // Replaces the area text set from the detail in edit mode with the init reply's
                // value.
                workArea.setText("区域: " + addNewShouRuBean.getPname());
                //看看审核标志 若为1，不显示申请类型
                int declareFlower_flag = addNewShouRuBean.getDeclareFlower_flag();
                // Flag values other than 1 and 2 leave the row's visibility as it was.
                if (declareFlower_flag == 1) {
                    //隐藏selectShenQing
                    choice_leixing_linear.setVisibility(View.GONE);
                } else if (declareFlower_flag == 2) {
                    choice_leixing_linear.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                //提交成功
                ToastUtil.showLongToast("单据上传成功");
                // Closes the screen on this reply, so the same form cannot post the bill again.
                finish();
                break;
            case 2:
                //提交附件成功
                ToastUtil.showLongToast("附件上传成功!");
                // Asks the presenter for the bill by its current code; tag 4 is the case that
                // rebuilds the grid from a ShouRuDetailBean.
                presenter.getWeiShenShouRu(CreatShouRuActivity.this, this.code);
                break;
            case 3:
                // Case 3 confirms a server-side file delete; index is the adapter index handed
                // to presenter.delfile, so the list must not be reordered while the request is in
                // flight.
                hasFilesAdapter.remove(index);
                break;
            case 4:
                //通过单据获取详情单
                shouRuDetailBean = (ShouRuDetailBean) data;
                filesBeans.clear();
                filesBeans.addAll(shouRuDetailBean.getFiles());
                hasFilesAdapter.notifyDataSetChanged();
                // Clearing selectList means the next gallery opening starts with nothing ticked,
                // since the picked photos are already uploaded.
                selectList.clear();
                break;
        }
    }

    /**
     * Income type picker; same 80%-width centred dialog as the account picker, listing the init
     * reply's business types.
     */
    private void showChoiceYeWuPop() {
        if (addNewShouRuBean == null) {
            ToastUtil.showLongToast("单号获取失败，请检查网络！");
            return;
        }
        View view = View.inflate(CreatShouRuActivity.this, R.layout.pop_choice_yewu, null);
        popDialog = new PopDialog.Builder(CreatShouRuActivity.this)
                .create(view);
        Window dialogWindow = popDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        BussinessTypeAdapter bussinessTypeAdapter = new BussinessTypeAdapter(this, addNewShouRuBean.getBusinessTypes());
        recyclerView.setAdapter(bussinessTypeAdapter);
        bussinessTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                businessTypesBean = addNewShouRuBean.getBusinessTypes().get(position);
                shouruLeixing.setText(businessTypesBean.getName());
                popDialog.dismiss();
            }
        });
        popDialog.show();
    }

    /**
     * Application picker; picking a row fills processesBean, which commit sends as the demand
     * code.
     */
    private void showChoiceShenQingPop() {
        if (addNewShouRuBean == null) {
            ToastUtil.showLongToast("单号获取失败，请检查网络！");
            return;
        }
        View view = View.inflate(CreatShouRuActivity.this, R.layout.pop_choice_shenqing, null);
        popDialog = new PopDialog.Builder(CreatShouRuActivity.this)
                .create(view);
        Window dialogWindow = popDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        ProcessAdapter processAdapter = new ProcessAdapter(this, addNewShouRuBean.getProcesses());
        recyclerView.setAdapter(processAdapter);
        processAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                processesBean = addNewShouRuBean.getProcesses().get(position);
                choiceLeixing.setText(processesBean.getName());
                popDialog.dismiss();
            }
        });
        popDialog.show();
    }

    /**
     * Shows a bottom date popup whose wheel writes straight into the year, month and day fields
     * while it turns.
     */
    private void setTime(final TextView textViewTime) {
        // Snapshot of the fields taken before the wheel can change them, so cancel can restore the
        // previous date.
        final int year_temp = year;
        final int month_temp = month;
        final int day_temp = day;
        // popwindow的关联布局
        View v = LayoutInflater.from(this).inflate(R.layout.date_picker, null);

        DatePicker date_picker = v.findViewById(R.id.date_picker);
        Button confirm = v.findViewById(R.id.confirm);
        Button cancel = v.findViewById(R.id.cancel);

        // 确定事件监听
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Month is zero-based, so a field value of 0 is shown as 1; numbers are not
                // zero-padded.
                textViewTime.setText(year + "-" + (month + 1) + "-" + day);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // 取消事件监听
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Restoring the snapshot stops an abandoned wheel change from seeding the next
                // opening; closing with back or an outside touch runs neither handler, so the
                // scrolled date stays in the fields.
                year = year_temp;
                month = month_temp;
                day = day_temp;
            }
        });

        // The wheel starts on the fields' current values, so it reopens on the last confirmed or
        // scrolled date.
        date_picker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                CreatShouRuActivity.this.year = year;
                CreatShouRuActivity.this.month = month;
                CreatShouRuActivity.this.day = day;
            }
        });

        // Full width and wrap-content height, anchored to the bottom of the parent layout when
        // shown.
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);// 取得焦点
        // 设置背景图片， 点back键的时候可以消失
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.input_rect_white));
        // 设置菜单的动画
        popupWindow.setAnimationStyle(R.style.popWindow_animation);

        // 设置PopupWindow的显示和隐藏
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    //选取照片回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 1569, which both gallery launchers use; other codes fall
        // through.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1569:
                // 图片选择结果回调
                if (resultCode == RESULT_OK) {
                    // The picker's result replaces the previous selection rather than adding to
                    // it, and the name list is rebuilt to match.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    imagename.clear();
                    for (int i = 0; i < selectList.size(); i++) {
                        // The long millisecond value and i are added as numbers before ".jpg" is
                        // appended, so for a clock value of 1000 the first two names are 1000.jpg
                        // and 1001.jpg.
                        imagename.add(System.currentTimeMillis() + i + ".jpg");//一定要加格式比如.jpg
                    }
                    List<PicBean> picBeanList = new ArrayList<>();

                    for (int i = 0; i < selectList.size(); i++) {
                        // Decodes the compressed file path, which the picker fills because
                        // compress(true) is set.
                        BitmapFactory.Options option = new BitmapFactory.Options();
                        Bitmap bm = BitmapFactory.decodeFile(selectList.get(i).getCompressPath(), option);
                        picBean = new PicBean();
                        picBean.setImage_name(imagename.get(i));
                        picBean.setImageStr(FileUtils.Bitmap2StrByBase64(bm));
                        picBean.setP_town(UserInfo.getUser().getTown());//用于服务器保存路径
                        picBeanList.add(picBean);
                    }

                    // Gson turns the list into a JSON array with one object per image, in pick
                    // order.
                    Gson gson = new Gson();
                    String json = gson.toJson(picBeanList);
                    // Uploads against the current code, so attachments land on the same bill that
                    // saveBills later sends.
                    presenter.submitFuJian(CreatShouRuActivity.this, json, code);

                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields from this activity's inflated layout.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public CreatShouRuPresenter createPresenter() {
        // Supplies the presenter that BaseActivity stores in the presenter field used throughout
        // this screen.
        return new CreatShouRuPresenter();
    }

    @Override
    protected int provideContentViewId() {
        // Layout that holds every view bound above.
        return R.layout.activity_creat_shou_ru;
    }
}
