/*
 * Lets the user enter an amount and a remark for each account chosen on the previous screen, then
 * returns the same list with those values set. The adapter's SaveEditListener writes edits into
 * the beans, and fast input copies one amount and remark into every bean at once. Confirming
 * requires an amount on every row and sends the list back under "beanlist" with RESULT_OK.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.base.BaseActivity;
import elsatra.com.agricultural_report.bean.AccountDataBean;
import elsatra.com.agricultural_report.presenter.activity.AccountMoneyPresenter;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.ui.adapter.EditMoneyAdapter;
import elsatra.com.agricultural_report.utils.ToastUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AccountMoneyActivity extends BaseActivity<AccountMoneyPresenter> implements ArrayObjectView {
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    private LinearLayoutManager manager;
    private EditMoneyAdapter adapter;
    @BindView(R.id.all_money)
    EditText allMoney;
    @BindView(R.id.fast_input)
    Button fastInput;
    @BindView(R.id.all_remark)
    EditText allRemark;
    @BindView(R.id.queding)
    Button queding;
    private EditText input;
    /**
     * Read from the launching intent in initView; the adapter and every callback work on this one
     * list, so edits land directly on these bean objects.
     */
    private ArrayList<AccountDataBean> selectaccountDataBeans;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_account_money;
    }

    @Override
    public void initView() {
        setTitleContent("设置金额");
        selectaccountDataBeans = getIntent().getParcelableArrayListExtra("beanlist");
        manager = new LinearLayoutManager(this);
        recyView.setLayoutManager(manager);
        adapter = new EditMoneyAdapter(this, selectaccountDataBeans);
        adapter.bindToRecyclerView(recyView);
        recyView.swapAdapter(adapter, true);
        //adapter保存输入数据的回调
        adapter.setSaveEditListener(new EditMoneyAdapter.SaveEditListener() {
            @Override
            public void SaveEdit(int position, String edittext) {
                // Stores the raw text; neither this callback nor confirm checks that it is a
                // number, only that it is not empty.
                selectaccountDataBeans.get(position).setInputMoney(edittext);
            }
            @Override
            public void SaveRemark(int position, String edittext) {
                selectaccountDataBeans.get(position).setRemarks(edittext);
            }
        });
        //快速输入
        RxView.clicks(fastInput).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Both fields are trimmed, so an amount made only of spaces counts as empty.
                String allmoney = allMoney.getText().toString().trim();
                String allremark = allRemark.getText().toString().trim();
                // Only the amount is required; an empty remark is still copied to every row,
                // wiping any per-row remarks.
                if (TextUtils.isEmpty(allmoney)) {
                    ToastUtil.showLongToast("金额不能为空");
                    return;
                }
                for (AccountDataBean accountDataBean : selectaccountDataBeans) {
                    accountDataBean.setInputMoney(allmoney);
                    accountDataBean.setRemarks(allremark);
                }
                // The beans were changed directly, so the rows must be redrawn to show the new
                // values.
                adapter.notifyDataSetChanged();
            }
        });
        //确定
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止没有填金额,点击确定按钮
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    // The loop is bounded by the adapter's item count but reads the bean list, so
                    // the two must be the same length; the first empty amount stops the confirm.
                    if (TextUtils.isEmpty(selectaccountDataBeans.get(i).getInputMoney())) {
                        ToastUtil.showLongToast("金额不能为空");
                        return;
                    }
                }
                Intent intent = new Intent();
                // Sent back under the same key that AccountInfoActivity reads in onActivityResult.
                intent.putParcelableArrayListExtra("beanlist", selectaccountDataBeans);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
    @Override
    public AccountMoneyPresenter createPresenter() {
        return new AccountMoneyPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void addNewData(List list, int index, Object data, int tag) {

    }
}
