/*
 * Shows one seal-request form, fetched by the code in the "applyId" extra, and lets the user view
 * its attached images, open a feedback screen, edit the form or delete it. onResume asks the
 * presenter for the detail on every return to the screen. The answer comes back through addNewData
 * as tag 0, which fills the text fields, sets the buttons by status and refills both lists.
 * addNewData reuses the lists, adapters and image paths that initView creates. A delete runs
 * through a confirmation dialog and the presenter, whose answer comes back as tag 1 and closes the
 * screen on success.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.api.UriUtils;
import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.base.BaseActivity;
import elsatra.com.agricultural_report.bean.DeleteResultBean;
import elsatra.com.agricultural_report.bean.DetailsBean;
import elsatra.com.agricultural_report.bean.FilesBean;
import elsatra.com.agricultural_report.bean.GongZhangDetailBean;
import elsatra.com.agricultural_report.presenter.activity.GongZhangDetailPresenter;
import elsatra.com.agricultural_report.presenter.activity.WenTiFanKuiActivity;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.ui.adapter.FileAdapter;
import elsatra.com.agricultural_report.ui.adapter.ProcessDetailAdapter;
import elsatra.com.agricultural_report.utils.ToastUtil;
import elsatra.com.agricultural_report.view.MyDialog;
import elsatra.com.agricultural_report.view.PopDialog;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Detail screen for one seal request, looked up by the "applyId" extra; the presenter answers
 * through addNewData, with tag 0 for the loaded request and tag 1 for a delete result.
 */
