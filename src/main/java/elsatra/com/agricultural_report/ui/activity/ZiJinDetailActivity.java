/*
 * Shows one fund application and lets the user act on it. initView wires the two lists, the image
 * viewer and four throttled click handlers. onResume asks the presenter for the details on every
 * return to the screen. The presenter answers through addNewData, which fills the text views, the
 * approval-step list and the attachment grid, and keeps billDetailBean and imagepath for later
 * clicks. Edit needs billDetailBean to be loaded; feedback, payment details and delete work from
 * applyId alone.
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
import elsatra.com.agricultural_report.bean.ZiJinDetailBean;
import elsatra.com.agricultural_report.presenter.activity.WenTiFanKuiActivity;
import elsatra.com.agricultural_report.presenter.activity.ZiJinDetailPresenter;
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
 * Detail screen for one fund application, identified by the "applyId" intent extra. It lets the
 * user open payment details, send feedback, edit, or delete the application. Data arrives through
 * addNewData, where the tag selects which kind of result it is.
 */
public class ZiJinDetailActivity extends BaseActivity<ZiJinDetailPresenter> implements ArrayObjectView {
    @BindView(R.id.shenpi_states)
    TextView shenpiStates;
    @BindView(R.id.gongzuoqu)
    TextView gongzuoqu;
    @BindView(R.id.shequ)
    TextView shequ;
    @BindView(R.id.shenqing_danhao)
    TextView shenqingDanhao;
    @BindView(R.id.shenqing_leixing)
    TextView shenqingLeixing;
    @BindView(R.id.creat_time)
    TextView creatTime;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.file_recy_view)
    RecyclerView fileRecyView;
    @BindView(R.id.edit)
    Button edit;
    @BindView(R.id.shanchu)
    Button shanchu;
    @BindView(R.id.qingshi_danhao)
    TextView qingshiDanhao;
    @BindView(R.id.yewu_leixing)
    TextView yewuLeixing;
    @BindView(R.id.shenqing_jine)
    TextView shenqingJine;
    @BindView(R.id.shenqingneirong)
    TextView shenqingneirong;
    @BindView(R.id.shenqingren)
    TextView shenqingren;
    @BindView(R.id.dakuanxiangqing)
    LinearLayout dakuanxiangqing;
    /**
     * Holds the approval steps; it starts on detailsBeans and gets each loaded details list
     * through setNewData.
     */
    private ProcessDetailAdapter processDetailAdapter;
    private PopDialog popDialog;
    private List<DetailsBean> detailsBeans;
    private String applyId;
    private ZiJinDetailBean billDetailBean;
    /**
     * Full image URLs, in the same order as the attachment list, so a grid position is also an
     * index here.
     */
    private ArrayList<String> imagepath;
    /**
     * Filled with a copy of the loaded attachments; the adapter itself is handed the bean's own
     * list.
     */
    private List<FilesBean> filesBeans;
    private FileAdapter fileAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_weishenzijin_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Read once per creation; every request, extra and delete call below uses this value, and
        // it may be null if the extra is absent.
        applyId = getIntent().getStringExtra("applyId");
        this.setTitleContent("资金申请单");

        detailsBeans = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the empty detailsBeans list until the first details response
        // replaces its data.
        processDetailAdapter = new ProcessDetailAdapter(this, detailsBeans);
        recycleView.setHasFixedSize(true);
        //禁止滚动
        recycleView.setNestedScrollingEnabled(false);

        processDetailAdapter.bindToRecyclerView(recycleView);
        recycleView.swapAdapter(processDetailAdapter, true);

        //放大图片
        imagepath = new ArrayList<>();
        filesBeans = new ArrayList<>();
        // Attachments are laid out four per row.
        fileRecyView.setLayoutManager(new GridLayoutManager(this, 4));
        fileAdapter = new FileAdapter(this, filesBeans);
        fileRecyView.setHasFixedSize(true);
        fileRecyView.setNestedScrollingEnabled(false);
        fileAdapter.bindToRecyclerView(fileRecyView);
        fileRecyView.swapAdapter(fileAdapter, true);
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With several images the viewer gets the whole list and the tapped index. With
                // exactly one it gets that URL alone. With none it is started with no image
                // extras.
                Intent intent = new Intent(ZiJinDetailActivity.this, PhotoViewActivity.class);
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
        // Feedback is sent under applyId with bill type "6", and it does not wait for the details
        // to load.
        RxView.clicks(right_toolbar)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内只允许点击1次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        Intent intent = new Intent(ZiJinDetailActivity.this, WenTiFanKuiActivity.class);
                        intent.putExtra("apply_code", applyId);
                        intent.putExtra("bill_type", "6");
                        startActivity(intent);

                    }
                });

        // Payment details open for the same applyId, with no need for the form to be loaded.
        RxView.clicks(dakuanxiangqing)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内只允许点击1次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        Intent intent = new Intent(ZiJinDetailActivity.this, DaKUanXiangQingActivity.class);
                        intent.putExtra("applyId", applyId);
                        startActivity(intent);

                    }
                });

        RxView.clicks(edit)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内只允许点击1次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // This is null until the first details response arrives, so a tap before
                        // loading does nothing.
                        if (billDetailBean == null) {
                            return;
                        }
                        Intent intent = new Intent(ZiJinDetailActivity.this, CreatZiJinActivity.class);
                        intent.putExtra("billDetailBean", billDetailBean);
                        startActivity(intent);
                    }
                });
        RxView.clicks(shanchu)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内只允许点击1次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // A false final flag and the two button labels go to MyDialog; only the
                        // right-hand button sends the delete request.
                        new MyDialog(ZiJinDetailActivity.this, "提示", "确实要删除表单吗?", "取消", "是的", false) {
                            @Override
                            public void onRight() {
                                super.onRight();
                                // applyId is known before the details have loaded. The result comes
                                // back through addNewData with tag 1.
                                presenter.deleteapply(ZiJinDetailActivity.this, applyId, 2);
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
    protected void onResume() {
        super.onResume();
        // Runs on every resume, for example after returning from the edit screen. Each response
        // goes through the tag 0 path again, so all views and lists are rebuilt from the newest
        // data.
        presenter.getWeiShenZiJin(this, applyId);

    }

    @Override
    public void addNewData(List list, int index, Object data, int tag) {
        // tag 0 means the form details arrived. tag 1 means the delete result arrived. Any other
        // value is ignored.
        switch (tag) {
            case 0://表单详情
                // Kept so the edit button can pass the whole bean to CreatZiJinActivity.
                billDetailBean = (ZiJinDetailBean) data;
                // Only status B and Y hide edit and delete; every reload shows them first. An
                // unknown flag leaves the status text as it was. A null flag throws, because
                // switching on a String calls hashCode on it.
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
                // Each field is copied straight from the bean with no formatting.
                gongzuoqu.setText(billDetailBean.getPname());
                shequ.setText(billDetailBean.getCname());
                shenqingDanhao.setText(billDetailBean.getCode());
                qingshiDanhao.setText(billDetailBean.getApply_recode());
                shenqingLeixing.setText(billDetailBean.getProcessName());
                creatTime.setText(billDetailBean.getRecordTime());
                yewuLeixing.setText(billDetailBean.getBusinessName());
                shenqingJine.setText(billDetailBean.getAccount());
                shenqingneirong.setText(billDetailBean.getContent());
                shenqingren.setText(billDetailBean.getCreateByName());
                //审批详情
                processDetailAdapter.setNewData(billDetailBean.getDetails());
                // Cleared before rebuilding, so repeated reloads from onResume do not add
                // duplicate URLs.
                imagepath.clear();
                //放大图片
                for (int i = 0; i < billDetailBean.getFiles().size(); i++) {//图片
                    // The URL is the image base, then the user's town, then "/", then the file
                    // path. For example, town "t1" and path "a.jpg" give image_url + "t1/a.jpg".
                    imagepath.add(UriUtils.image_url + UserInfo.getUser().getTown() + "/" + billDetailBean.getFiles().get(i).getFile_path());
                }
                //附件
                filesBeans.clear();
                filesBeans.addAll(billDetailBean.getFiles());
                // The adapter is given the bean's list, and it is the same list the URLs were
                // built from, so positions stay aligned.
                fileAdapter.setNewData(billDetailBean.getFiles());
                break;
            case 1:
                DeleteResultBean deleteResultBean = (DeleteResultBean) data;
                // The server's message is shown whether or not the delete succeeded.
                ToastUtil.showLongToast(deleteResultBean.getData());
                // The screen closes only when the result code is 1; any other code keeps it open
                // so the user can see the form.
                if (deleteResultBean.getCode() == 1) {
                    finish();
                }
                break;
        }

    }

    @Override
    public ZiJinDetailPresenter createPresenter() {
        return new ZiJinDetailPresenter();
    }

}
