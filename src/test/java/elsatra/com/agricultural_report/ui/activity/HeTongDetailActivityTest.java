/*
 * J20, J15 and J14 for contracts: the detail screen, opened with the extra the bill lists send,
 * shows a contract with its approval trail and files; its edit button opens the form filled in
 * and a save there updates the same bill; its delete button removes the bill after confirming,
 * even before the detail has come.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import elsatra.com.agricultural_report.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Bills;
import stubserver.ReplacementServer;

import static elsatra.com.agricultural_report.ui.activity.CreatHeTongActivityTest.awaitText;
import static elsatra.com.agricultural_report.ui.activity.CreatHeTongActivityTest.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HeTongDetailActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.login("zhangsan");
    }

    /** Opened as the bill lists open it, then waits for the state to show. */
    private HeTongDetailActivity open(String code, String state) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeTongDetailActivity.class);
        intent.putExtra("applyId", code);
        HeTongDetailActivity a = Robolectric.buildActivity(HeTongDetailActivity.class, intent).setup().get();
        awaitText(a.shenpiStates, state);
        return a;
    }

    @Test
    public void showsTheContractItsTrailAndFiles() throws Exception {
        HeTongDetailActivity a = open("HT0005", "审批通过");
        assertEquals("新村村委会", a.gongzuoqu.getText().toString());
        assertEquals("HT0005", a.shenqingDanhao.getText().toString());
        assertEquals("租赁合同", a.yewuLeixing.getText().toString());
        assertEquals("一般合同预审", a.shenqingLeixing.getText().toString());
        assertEquals("36000", a.shenqingJine.getText().toString());
        assertEquals("绿源食品厂", a.yifang.getText().toString());
        assertEquals("2029-10-31", a.endTime.getText().toString());
        assertEquals("张三", a.shenqingren.getText().toString());
        assertEquals(2, a.recycleView.getAdapter().getItemCount());
        assertEquals(2, a.fileRecyView.getAdapter().getItemCount());
        assertEquals(View.GONE, a.edit.getVisibility());
        assertEquals(View.GONE, a.shanchu.getVisibility());
    }

    @Test
    public void editOpensTheFormFilledInAndSavesTheSameBill() throws Exception {
        int bills = server.getStore().section("bills").size();
        HeTongDetailActivity detail = open("HT0001", "待提交");
        detail.edit.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CreatHeTongActivity.class.getName(), next.getComponent().getClassName());

        final CreatHeTongActivity form = Robolectric.buildActivity(CreatHeTongActivity.class, next).setup().get();
        assertEquals("工程合同", form.hetongLeixing.getText().toString());
        assertEquals("一般合同预审", form.choiceLeixing.getText().toString());
        assertEquals("村道硬化工程合同", form.hetongName.getText().toString());
        assertEquals("2027-3-31", form.endTime.getText().toString());
        assertEquals("宏达建筑公司", form.yifang.getText().toString());
        assertEquals(1, form.hasFilesRv.getAdapter().getItemCount());
        form.money.setText("150000");
        form.save.performClick();
        confirm();
        TestServer.awaitFinish(form);

        JsonObject b = Bills.bill(server.getStore(), "HT0001");
        assertEquals("150000", Bills.str(b, "account"));
        assertEquals("A", Bills.str(b, "capitalFlag"));
        assertEquals("工程合同", Bills.str(b, "businessName"));
        assertEquals("村道硬化工程合同", Bills.str(b, "name"));
        assertEquals(1, Bills.files(server.getStore(), "HT0001").size());
        assertEquals(bills, server.getStore().section("bills").size());
    }

    @Test
    public void deleteRemovesTheBillAfterConfirming() throws Exception {
        final HeTongDetailActivity a = open("HT0003", "退回修改");
        a.shanchu.performClick();
        confirm();
        TestServer.awaitFinish(a);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(Bills.bill(server.getStore(), "HT0003"));
    }

    @Test
    public void deleteConfirmedBeforeTheDetailHasComeRemovesTheBill() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeTongDetailActivity.class).putExtra("applyId", "HT0003");
        // Not resumed yet, so the detail has not been asked for.
        HeTongDetailActivity a = Robolectric.buildActivity(HeTongDetailActivity.class, intent).create().start().get();
        a.shanchu.performClick();
        confirm();
        TestServer.awaitFinish(a);
        assertNull(Bills.bill(server.getStore(), "HT0003"));
    }
}
