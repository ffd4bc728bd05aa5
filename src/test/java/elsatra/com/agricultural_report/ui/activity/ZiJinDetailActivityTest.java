/*
 * J11, J12, J14, J15 for capital applications, from the detail screen opened as the bill lists
 * open it ("applyId"): the bill with its steps and photos, its payment details, edit through the
 * filled form (deleting a photo there) saving the same bill, and delete after confirming, also
 * before the details have come, which the server refuses once the bill is in approval.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.Bills;
import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZiJinDetailActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.login("zhangsan");
    }

    private static ZiJinDetailActivity open(String code) throws Exception {
        Intent intent = new Intent().putExtra("applyId", code);
        final ZiJinDetailActivity detail = Robolectric.buildActivity(ZiJinDetailActivity.class, intent).setup().get();
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return detail.shenqingDanhao.getText().length() > 0;
            }
        });
        return detail;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBillItsStepsAndPhotos() throws Exception {
        ZiJinDetailActivity detail = open("ZJ0002");
        assertEquals("审批中", detail.shenpiStates.getText().toString());
        assertEquals("工程款支付", detail.yewuLeixing.getText().toString());
        assertEquals("大额资金申请", detail.shenqingLeixing.getText().toString());
        assertEquals("50000", detail.shenqingJine.getText().toString());
        assertEquals("张三", detail.shenqingren.getText().toString());
        assertEquals(View.GONE, detail.edit.getVisibility());
        assertEquals(View.GONE, detail.shanchu.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, detail.recycleView.getAdapter().getItemCount());
        assertEquals("村主任审批", text(detail.recycleView.findViewHolderForAdapterPosition(1).itemView, R.id.shenpimingcheng));
        assertEquals(2, detail.fileRecyView.getAdapter().getItemCount());
    }

    @Test
    public void paymentDetailsListThePayees() throws Exception {
        ZiJinDetailActivity detail = open("ZJ0003");
        detail.dakuanxiangqing.performClick();
        final DaKUanXiangQingActivity payments = Robolectric.buildActivity(DaKUanXiangQingActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return payments.dakuan_recycle_view.getAdapter().getItemCount() == 2;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        View second = payments.dakuan_recycle_view.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("赵春花", text(second, R.id.shoukuan_name));
        assertEquals("1200", text(second, R.id.shoukuan_money));
        assertEquals("信用社新村分社", text(second, R.id.account_number_bank));
        assertEquals("十月", text(second, R.id.shoukuan_remarks));
    }

    @Test
    public void editOpensTheFilledFormAndSaveUpdatesTheSameBill() throws Exception {
        int bills = server.getStore().section("bills").size();
        ZiJinDetailActivity detail = open("ZJ0001");
        detail.edit.performClick();
        final CreatZiJinActivity form = Robolectric.buildActivity(CreatZiJinActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("修改资金申请单", ((TextView) form.findViewById(R.id.center_title)).getText().toString());
        assertEquals("办公用品采购", form.choiceYewu.getText().toString());
        assertEquals("一般资金申请", form.choiceLeixing.getText().toString());
        assertEquals("购买村委会办公用纸和墨盒", form.content.getText().toString());
        assertEquals("860", form.money.getText().toString());
        assertEquals(1, form.recycleView.getAdapter().getItemCount());

        // The bill's photo is deleted from the form.
        shadowOf(Looper.getMainLooper()).idle();
        form.hasFilesRv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).performClick();
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return form.hasFilesRv.getAdapter().getItemCount() == 0;
            }
        });
        assertEquals(0, Bills.files(server.getStore(), "ZJ0001").size());

        form.content.setText("购买办公用纸、墨盒和文件夹");
        form.money.setText("990");
        form.save.performClick();
        CreatZiJinActivityTest.confirm();
        TestServer.awaitFinish(form);
        assertEquals(bills, server.getStore().section("bills").size());
        assertEquals("购买办公用纸、墨盒和文件夹", Bills.str(Bills.bill(server.getStore(), "ZJ0001"), "content"));
        assertEquals("990", Bills.str(Bills.bill(server.getStore(), "ZJ0001"), "account"));
        assertEquals("A", Bills.str(Bills.bill(server.getStore(), "ZJ0001"), "capitalFlag"));
        assertEquals(1, Bills.bill(server.getStore(), "ZJ0001").getAsJsonArray("apply_pay").size());
    }

    @Test
    public void deleteAfterConfirmingRemovesABillInAButNotOneInApproval() throws Exception {
        final ZiJinDetailActivity detail = open("ZJ0001");
        detail.shanchu.performClick();
        CreatZiJinActivityTest.confirm();
        TestServer.awaitFinish(detail);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(Bills.bill(server.getStore(), "ZJ0001"));

        // Not resumed yet, so the detail has not been asked for.
        ZiJinDetailActivity early = Robolectric.buildActivity(ZiJinDetailActivity.class, new Intent().putExtra("applyId", "ZJ0004")).create().start().get();
        early.shanchu.performClick();
        CreatZiJinActivityTest.confirm();
        TestServer.awaitFinish(early);
        assertNull(Bills.bill(server.getStore(), "ZJ0004"));

        // A returned bill is resubmitted elsewhere while shown here: the server refuses, the
        // screen stays.
        ZiJinDetailActivity returned = open("ZJ0003");
        Bills.bill(server.getStore(), "ZJ0003").addProperty("capitalFlag", "B");
        returned.shanchu.performClick();
        CreatZiJinActivityTest.confirm();
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return "该单据正在审批或已通过，不能删除".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(returned.isFinishing());
        assertNotNull(Bills.bill(server.getStore(), "ZJ0003"));
    }
}