public class GongZhangDetailActivity extends BaseActivity<GongZhangDetailPresenter> implements ArrayObjectView {
    @BindView(R.id.shenpi_states)
    TextView shenpiStates;
    @BindView(R.id.gongzuoqu)
    TextView gongzuoqu;
    @BindView(R.id.shequ)
    TextView shequ;
    @BindView(R.id.shenqing_danhao)
    TextView shenqingDanhao;
    @BindView(R.id.yewu_leixing)
    TextView yewuLeixing;
    @BindView(R.id.shenqing_leixing)
    TextView shenqingLeixing;
    @BindView(R.id.creat_time)
    TextView creatTime;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.shenqingneirong)
    TextView shenqingneirong;
    @BindView(R.id.shenqingren)
    TextView shenqingren;
    @BindView(R.id.kaijuname)
    TextView kaijuname;
    @BindView(R.id.ll_kaiju)
    LinearLayout ll_kaiju;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.file_recy_view)
    RecyclerView fileRecyView;
    /**
     * Request code taken from the launching intent; the same value drives the detail load, the
     * feedback screen and the delete call.
     */
    private String applyId;
    /**
     * Full image URLs built in the same order as the files list, so a tapped grid position indexes
     * straight into it; rebuilt on each tag 0 result.
     */
    private ArrayList<String> imagepath;
    private ProcessDetailAdapter processDetailAdapter;
    private List<DetailsBean> detailsBeans;
    private FileAdapter fileAdapter;
    /**
     * The list handed to FileAdapter at construction; it is cleared and refilled on each reload
     * rather than replaced.
     */
    private List<FilesBean> filesBeans ;
    /**
     * Last loaded detail; edit reads it to choose its form and pass it on.
     */
    private GongZhangDetailBean billDetailBean;
    @BindView(R.id.edit)
    Button edit;
    @BindView(R.id.shanchu)
    Button shanchu;
    private PopDialog popDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, returning from the edit or feedback screen reloads
        // the detail and shows the changes without reopening this screen.
        presenter.getGongZhangDetail(this,applyId);
    }

    @Override
    public void initView() {
        // A missing extra leaves applyId null, and that null is passed unchanged to the presenter,
        // the feedback intent and the delete call.
        applyId = getIntent().getStringExtra("applyId");
        setTitleContent("公章申请单");
        detailsBeans = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        processDetailAdapter = new ProcessDetailAdapter(this, detailsBeans);
        recycleView.setHasFixedSize(true);
        recycleView.setNestedScrollingEnabled(false);
        processDetailAdapter.bindToRecyclerView(recycleView);
        // Both lists start empty; the adapters only get data once the tag 0 result arrives.
        recycleView.swapAdapter(processDetailAdapter, true);
        imagepath = new ArrayList<>();
        filesBeans = new ArrayList<>();
        // File thumbnails are laid out four per row.
        fileRecyView.setLayoutManager(new GridLayoutManager(this, 4));
        fileAdapter = new FileAdapter(this, filesBeans);
        fileRecyView.setHasFixedSize(true);
        fileRecyView.setNestedScrollingEnabled(false);
        fileAdapter.bindToRecyclerView(fileRecyView);
        fileRecyView.swapAdapter(fileAdapter, true);
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(GongZhangDetailActivity.this, PhotoViewActivity.class);
                // With several images the whole list and the tapped index go along, e.g. three
                // files and a tap on the second send a list of 3 with position 1; a single image
                // goes as IMAGEURL alone; with none the intent carries no image extra.
                if (imagepath.size() > 1) {
                    intent.putStringArrayListExtra("image_list", imagepath);
                    intent.putExtra("position", position);
                } else if (imagepath.size() == 1) {
                    intent.putExtra("IMAGEURL", imagepath.get(0));
                }
                startActivity(intent);
            }
        });
        right_toolbar.setVisibility(View.VISIBLE);
        right_toolbar.setText("问题反馈");
        // throttleFirst keeps the first tap and drops any others within one second, so a double
        // tap opens one screen, not two.
        RxView.clicks(right_toolbar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        Intent wenti = new Intent(GongZhangDetailActivity.this,WenTiFanKuiActivity.class);
                        wenti.putExtra("apply_code",applyId);
                        // Bill type "4" is the same number this screen passes as the delete type.
                        wenti.putExtra("bill_type","4");
                        startActivity(wenti);
                    }
                });
        RxView.clicks(edit).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // An e-proof is edited in its own form, by the same test as the 开具人 row.
                // billDetailBean stays null until the first tag 0 result arrives, so a tap before
                // loading finishes does nothing.
                if (billDetailBean == null) {
                    return;
                }
                Intent creatgongzhang = new Intent(GongZhangDetailActivity.this,
                        billDetailBean.getGbill_type().equals("电子证明") ? DianZiShengQingDanActivity.class : CreatGongZhangActivity.class);
                // Passing the bean as an extra requires GongZhangDetailBean to be Serializable or
                // Parcelable, since only those putExtra overloads accept an object.
                creatgongzhang.putExtra("billDetailBean",billDetailBean);
                startActivity(creatgongzhang);
            }
        });
        RxView.clicks(shanchu).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // The right button ("是的") runs the delete; the left one only closes the dialog.
                new MyDialog(GongZhangDetailActivity.this,"提示","确实要删除表单吗?","取消","是的",false){
                    @Override
                    public void onRight() {
                        super.onRight();
                        // The code is the one this screen was opened with, so a delete confirmed
                        // before the detail has loaded works too.
                        presenter.deleteapply(GongZhangDetailActivity.this,applyId,4);
                    }

                    @Override
                    public void onLeft() {
                        super.onLeft();
                    }
                }.show();
            }
        });
    }


    @Override
    public GongZhangDetailPresenter createPresenter() {
        return new GongZhangDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gong_zhang_detail;
    }

    @Override
    public void addNewData(List list, int index, Object data, int tag) {
        // Any tag other than 0 or 1 is ignored.
        switch (tag) {
            case 0:
                billDetailBean =(GongZhangDetailBean) data;
                // Edit and delete are hidden only for "B" and "Y"; every reload shows them first,
                // so a bill sent back after a reload can be edited again. A null flag makes the
                // string switch throw; a flag not listed leaves the old status text.
                edit.setVisibility(View.VISIBLE);
                shanchu.setVisibility(View.VISIBLE);
                switch (billDetailBean.getCapitalFlag()) {
                    case "A":
                        shenpiStates.setText("待提交");
                        break;
                    case "B":
                        shenpiStates.setText("审批中");
                        edit.setVisibility(View.GONE);
                        shanchu.setVisibility(View.GONE);
                        break;
                    case "C":
                        shenpiStates.setText("退回修改");
                        break;
                    case "N":
                        shenpiStates.setText("审批退回");
                        break;
                    case "Y":
                        shenpiStates.setText("审批通过");
                        edit.setVisibility(View.GONE);
                        shanchu.setVisibility(View.GONE);
                        break;
                }
                gongzuoqu.setText(billDetailBean.getPname());
                shequ.setText(billDetailBean.getCname());
                shenqingDanhao.setText(billDetailBean.getCode());
                shenqingLeixing.setText(billDetailBean.getProcessName());
                creatTime.setText(billDetailBean.getRecordTime());
                yewuLeixing.setText(billDetailBean.getBusinessName());
                shenqingneirong.setText(billDetailBean.getContent());
                userName.setText(billDetailBean.getUse_man());
                userPhone.setText(billDetailBean.getUse_man_call());
                shenqingren.setText(billDetailBean.getCreateByName());
                // The 开具人 row shows only for "电子证明"; a null bill type throws here, as it does in
                // the edit handler.
                ll_kaiju.setVisibility(billDetailBean.getGbill_type().equals("电子证明") ? View.VISIBLE : View.GONE);
                kaijuname.setText(billDetailBean.getKaijuname());
                // The process rows are replaced as a whole with the new detail list.
                processDetailAdapter.setNewData(billDetailBean.getDetails());
                // Clearing first keeps a reload from appending duplicate URLs.
                imagepath.clear();
                for (int i = 0; i < billDetailBean.getFiles().size(); i++) {
                    // Each URL is image_url + the user's town + "/" + file_path; for example, town
                    // T1 and path a.jpg give image_url followed by "T1/a.jpg".
                    imagepath.add(UriUtils.image_url + UserInfo.getUser().getTown() + "/" + billDetailBean.getFiles().get(i).getFile_path());
                }
                filesBeans.clear();
                filesBeans.addAll(billDetailBean.getFiles());
                // The adapter receives the bean's own file list, while filesBeans holds a copy of
                // the same entries.
                fileAdapter.setNewData(billDetailBean.getFiles());
                break;
            case 1:
                DeleteResultBean deleteResultBean = (DeleteResultBean) data;
                ToastUtil.showLongToast(deleteResultBean.getData());
                // Only code 1 counts as success and closes the screen; any other code just shows
                // the returned message, which is toasted in both cases.
                if(deleteResultBean.getCode()==1){
                    finish();
                }
                break;

        }
    }

}
