/*
 * J19 and J10 for contracts: a new 合同预审单 filled on its screen (type and process from their pop-ups,
 * dates from the date pop-up, a photo from the picker) is saved (A) with its photo or submitted (B,
 * with its process's steps); each empty required field shows its message and nothing is sent; a
 * photo or a save the server refuses shows the server's message. The helpers here serve the other
 * contract screen tests too.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.TestServer;
import elsatra.com.agricultural_report.view.MyDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubserver.Bills;
import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreatHeTongActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.login("zhangsan");
    }

    static void await(Callable<Boolean> condition) throws Exception {
        TestServer.await(condition);
    }

    static void awaitText(final android.widget.TextView view, final String text) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        });
    }

    /** Taps 是的 in the confirm dialog now showing. */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
    }

    /** Taps row index of the choice pop-up now showing. */
    static void choose(int index) {
        Dialog pop = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        ((RecyclerView) pop.findViewById(R.id.recycle_view)).getChildAt(index).performClick();
    }

    /** Sets a date through the date pop-up that the field opens (month 0 is January). */
    static void date(View field, int year, int month, int day) {
        field.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((DatePicker) pop.getContentView().findViewById(R.id.date_picker)).updateDate(year, month, day);
        pop.getContentView().findViewById(R.id.confirm).performClick();
    }

    /** Taps the upload button and answers the picker with one readable image. */
    static void pickPhoto(Activity activity, View button) throws Exception {
        button.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(TestServer.photo(activity, "contract.png")));
    }

    static JsonObject billNamed(ReplacementServer server, String name) {
        for (JsonElement e : server.getStore().section("bills")) {
            if (name.equals(Bills.str(e.getAsJsonObject(), "name"))) return e.getAsJsonObject();
        }
        return null;
    }

    private CreatHeTongActivity fill(String name) throws Exception {
        CreatHeTongActivity a = Robolectric.setupActivity(CreatHeTongActivity.class);
        awaitText(a.workArea, "区域: 新村村委会");
        a.hetongLeixing.performClick();
        choose(0);
        a.choiceLeixing.performClick();
        choose(1);
        a.hetongName.setText(name);
        a.money.setText("50000");
        date(a.startTime, 2027, 0, 1);
        date(a.endTime, 2027, 5, 30);
        a.jiafang.setText("新村村委会");
        a.yifang.setText("宏达建筑公司");
        a.content.setText("修建村文化广场。");
        return a;
    }

    private void awaitFinished(final Activity a) throws Exception {
        TestServer.awaitFinish(a);
        assertEquals("上传单据成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savesANewContractWithItsPhoto() throws Exception {
        final CreatHeTongActivity a = fill("文化广场工程合同");
        pickPhoto(a, a.shangchuan);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return a.hasFilesRv.getAdapter().getItemCount() == 1;
            }
        });
        a.save.performClick();
        confirm();
        awaitFinished(a);

        JsonObject b = billNamed(server, "文化广场工程合同");
        assertEquals("A", Bills.str(b, "capitalFlag"));
        assertEquals("工程合同", Bills.str(b, "businessName"));
        assertEquals("重大合同预审", Bills.str(b, "processName"));
        assertEquals("50000", Bills.str(b, "account"));
        assertEquals("2027-1-1", Bills.str(b, "startTime"));
        assertEquals("2027-6-30", Bills.str(b, "endTime"));
        assertEquals("新村村委会", Bills.str(b, "contractA"));
        assertEquals("宏达建筑公司", Bills.str(b, "contractB"));
        assertEquals("修建村文化广场。", Bills.str(b, "content"));
        String file = Bills.str(Bills.files(server.getStore(), Bills.str(b, "code")).get(0).getAsJsonObject(), "File_name");
        assertNotNull(server.getStore().images.get("xincun/" + file));
    }

    @Test
    public void aPhotoOrSaveTheServerRefusesShowsItsMessage() throws Exception {
        final CreatHeTongActivity a = fill("被拒合同");
        // The password is changed on another device meanwhile, so the server refuses the user.
        server.getStore().user("zhangsan").addProperty("password", "changed");
        pickPhoto(a, a.shangchuan);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        ShadowToast.reset();
        a.save.performClick();
        confirm();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(a.isFinishing());
        assertNull(billNamed(server, "被拒合同"));
    }

    @Test
    public void submitsANewContractIntoItsProcess() throws Exception {
        CreatHeTongActivity a = fill("广场绿化合同");
        a.commit.performClick();
        confirm();
        awaitFinished(a);

        JsonObject b = billNamed(server, "广场绿化合同");
        assertEquals("B", Bills.str(b, "capitalFlag"));
        assertEquals("HTLC02", Bills.str(b, "processCode"));
        assertEquals(3, b.getAsJsonArray("details").size());
    }

    @Test
    public void eachEmptyRequiredFieldIsRefused() throws Exception {
        // The buttons take one click a second; a test clock lets the clicks follow each other.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            int bills = server.getStore().section("bills").size();
            CreatHeTongActivity a = Robolectric.setupActivity(CreatHeTongActivity.class);
            awaitText(a.workArea, "区域: 新村村委会");
            refused(a, clock, "请选择申请类型！");
            a.choiceLeixing.performClick();
            choose(0);
            refused(a, clock, "请选择合同类型！");
            a.hetongLeixing.performClick();
            choose(0);
            refused(a, clock, "请输入合同内容");
            a.content.setText("内容");
            refused(a, clock, "请输入合同名称");
            a.hetongName.setText("名称");
            refused(a, clock, "请输入金额");
            a.money.setText("100");
            refused(a, clock, "请选择开始时间");
            a.startTime.setText("2027-1-1");
            refused(a, clock, "请选择结束时间");
            a.endTime.setText("2027-2-1");
            refused(a, clock, "请输入甲方姓名");
            a.jiafang.setText("甲");
            refused(a, clock, "请输入乙方姓名");
            assertEquals(bills, server.getStore().section("bills").size());
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    private static void refused(CreatHeTongActivity a, TestScheduler clock, String message) {
        a.save.performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof MyDialog);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
    }
}
