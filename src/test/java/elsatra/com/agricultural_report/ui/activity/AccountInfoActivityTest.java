/*
 * J9, search: payee accounts found by name, all ticked, an amount typed on each row and sent back;
 * an empty search, confirming with nothing ticked and a row without an amount are refused.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.os.Looper;
import android.widget.EditText;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.TestServer;
import elsatra.com.agricultural_report.bean.AccountDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountInfoActivityTest {

    @Test
    public void searchFindsAccountsAndEmptyChoicesAreRefused() throws Exception {
        ReplacementServer server = TestServer.login("zhangsan");
        AccountInfoActivity empty = Robolectric.setupActivity(AccountInfoActivity.class);
        empty.btnSearch.performClick();
        assertEquals("请输入搜索相关", ShadowToast.getTextOfLatestToast());
        empty.queren.performClick();
        assertEquals("请至少选择一个账户!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());

        final AccountInfoActivity info = Robolectric.setupActivity(AccountInfoActivity.class);
        info.searchName.setText("王");
        info.btnSearch.performClick();
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return info.recyView.getAdapter().getItemCount() == 2;
            }
        });
        info.isallselect.setChecked(true);
        info.queren.performClick();
        final AccountMoneyActivity money = Robolectric.buildActivity(AccountMoneyActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        money.queding.performClick();
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(money.isFinishing());

        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 2; i++) {
            EditText amount = money.recyView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.edit_money);
            amount.setText(String.valueOf(300 + i * 100));
        }
        money.queding.performClick();
        List<AccountDataBean> chosen = shadowOf(money).getResultIntent().getParcelableArrayListExtra("beanlist");
        assertEquals("王大山", chosen.get(0).getPayeeName());
        assertEquals("300", chosen.get(0).getInputMoney());
        assertEquals("王小河", chosen.get(1).getPayeeName());
        assertEquals("400", chosen.get(1).getInputMoney());
    }
}
