/*
 * J18 and J14 for income declarations: ShouRuDetailActivity opened with the "applyId" the list
 * fragments send shows the seeded declaration, its approval trail and files, and offers edit,
 * delete and problem report as its state allows; delete after confirming removes the bill, even
 * before the detail has come.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.content.Intent;
import android.view.View;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.TestServer;
import elsatra.com.agricultural_report.presenter.activity.WenTiFanKuiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Bills;
import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShouRuDetailActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.login("zhangsan");
    }

    private ShouRuDetailActivity open(final String code) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShouRuDetailActivity.class).putExtra("applyId", code);
        final ShouRuDetailActivity a = Robolectric.buildActivity(ShouRuDetailActivity.class, intent).setup().get();
        TestServer.await(() -> code.equals(a.shenqingDanhao.getText().toString()));
        return a;
    }

    @Test
    public void showsTheDeclarationItsTrailAndFiles() throws Exception {
        ShouRuDetailActivity a = open("SR0005");
        assertEquals("审批通过", a.shenpiStates.getText().toString());
        assertEquals("新村村委会", a.gongzuoqu.getText().toString());
        assertEquals("上级补助收入", a.yewuLeixing.getText().toString());
        assertEquals("收入申报审批", a.shenqingLeixing.getText().toString());
        assertEquals("20000", a.jine.getText().toString());
        assertEquals("SJ-0005", a.shoujuhao.getText().toString());
        assertEquals("2024-3-4", a.curudate.getText().toString());
        assertEquals("新村村委会基本户（农商银行）", a.cunkuanzhanghu.getText().toString());
        assertEquals("农田水利补助", a.shenqingneirong.getText().toString());
        assertEquals("张三", a.shenqingren.getText().toString());
        assertEquals(2, a.recycleView.getAdapter().getItemCount());
        assertEquals(1, a.fujian_file_recy_view.getAdapter().getItemCount());
        assertEquals(View.GONE, a.edit.getVisibility());
        assertEquals(View.GONE, a.shanchu.getVisibility());

        a.right_toolbar.performClick();
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(WenTiFanKuiActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("SR0005", report.getStringExtra("apply_code"));
        assertEquals("5", report.getStringExtra("bill_type"));
    }

    @Test
    public void deleteAfterConfirmingRemovesTheBill() throws Exception {
        final ShouRuDetailActivity a = open("SR0003");
        assertEquals("退回修改", a.shenpiStates.getText().toString());
        assertEquals(View.VISIBLE, a.shanchu.getVisibility());
        a.shanchu.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        TestServer.await(() -> a.isFinishing());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(Bills.bill(server.getStore(), "SR0003"));
    }

    @Test
    public void deleteConfirmedBeforeTheDetailHasComeRemovesTheBill() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShouRuDetailActivity.class).putExtra("applyId", "SR0003");
        // Not resumed yet, so the detail has not been asked for.
        ShouRuDetailActivity a = Robolectric.buildActivity(ShouRuDetailActivity.class, intent).create().start().get();
        a.shanchu.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        TestServer.awaitFinish(a);
        assertNull(Bills.bill(server.getStore(), "SR0003"));
    }
}
