/*
 * Shows one contract pre-review form, fetched by the id passed in the launching intent, and lets
 * the user view its attachments, report a problem, edit it or delete it. initView sets up the two
 * lists and the click handlers once. onResume asks the presenter for the detail every time the
 * screen comes back, so edits made elsewhere show on return. The presenter answers through
 * addNewData: tag 0 fills the fields and lists from the detail, and tag 1 handles the outcome of a
 * delete. The edit handler and the image viewer read state that only addNewData fills, so they
 * depend on a detail having arrived.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
import elsatra.com.agricultural_report.bean.HeTongDetailBean;
import elsatra.com.agricultural_report.presenter.activity.HeTongDetailPresenter;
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

public class HeTongDetailActivity extends BaseActivity<HeTongDetailPresenter> implements ArrayObjectView {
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
    @BindView(R.id.shenqing_jine)
    TextView shenqingJine;
    @BindView(R.id.creat_time)
    TextView creatTime;
    @BindView(R.id.jiafang)
    TextView jiafang;
    @BindView(R.id.yifang)
    TextView yifang;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.shenqingneirong)
    TextView shenqingneirong;
    @BindView(R.id.shenqingren)
    TextView shenqingren;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.file_recy_view)
    RecyclerView fileRecyView;
    @BindView(R.id.edit)
    Button edit;
    @BindView(R.id.shanchu)
    Button shanchu;
    /**
     * Id of the form being shown. It is read once in initView and sent with the detail, delete and
     * feedback requests.
     */
    private String applyId;
    /**
     * Last detail received. It stays null until the first tag 0 reply, which the edit handler
     * checks for.
     */
    private HeTongDetailBean heTongDetailBean;
    private PopDialog popDialog;
    private List<DetailsBean> detailsBeans;
    private ProcessDetailAdapter processDetailAdapter;
    private FileAdapter fileAdapter;
    /**
     * Full image URLs built from the attached files, in the same order as the file grid, so a grid
     * position indexes straight into this list.
     */
    private ArrayList<String> imagepath;
    private List<FilesBean> filesBeans;

    @Override
    public void initView() {
        setTitleContent("合同预审单");
        applyId = getIntent().getStringExtra("applyId");
        detailsBeans = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(HeTongDetailActivity.this));
        processDetailAdapter = new ProcessDetailAdapter(HeTongDetailActivity.this, detailsBeans);
        recycleView.setHasFixedSize(true);
        recycleView.setNestedScrollingEnabled(false);
        processDetailAdapter.bindToRecyclerView(recycleView);
        recycleView.swapAdapter(processDetailAdapter, true);

        imagepath = new ArrayList<String>();
        filesBeans = new ArrayList<>();
        // Attachments are laid out four per row.
        fileRecyView.setLayoutManager(new GridLayoutManager(HeTongDetailActivity.this, 4));
        fileAdapter = new FileAdapter(HeTongDetailActivity.this, filesBeans);
        fileRecyView.setHasFixedSize(true);
        fileRecyView.setNestedScrollingEnabled(false);
        fileAdapter.bindToRecyclerView(fileRecyView);
        fileRecyView.swapAdapter(fileAdapter, true);

        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //显示大图
                Intent intent = new Intent(HeTongDetailActivity.this, PhotoViewActivity.class);
                // With several images the viewer gets the whole list and the tapped position; with
                // exactly one it gets just that URL; with none it is started with no extras at
                // all.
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
        // throttleFirst passes the first tap and drops any more for one second, so a quick double
        // tap opens one screen, not two.
        RxView.clicks(right_toolbar).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                Intent intent = new Intent(HeTongDetailActivity.this, WenTiFanKuiActivity.class);
                intent.putExtra("apply_code", applyId);
                intent.putExtra("bill_type", "3");//合同 3
                startActivity(intent);
            }
        });

        RxView.clicks(edit).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // A tap before the detail has loaded has no contract to edit yet.
                if (heTongDetailBean == null) {
                    return;
                }
                Intent intent = new Intent(HeTongDetailActivity.this, CreatHeTongActivity.class);
                // The whole detail bean is handed to the create screen as an extra, which needs
                // HeTongDetailBean to be Parcelable or Serializable for this putExtra call to
                // compile.
                intent.putExtra("billDetailBean", heTongDetailBean);
                startActivity(intent);
            }
        });

        RxView.clicks(shanchu).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Deleting goes ahead only from the dialog's right-hand button; the left one runs
                // just the parent's default handling.
                new MyDialog(HeTongDetailActivity.this, "提示", "确实要删除表单吗?", "取消", "是的", false) {
                    @Override
                    public void onRight() {
                        super.onRight();
                        // The 3 matches the bill type sent with feedback for this kind of form.
                        // The reply is expected as tag 1 in addNewData, which casts it to
                        // DeleteResultBean.
                        presenter.deleteapply(HeTongDetailActivity.this, applyId, 3);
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
        // Runs on each resume, not only on first start, so the form is reloaded after returning
        // from the edit or feedback screens.
        presenter.getWeiShenHeTong(HeTongDetailActivity.this,applyId);
    }

    @Override
    public void addNewData(List list, int index, Object data, int tag) {
        // The tag tells which request answered; the casts below assume tag 0 carries a
        // HeTongDetailBean and tag 1 a DeleteResultBean.
        switch (tag) {
            case 0:
                heTongDetailBean = (HeTongDetailBean) data;
                // Both buttons are shown first and then hidden only for flags B and Y, so each
                // reload starts from the visible state. A flag not listed leaves the status text
                // as it was and the buttons visible.
                edit.setVisibility(View.VISIBLE);
                shanchu.setVisibility(View.VISIBLE);
                switch (heTongDetailBean.getCapitalFlag()) {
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
                gongzuoqu.setText(heTongDetailBean.getPname());
                shequ.setText(heTongDetailBean.getCname());
                shenqingDanhao.setText(heTongDetailBean.getCode());
                shenqingLeixing.setText(heTongDetailBean.getProcessName());
                creatTime.setText(heTongDetailBean.getRecordTime());

                jiafang.setText(heTongDetailBean.getContractA());
                yifang.setText(heTongDetailBean.getContractB());
                startTime.setText(heTongDetailBean.getStartTime());
                endTime.setText(heTongDetailBean.getEndTime());

                yewuLeixing.setText(heTongDetailBean.getBusinessName());//业务类型
                shenqingJine.setText(heTongDetailBean.getAccount());//金额

                shenqingneirong.setText(heTongDetailBean.getContent());
                shenqingren.setText(heTongDetailBean.getCreateByName());

                // The process steps replace the adapter's data rather than being appended to it.
                processDetailAdapter.setNewData(heTongDetailBean.getDetails());

                // Cleared before rebuilding because every resume reloads the detail; without it
                // the URLs would pile up and positions would no longer match the grid.
                imagepath.clear();
                for (int i = 0; i < heTongDetailBean.getFiles().size(); i++) {
                    // Each URL is the image base, the logged-in user's town, a slash and the
                    // file's path; for town T1 and path a.jpg it ends in T1/a.jpg.
                    imagepath.add(UriUtils.image_url + UserInfo.getUser().getTown() + "/" + heTongDetailBean.getFiles().get(i).getFile_path());
                }

                filesBeans.clear();
                filesBeans.addAll(heTongDetailBean.getFiles());
                // The adapter is given the bean's own file list, while filesBeans holds a separate
                // list with the same entries.
                fileAdapter.setNewData(heTongDetailBean.getFiles());

                break;
            case 1:
                DeleteResultBean deleteResultBean = (DeleteResultBean) data;
                // The server's message is shown whatever the result; only code 1 closes the
                // screen.
                ToastUtil.showLongToast(deleteResultBean.getData());
                if (deleteResultBean.getCode() == 1) {
                    finish();
                }
                break;
        }
    }

    @Override
    public HeTongDetailPresenter createPresenter() {
        return new HeTongDetailPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_he_tong_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views; until it has run they are null.
        ButterKnife.bind(this);
    }
}
