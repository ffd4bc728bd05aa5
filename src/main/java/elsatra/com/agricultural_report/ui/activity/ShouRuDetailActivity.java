/*
 * Shows one income declaration form, chosen by the applyId intent extra, with its approval status,
 * field values, process history list and attachment grid, and offers edit, delete and feedback
 * actions. initView sets up the two RecyclerViews and the throttled click handlers. onResume asks
 * the presenter for the detail each time the screen comes back to the front. The answer arrives in
 * addNewData with tag 0, which fills every view and rebuilds the attachment URL list. Delete goes
 * through a confirmation dialog, its result arrives with tag 1, and the screen closes on success.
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
import elsatra.com.agricultural_report.bean.ShouRuDetailBean;
import elsatra.com.agricultural_report.presenter.activity.ShouRuDetailPresenter;
import elsatra.com.agricultural_report.presenter.activity.WenTiFanKuiActivity;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.ui.adapter.FileAdapter;
import elsatra.com.agricultural_report.ui.adapter.ProcessDetailAdapter;
import elsatra.com.agricultural_report.utils.ToastUtil;
import elsatra.com.agricultural_report.view.MyDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShouRuDetailActivity extends BaseActivity<ShouRuDetailPresenter> implements ArrayObjectView {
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
    @BindView(R.id.shenqing_leixing_linear)
    LinearLayout shenqing_leixing_linear;
    @BindView(R.id.jine)
    TextView jine;
    @BindView(R.id.shoujuhao)
    TextView shoujuhao;
    @BindView(R.id.curudate)
    TextView curudate;
    @BindView(R.id.cunkuanzhanghu)
    TextView cunkuanzhanghu;
    @BindView(R.id.creat_time)
    TextView creatTime;
    @BindView(R.id.shenqingneirong)
    TextView shenqingneirong;
    @BindView(R.id.shenqingren)
    TextView shenqingren;
    @BindView(R.id.edit)
    Button edit;
    @BindView(R.id.shanchu)
    Button shanchu;
    @BindView(R.id.liucheng_recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.liucheng_linear)
    LinearLayout liucheng_linear;
    @BindView(R.id.fujian_file_recy_view)
    RecyclerView fujian_file_recy_view;
    @BindView(R.id.fujian_linear)
    LinearLayout fujian_linear;
    /**
     * Last detail received with tag 0. It is null until then, and it is passed whole to the edit
     * screen.
     */
    private ShouRuDetailBean shouRuDetailBean;
    /**
     * Starting data for the process adapter. Each load hands the adapter the bean's own details
     * list through setNewData.
     */
    private List<DetailsBean> detailsBeans;
    private ProcessDetailAdapter processDetailAdapter;
    /**
     * Id from the launching intent, used for loading the detail, for deleting, and as the
     * apply_code sent to the feedback screen.
     */
    private String applyId;
    /**
     * Full image URLs, one per attachment and in the same order as the files list, so a tapped
     * grid position indexes straight into this list.
     */
    private ArrayList<String> imagepath;
    private FileAdapter fileAdapter;
    private List<FilesBean> filesBeans;

    @Override
    public void initView() {
        setTitleContent("收入申报单");
        applyId = getIntent().getStringExtra("applyId");
        detailsBeans = new ArrayList<>();
        // Process history is a vertical list. Nested scrolling is turned off for both lists.
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        processDetailAdapter = new ProcessDetailAdapter(this, detailsBeans);
        recycleView.setHasFixedSize(true);
        recycleView.setNestedScrollingEnabled(false);
        processDetailAdapter.bindToRecyclerView(recycleView);
        recycleView.swapAdapter(processDetailAdapter, true);
        imagepath = new ArrayList<>();
        filesBeans = new ArrayList<>();
        // Attachments are laid out four per row.
        fujian_file_recy_view.setLayoutManager(new GridLayoutManager(this, 4));
        fileAdapter = new FileAdapter(this, filesBeans);
        fujian_file_recy_view.setHasFixedSize(true);
        fujian_file_recy_view.setNestedScrollingEnabled(false);
        fileAdapter.bindToRecyclerView(fujian_file_recy_view);
        fujian_file_recy_view.swapAdapter(fileAdapter, true);
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShouRuDetailActivity.this, PhotoViewActivity.class);
                // With more than one URL the viewer gets the whole list plus the tapped position,
                // and with exactly one it gets only that URL under another key. With none, it
                // starts with no image extras. Example: three files and a tap on the second send
                // an image_list of three and position 1.
                if(imagepath.size() > 1){
                    intent.putStringArrayListExtra("image_list", imagepath);
                    intent.putExtra("position", position);
                }else if(imagepath.size() == 1){
                    intent.putExtra("IMAGEURL", imagepath.get(0));
                }
                startActivity(intent);
            }
        });

        right_toolbar.setVisibility(View.VISIBLE);
        right_toolbar.setText("问题反馈");
        // throttleFirst lets through only the first tap in each one-second window, so a quick
        // double tap opens one screen, not two. The edit and delete buttons use the same guard.
        RxView.clicks(right_toolbar).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                Intent intent = new Intent(ShouRuDetailActivity.this , WenTiFanKuiActivity.class);
                intent.putExtra("apply_code" , applyId);
                // Bill type is sent as the string 5, the same number later passed to deleteapply.
                intent.putExtra("bill_type" , "5");
                startActivity(intent);
            }
        });
        RxView.clicks(edit).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                // shouRuDetailBean is null until the first detail response arrives, so a tap
                // before that does nothing.
                if (shouRuDetailBean == null) {
                    return;
                }
                Intent intent = new Intent(ShouRuDetailActivity.this, CreatShouRuActivity.class);
                intent.putExtra("billDetailBean", shouRuDetailBean);
                startActivity(intent);
            }
        });

        RxView.clicks(shanchu).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                // Only the dialog's right-hand button sends the delete request. onLeft adds
                // nothing beyond the base dialog's own handling.
                new MyDialog(ShouRuDetailActivity.this, "提示", "确实要删除表单吗?",
                        "取消", "是的", false) {
                    @Override
                    public void onRight() {
                        super.onRight();
                        // Deletion uses applyId, so it works before the detail has loaded; the
                        // outcome comes back through addNewData with tag 1.
                        presenter.deleteapply(ShouRuDetailActivity.this, applyId, 5);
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
    public void addNewData(List list, int index, Object data, int tag) {
        // The tag tells which presenter call answered: 0 carries the form detail, 1 the delete
        // result, and any other tag is ignored.
        switch (tag) {
            case 0:
                shouRuDetailBean = (ShouRuDetailBean) data;
                edit.setVisibility(View.VISIBLE);
                shanchu.setVisibility(View.VISIBLE);
                     /*
        * 状态：A代表草稿，B代表提交，C代表退回修改，N代表审批退回，Y代表审批通过
        * */
                switch (shouRuDetailBean.getCapitalFlag()) {
                    case "A":
                        //编辑状态

                        shenpiStates.setText("待提交");
                        break;
                    case "B":
                        //待审批状态

                        shenpiStates.setText("审批中");
                        // Submitted and approved forms hide edit and delete; every reload shows
                        // them first, so a form sent back later can be edited again.
                        edit.setVisibility(View.GONE);
                        shanchu.setVisibility(View.GONE);
                        break;
                    case "C":
                        //退回修改状态

                        shenpiStates.setText("退回修改");
                        break;
                    case "N":
                        //审批拒绝状态

                        shenpiStates.setText("审批退回");
                        break;
                    case "Y":
                        shenpiStates.setText("审批通过");
                        edit.setVisibility(View.GONE);
                        shanchu.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                gongzuoqu.setText(shouRuDetailBean.getPname());
                shequ.setText(shouRuDetailBean.getCname());
                shenqingDanhao.setText(shouRuDetailBean.getCode());
                creatTime.setText(shouRuDetailBean.getRecordTime());
                //业务类型
                yewuLeixing.setText(shouRuDetailBean.getBusinessName());
                //申请类型
                if (shouRuDetailBean.getProcessName() == null || "".equals(shouRuDetailBean.getProcessName())
                        || shouRuDetailBean.getProcessName().length()== 0) {
                    // A null or empty process name hides the whole application type row instead of
                    // showing a blank value.
                    shenqing_leixing_linear.setVisibility(View.GONE);
                } else {
                    shenqing_leixing_linear.setVisibility(View.VISIBLE);
                    shenqingLeixing.setText(shouRuDetailBean.getProcessName());
                }

                shenqingneirong.setText(shouRuDetailBean.getContent());
                shenqingren.setText(shouRuDetailBean.getCreateByName());

                jine.setText(shouRuDetailBean.getAccount());
                shoujuhao.setText(shouRuDetailBean.getOtherBill());
                curudate.setText(shouRuDetailBean.getSaveDate());
                cunkuanzhanghu.setText(shouRuDetailBean.getBank_name());

                // Process steps replace the previous ones on each load.
                processDetailAdapter.setNewData(shouRuDetailBean.getDetails());

                //更新附件
                imagepath.clear();
                // The list is cleared first because this runs on every resume. Without that, each
                // reload would append duplicates and grid positions would stop lining up. Each URL
                // is image_url, then the user's town, a slash and the file path, so town T and
                // path a.jpg give image_url followed by T/a.jpg.
                for (int i = 0; i < shouRuDetailBean.getFiles().size(); i++) {
                    imagepath.add(UriUtils.image_url + UserInfo.getUser().getTown() + "/"
                            + shouRuDetailBean.getFiles().get(i).getFile_path());
                }
                // filesBeans mirrors the same files, while the adapter itself is handed the bean's
                // list directly.
                filesBeans.clear();
                filesBeans.addAll(shouRuDetailBean.getFiles());
                fileAdapter.setNewData(shouRuDetailBean.getFiles());
                break;
            case 1:

                DeleteResultBean deleteResultBean = (DeleteResultBean) data;
                // The server's message is shown either way. Only code 1 closes the screen, so a
                // failed delete leaves the form open.
                ToastUtil.showLongToast(deleteResultBean.getData());
                if (deleteResultBean.getCode() == 1){
                    finish();
                }

                break;
        }

    }

    @Override
    public ShouRuDetailPresenter createPresenter() {
        return new ShouRuDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ShouRuDetailActivity_ViewBinding, and every bound
        // view field is null before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shou_ru_detail;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on the edit screen show up when the user comes
        // back.
        presenter.getShouRuDetail(this, applyId);
    }
}
