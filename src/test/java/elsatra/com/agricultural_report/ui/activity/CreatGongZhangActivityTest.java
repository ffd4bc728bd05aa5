/*
 * J23 and the upload of J10 for seals: a new seal application with a process, applicant, phone,
 * content and a photo is saved (A) or submitted (B, with its approval steps); a missing field
 * shows its message and sends nothing; the process picker, tapped before the processes have come,
 * stays shut with a message; a photo the server refuses shows the server's message.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.app.Activity;

import com.google.gson.JsonObject;

import elsatra.com.agricultural_report.TestServer;
import elsatra.com.agricultural_report.view.MyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.Bills;
import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class CreatGongZhangActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.login("zhangsan");
    }

    /** The form, once addPage has answered, filled in except for what a test leaves out. */
    private CreatGongZhangActivity fill(String content, boolean process) throws Exception {
        final CreatGongZhangActivity activity = Robolectric.setupActivity(CreatGongZhangActivity.class);
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.workArea.getText().toString().equals("区域: 新村村委会");
            }
        });
        if (process) {
            activity.choiceLeixing.performClick();
            SealScreens.pick(1);
            assertEquals("合同用章审批", activity.choiceLeixing.getText().toString());
        }
        activity.content.setText(content);
        activity.userName.setText("王五");
        activity.userPhone.setText("13900000001");
        return activity;
    }

    private static void awaitFinish(final Activity activity) throws Exception {
        TestServer.awaitFinish(activity);
        assertEquals("单据上传成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newSealWithAPhotoIsSaved() throws Exception {
        final CreatGongZhangActivity activity = fill("申请使用公章，用于合同盖章。", true);
        activity.onActivityResult(1569, Activity.RESULT_OK, SealScreens.pickedPhoto(activity));
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.hasFilesRv.getAdapter().getItemCount() == 1;
            }
        });
        activity.save.performClick();
        assertEquals("您确定要保存吗?", SealScreens.confirm());
        awaitFinish(activity);

        JsonObject bill = SealScreens.newestBill(server);
        assertEquals("A", bill.get("capitalFlag").getAsString());
        assertEquals("公章申请单", bill.get("applyTypeName").getAsString());
        assertEquals("公章申请", bill.get("gbill_type").getAsString());
        assertEquals("GZLC02", bill.get("processCode").getAsString());
        assertEquals("申请使用公章，用于合同盖章。", bill.get("content").getAsString());
        assertEquals("王五", bill.get("use_man").getAsString());
        assertEquals("13900000001", bill.get("use_man_call").getAsString());
        assertEquals(1, Bills.files(server.getStore(), bill.get("code").getAsString()).size());
    }

    @Test
    public void submittedSealGoesForApproval() throws Exception {
        CreatGongZhangActivity activity = fill("申请使用公章。", true);
        activity.commit.performClick();
        assertEquals("您确定要提交吗?", SealScreens.confirm());
        awaitFinish(activity);

        JsonObject bill = SealScreens.newestBill(server);
        assertEquals("B", bill.get("capitalFlag").getAsString());
        assertEquals(3, bill.getAsJsonArray("details").size());
    }

    @Test
    public void aPhotoTheServerRefusesShowsItsMessage() throws Exception {
        CreatGongZhangActivity activity = fill("申请使用公章。", true);
        // The password is changed on another device meanwhile, so the server refuses the user.
        server.getStore().user("zhangsan").addProperty("password", "changed");
        activity.onActivityResult(1569, Activity.RESULT_OK, SealScreens.pickedPhoto(activity));
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void missingContentOrProcessIsRefused() throws Exception {
        int bills = server.getStore().section("bills").size();
        synchronized (server.getStore()) { // the server answers nothing until the tap is done
            Robolectric.setupActivity(CreatGongZhangActivity.class).choiceLeixing.performClick();
        }
        assertEquals("单号获取失败，请检查网络！", ShadowToast.getTextOfLatestToast());
        fill("", true).save.performClick();
        assertEquals("申请内容不能为空！", ShadowToast.getTextOfLatestToast());
        fill("申请使用公章。", false).commit.performClick();
        assertEquals("请选择一个业务类型！", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof MyDialog);
        assertEquals(bills, server.getStore().section("bills").size());
    }
}
