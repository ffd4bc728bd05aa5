/*
 * Lets the user pick an account type, load or search its accounts, tick some of them, and send the
 * ticked ones on to AccountMoneyActivity. The presenter answers through addNewData: tag 0
 * supplies the types for the picker dialog, and tag 1 replaces the account list. Selection lives
 * in each AccountDataBean's isselect flag. When AccountMoneyActivity returns RESULT_OK under
 * request code 22222, its list is forwarded as this activity's own result and the activity
 * finishes.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.base.BaseActivity;
import elsatra.com.agricultural_report.bean.AccountDataBean;
import elsatra.com.agricultural_report.bean.AccountTypeBean;
import elsatra.com.agricultural_report.presenter.activity.AccountInfoPresenter;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.ui.adapter.AccountDataAdapter;
import elsatra.com.agricultural_report.ui.adapter.BillTypeAdapter;
import elsatra.com.agricultural_report.utils.ToastUtil;
import elsatra.com.agricultural_report.view.PopDialog;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AccountInfoActivity extends BaseActivity<AccountInfoPresenter> implements ArrayObjectView {

    @BindView(R.id.choice_account)
    TextView choiceAccount;
    @BindView(R.id.search_name)
    EditText searchName;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.isallselect)
    CheckBox isallselect;
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    @BindView(R.id.queren)
    Button queren;
    private PopDialog popDialog;

    /**
     * Starts empty and is replaced wholesale by the state-0 reply; each picker dialog reads
     * whatever it holds when opened, so the picker is empty until types arrive.
     */
    private List<AccountTypeBean.DataBean.BillTypeBean> billTypeBeans = new ArrayList<>();
    /**
     * Null until a type is picked from the dialog; searches then send an empty type string.
     */
    private AccountTypeBean.DataBean.BillTypeBean currentbillTypeBean;
    private AccountDataAdapter accountDataAdapter;
    /**
     * The adapter was handed this list instance, so it is cleared and refilled in place rather
     * than reassigned.
     */
    private List<AccountDataBean> accountDataBeans;
    /**
     * Rebuilt from the isselect flags on every confirm; it is an ArrayList because
     * putParcelableArrayListExtra requires one.
     */
    private ArrayList<AccountDataBean> selectaccountDataBeans;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_account_info;
    }

    @Override
    public void initView() {
        setTitleContent("账号信息");
        // The type request goes out before the list and adapter below exist; its state-0 reply
        // touches only billTypeBeans, not them.
        presenter.getAccountType(this);
        accountDataBeans = new ArrayList<>();
        selectaccountDataBeans = new ArrayList<>();
        recyView.setLayoutManager(new LinearLayoutManager(this));
        accountDataAdapter = new AccountDataAdapter(this, accountDataBeans);
        accountDataAdapter.bindToRecyclerView(recyView);
        recyView.swapAdapter(accountDataAdapter, true);
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // starts AccountMoneyActivity once.
        RxView.clicks(queren).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Cleared first so that confirming again after returning from a cancelled money
                // screen does not duplicate entries.
                selectaccountDataBeans.clear();
                for (AccountDataBean accountDataBean : accountDataBeans) {
                    if (accountDataBean.getIsselect() == 1) {
                        selectaccountDataBeans.add(accountDataBean);
                    }
                }
                if (selectaccountDataBeans.size() == 0) {
                    ToastUtil.showLongToast("请至少选择一个账户!");
                    return;
                }
                Intent intent = new Intent(AccountInfoActivity.this, AccountMoneyActivity.class);
                intent.putParcelableArrayListExtra("beanlist", selectaccountDataBeans);
                startActivityForResult(intent, 22222);
            }
        });

        //全选checkbox的选中事件
        isallselect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking or unticking overwrites every row's flag, so row-by-row choices made
                // earlier are lost either way.
                if (isChecked) {
                    for (AccountDataBean accountDataBean : accountDataBeans) {
                        accountDataBean.setIsselect(1);
                    }
                } else {
                    for (AccountDataBean accountDataBean : accountDataBeans) {
                        accountDataBean.setIsselect(0);
                    }
                }
                accountDataAdapter.notifyDataSetChanged();
            }
        });
        //设置账户类型的点击事件
        RxView.clicks(choiceAccount).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // A new dialog and adapter are built on every click, showing billTypeBeans as it
                // stands at that moment.
                View view = View.inflate(AccountInfoActivity.this, R.layout.pop_account, null);
                popDialog = new PopDialog.Builder(AccountInfoActivity.this).create(view);
                Window window = popDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                Display defaultDisplay = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The dialog is sized to 40% of the display height and half its width, so a
                // 1920x1080 portrait display gives 768 by 540 pixels.
                attributes.height = (int) (defaultDisplay.getHeight() * 0.4);
                attributes.width = (int) (defaultDisplay.getWidth() * 0.5);
                window.setAttributes(attributes);
                RecyclerView recyMainView = view.findViewById(R.id.recy_view);
                recyMainView.setLayoutManager(new LinearLayoutManager(AccountInfoActivity.this));
                BillTypeAdapter billTypeAdapter = new BillTypeAdapter(AccountInfoActivity.this, billTypeBeans);
                recyMainView.setAdapter(billTypeAdapter);
                billTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The chosen bean is kept so later searches send its type too.
                        currentbillTypeBean = billTypeBeans.get(position);
                        choiceAccount.setText("账户类型:" + currentbillTypeBean.getBilltype());
                        presenter.getAccount(AccountInfoActivity.this, currentbillTypeBean.getBilltype());
                        popDialog.dismiss();
                    }
                });
                popDialog.show();
            }
        });
        //设置搜索
        RxView.clicks(btnSearch).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                String searchInfo = searchName.getText().toString().trim();
                // The text is trimmed before the emptiness check, so whitespace-only input is
                // rejected as well.
                if (TextUtils.isEmpty(searchInfo)) {
                    ToastUtil.showLongToast("请输入搜索相关");
                    return;
                }
                // With no type picked, the search still goes out, using an empty type string.
                presenter.searchAccount(AccountInfoActivity.this, currentbillTypeBean == null ? "" : currentbillTypeBean.getBilltype(), searchInfo);
            }
        });
    }

    @Override
    public AccountInfoPresenter createPresenter() {
        return new AccountInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void addNewData(List list, int index, Object data, int tag) {
        switch (tag) {
            // Tag 0 is the account-type reply: code 1 means success, and any other code shows
            // the server's msg as a toast.
            case 0:
                AccountTypeBean accountTypeBean = (AccountTypeBean) data;
                if (accountTypeBean.getCode() == 1) {
                    // The reference is replaced, not copied into, so a picker that is already open
                    // keeps its old list and the next one sees the new types.
                    billTypeBeans = accountTypeBean.getData().getBillType();
                } else {
                    ToastUtil.showLongToast(accountTypeBean.getMsg());
                }
                break;
            // Tag 1 delivers a new account list in the list argument; the object argument is not
            // used.
            case 1:
                List<AccountDataBean> datalist = (ArrayList<AccountDataBean>) list;
                accountDataBeans.clear();
                // While select-all is ticked, new rows arrive already selected, so the checkbox
                // and the list stay consistent.
                if (isallselect.isChecked()) {
                    for (AccountDataBean accountDataBean : datalist) {
                        accountDataBean.setIsselect(1);
                    }
                }
                accountDataBeans.addAll(datalist);
                accountDataAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, leaves this screen open with its selections
        // untouched.
        if (requestCode == 22222 && resultCode == RESULT_OK) {
            // The list comes back with amounts and remarks filled in and is passed on unchanged
            // under the same key.
            ArrayList<AccountDataBean> beanlist = data.getParcelableArrayListExtra("beanlist");
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("beanlist", beanlist);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
