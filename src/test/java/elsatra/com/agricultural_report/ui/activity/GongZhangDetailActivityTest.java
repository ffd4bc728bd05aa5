/*
 * J24, J14 and J15 for seals, opened as the bill lists open them: the detail shows a seal and an
 * e-proof (with its issuer row), and on return the state and steps as they are then; delete after
 * confirming removes the bill, even before the detail has come; edit opens the form filled in, a
 * stored photo can be deleted there, and a save updates the same bill, whose 社区 is then the user's
 * organisation; edit on an e-proof opens the e-proof form filled in, and its submit updates the
 * same bill.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import stubserver.Bills;
import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GongZhangDetailActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.login("zhangsan");
    }

    private static GongZhangDetailActivity open(final String code) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GongZhangDetailActivity.class);
        intent.putExtra("applyId", code);
        final GongZhangDetailActivity activity = Robolectric.buildActivity(GongZhangDetailActivity.class, intent).setup().get();
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.shenqingDanhao.getText().toString().equals(code);
            }
        });
        return activity;
    }

    @Test
    public void showsASealAndAnEProof() throws Exception {
        GongZhangDetailActivity seal = open("GZ900002");
        assertEquals("审批中", seal.shenpiStates.getText().toString());
        assertEquals("公章使用审批", seal.shenqingLeixing.getText().toString());
        assertEquals("赵六", seal.userName.getText().toString());
        assertEquals("申请使用村委会公章，用于低保申请材料盖章。", seal.shenqingneirong.getText().toString());
        assertEquals(View.GONE, seal.ll_kaiju.getVisibility());
        assertEquals(View.GONE, seal.edit.getVisibility());
        assertEquals(2, seal.recycleView.getAdapter().getItemCount());

        GongZhangDetailActivity proof = open("ZM900005");
        assertEquals("审批通过", proof.shenpiStates.getText().toString());
        assertEquals(View.VISIBLE, proof.ll_kaiju.getVisibility());
        assertEquals("新村村委会", proof.kaijuname.getText().toString());
        assertEquals(1, proof.fileRecyView.getAdapter().getItemCount());
    }

    @Test
    public void aStepTurnedDownMeanwhileLosesItsOldLabelOnReturn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GongZhangDetailActivity.class).putExtra("applyId", "GZ900002");
        ActivityController<GongZhangDetailActivity> screen = Robolectric.buildActivity(GongZhangDetailActivity.class, intent).setup();
        final GongZhangDetailActivity activity = screen.get();
        final TextView first = step(activity);
        assertEquals("审核中", first.getText().toString());
        // The first approver turns the seal down while the user is on another screen.
        JsonObject bill = Bills.bill(server.getStore(), "GZ900002");
        bill.addProperty("capitalFlag", "N");
        bill.getAsJsonArray("details").get(0).getAsJsonObject().addProperty("auditFlag", "N");
        screen.pause().stop().restart().start().resume();
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.shenpiStates.getText().toString().equals("审批退回");
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals("", step(activity).getText().toString());
    }

    /** The status of the first approval step on screen, once it shows. */
    private static TextView step(final GongZhangDetailActivity activity) throws Exception {
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.recycleView.getChildCount() > 0;
            }
        });
        return activity.recycleView.getChildAt(0).findViewById(R.id.shenpizhuangtai);
    }

    @Test
    public void deleteAfterConfirmingRemovesTheBill() throws Exception {
        final GongZhangDetailActivity activity = open("GZ900001");
        activity.shanchu.performClick();
        assertEquals("确实要删除表单吗?", SealScreens.confirm());
        TestServer.awaitFinish(activity);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(Bills.bill(server.getStore(), "GZ900001"));
    }

    @Test
    public void deleteConfirmedBeforeTheDetailHasComeRemovesTheBill() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GongZhangDetailActivity.class).putExtra("applyId", "GZ900001");
        // Not resumed yet, so the detail has not been asked for.
        GongZhangDetailActivity activity = Robolectric.buildActivity(GongZhangDetailActivity.class, intent).create().start().get();
        activity.shanchu.performClick();
        SealScreens.confirm();
        TestServer.awaitFinish(activity);
        assertNull(Bills.bill(server.getStore(), "GZ900001"));
    }

    @Test
    public void editOpensTheFilledFormAndSaveUpdatesTheSameBill() throws Exception {
        GongZhangDetailActivity detail = open("GZ900001");
        detail.edit.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CreatGongZhangActivity.class.getName(), next.getComponent().getClassName());

        final CreatGongZhangActivity form = Robolectric.buildActivity(CreatGongZhangActivity.class, next).setup().get();
        assertEquals("申请使用村委会公章，用于土地流转合同盖章。", form.content.getText().toString());
        assertEquals("王五", form.userName.getText().toString());
        assertEquals("13900000001", form.userPhone.getText().toString());
        assertEquals("公章使用审批", form.choiceLeixing.getText().toString());
        ShadowLooper.idleMainLooper();
        form.hasFilesRv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).performClick();
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return form.hasFilesRv.getAdapter().getItemCount() == 0;
            }
        });
        assertEquals(0, Bills.files(server.getStore(), "GZ900001").size());

        int bills = server.getStore().section("bills").size();
        form.content.setText("申请使用村委会公章，用于土地承包合同盖章。");
        form.save.performClick();
        SealScreens.confirm();
        TestServer.awaitFinish(form);
        assertEquals(bills, server.getStore().section("bills").size());
        JsonObject bill = Bills.bill(server.getStore(), "GZ900001");
        assertEquals("申请使用村委会公章，用于土地承包合同盖章。", bill.get("content").getAsString());
        assertEquals("A", bill.get("capitalFlag").getAsString());
        assertEquals("新村村委会", open("GZ900001").shequ.getText().toString());
    }

    @Test
    public void editOnAnEProofOpensTheProofFormAndSubmitUpdatesTheSameBill() throws Exception {
        Bills.addFile(server.getStore(), "ZM900004", "zm900004_1.jpg");
        GongZhangDetailActivity detail = open("ZM900004");
        detail.edit.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(DianZiShengQingDanActivity.class.getName(), next.getComponent().getClassName());

        final DianZiShengQingDanActivity form = Robolectric.buildActivity(DianZiShengQingDanActivity.class, next).setup().get();
        assertEquals("修改电子证明申请单", form.title_toolbar.getText().toString());
        assertEquals("兹证明周八同志为本村村民，其家庭年收入约20000元。特此证明。", form.content.getText().toString());
        assertEquals("周八", form.userName.getText().toString());
        assertEquals("13900000004", form.userPhone.getText().toString());
        assertEquals(1, form.hasFilesRv.getAdapter().getItemCount());
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return "ZM900004".equals(ReflectionHelpers.getField(form, "code"))
                        && ReflectionHelpers.getField(form, "detailszmtypeBean") != null;
            }
        });
        form.zhengmingLeixing.performClick();
        SealScreens.pick(0);
        DianZiShengQingDanActivityTest.fillBlanks(form);
        form.user_kaijuname.setText("周村长");
        form.userCishu.setText("3");
        int bills = server.getStore().section("bills").size();
        form.commit.performClick();
        SealScreens.confirm();
        TestServer.awaitFinish(form);

        assertEquals(bills, server.getStore().section("bills").size());
        JsonObject bill = Bills.bill(server.getStore(), "ZM900004");
        assertEquals("B", bill.get("capitalFlag").getAsString());
        assertEquals(DianZiShengQingDanActivityTest.FILLED, bill.get("content").getAsString());
        assertEquals("居住证明", bill.get("zmtype").getAsString());
        assertEquals("周村长", bill.get("kaijuname").getAsString());
        assertEquals("3", bill.get("applyamt").getAsString());
    }
}
