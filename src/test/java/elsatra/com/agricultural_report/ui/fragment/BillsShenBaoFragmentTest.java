/*
 * J6 and J7 from the main screen: the new-bill tab opens each of the eight forms, its entries
 * whose flag is "0" are hidden (and say "您没有该权限" where the code checks), and the right
 * toolbar button of each of the three tabs opens general feedback.
 */
package elsatra.com.agricultural_report.ui.fragment;

import android.content.Intent;
import android.view.View;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.TestServer;
import elsatra.com.agricultural_report.ui.activity.CreatGongZhangActivity;
import elsatra.com.agricultural_report.ui.activity.CreatHeTongActivity;
import elsatra.com.agricultural_report.ui.activity.CreatQingShiActivity;
import elsatra.com.agricultural_report.ui.activity.CreatShouRuActivity;
import elsatra.com.agricultural_report.ui.activity.CreatZiJinActivity;
import elsatra.com.agricultural_report.ui.activity.DianZiShengQingDanActivity;
import elsatra.com.agricultural_report.ui.activity.FinancialDisclosureActivity;
import elsatra.com.agricultural_report.ui.activity.MainActivity;
import elsatra.com.agricultural_report.ui.activity.YiJianFanKuiActivity;
import elsatra.com.agricultural_report.ui.activity.ZiHeTongLuRuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ReplacementServer;

import static elsatra.com.agricultural_report.ui.fragment.BillListsTest.fragment;
import static elsatra.com.agricultural_report.ui.fragment.BillListsTest.open;
import static elsatra.com.agricultural_report.ui.fragment.BillListsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillsShenBaoFragmentTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    private static void assertOpens(MainActivity activity, View button, Class<?> screen) {
        button.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void eachEntryOpensItsForm() throws Exception {
        MainActivity activity = open(server, "zhangsan");
        tab(activity, R.id.tab_new_bill);
        BillsShenBaoFragment menu = fragment(activity, BillsShenBaoFragment.class);
        assertOpens(activity, menu.zijinshenqingdan, CreatZiJinActivity.class);
        assertOpens(activity, menu.qingshidan, CreatQingShiActivity.class);
        assertOpens(activity, menu.hetongyushendan, CreatHeTongActivity.class);
        assertOpens(activity, menu.shourushenbaodan, CreatShouRuActivity.class);
        assertOpens(activity, menu.gongzhangshenqingdan, CreatGongZhangActivity.class);
        assertOpens(activity, menu.caiwugongkaishenbao, FinancialDisclosureActivity.class);
        assertOpens(activity, menu.zihetongluru, ZiHeTongLuRuActivity.class);
        assertOpens(activity, menu.dianzizhengming, DianZiShengQingDanActivity.class);
    }

    @Test
    public void entriesWhoseFlagIsZeroAreHiddenAndRefused() throws Exception {
        MainActivity activity = open(server, "lisi"); // HT, ZM and CWGK are "0"
        tab(activity, R.id.tab_new_bill);
        BillsShenBaoFragment menu = fragment(activity, BillsShenBaoFragment.class);
        for (View entry : new View[]{menu.hetongyushendan, menu.dianzizhengming, menu.caiwugongkaishenbao}) {
            assertEquals(View.GONE, entry.getVisibility());
        }
        for (View entry : new View[]{menu.zijinshenqingdan, menu.qingshidan, menu.shourushenbaodan,
                menu.gongzhangshenqingdan, menu.zihetongluru}) {
            assertEquals(View.VISIBLE, entry.getVisibility());
        }
        menu.hetongyushendan.performClick();
        assertEquals("您没有该权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theRightToolbarButtonOfEachTabOpensFeedback() throws Exception {
        MainActivity activity = open(server, "zhangsan");
        tab(activity, R.id.tab_history);
        tab(activity, R.id.tab_new_bill);
        assertOpens(activity, fragment(activity, WeiShenDanJuFragment.class).navRightTextButton, YiJianFanKuiActivity.class);
        assertOpens(activity, fragment(activity, HistoryBillsFragment.class).navRightTextButton, YiJianFanKuiActivity.class);
        assertOpens(activity, fragment(activity, BillsShenBaoFragment.class).navRightTextButton, YiJianFanKuiActivity.class);
    }
}
