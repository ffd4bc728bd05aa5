/*
 * The screen a login opens: four tabs (pending bills, history bills, new bill, personal center),
 * each a fragment, shown one at a time by show and hide so each keeps its state.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.base.BaseActivity;
import elsatra.com.agricultural_report.presenter.activity.MainPresenter;
import elsatra.com.agricultural_report.ui.fragment.BillsShenBaoFragment;
import elsatra.com.agricultural_report.ui.fragment.HistoryBillsFragment;
import elsatra.com.agricultural_report.ui.fragment.PersonalCenterFragment;
import elsatra.com.agricultural_report.ui.fragment.WeiShenDanJuFragment;

public class MainActivity extends BaseActivity<MainPresenter> {

    private static final int[] TABS = {R.id.tab_pending, R.id.tab_history, R.id.tab_new_bill, R.id.tab_personal};

    private final Fragment[] fragments = new Fragment[TABS.length];
    private int current = -1;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void initView() {
        RadioGroup tabs = (RadioGroup) findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TABS.length; i++) {
                    if (TABS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        tabs.check(TABS[0]);
    }

    private Fragment newFragment(int index) {
        switch (index) {
            case 0:
                return WeiShenDanJuFragment.newInstance();
            case 1:
                return HistoryBillsFragment.newInstance();
            case 2:
                return BillsShenBaoFragment.newInstance();
            default:
                return new PersonalCenterFragment();
        }
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = newFragment(index);
            transaction.add(R.id.main_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        current = index;
    }
}
