/*
 * J21, J10 and J15 for requests (请示单): a new request filled in on the form, with a picked photo,
 * saved (A) or submitted (B with its process's steps); each empty required field's message with
 * nothing sent; an edit opened from the detail screen, a stored photo removed and the same bill
 * saved; a submit the server refuses shows its message.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.TestServer;
import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.bean.QingShiDetailBean;
import elsatra.com.agricultural_report.bean.UserBean;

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

import stubserver.Bills;
import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreatQingShiActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.login("zhangsan");
    }

    /** A new form, once addPage has answered. */
    private CreatQingShiActivity openNew() throws Exception {
        final CreatQingShiActivity a = Robolectric.buildActivity(CreatQingShiActivity.class).setup().get();
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return "区域: 新村村委会".equals(a.workArea.getText().toString());
            }
        });
        return a;
    }

    /** Opens a picker and clicks its row at position. */
    private static void choose(TextView field, int position) {
        field.performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycle_view);
        ShadowLooper.idleMainLooper();
        list.getChildAt(position).performClick();
    }

    /** Clicks save or commit and "是的" in the confirm dialog; waits until the form closes. */
    private static void confirm(final Activity a, View button) throws Exception {
        button.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        TestServer.awaitFinish(a);
    }

    private JsonObject bill(String code) {
        return Bills.bill(server.getStore(), code);
    }

    @Test
    public void savesANewRequestWithAPhoto() throws Exception {
        final CreatQingShiActivity a = openNew();
        choose(a.qs_yewuLeixing, 0);
        choose(a.choiceLeixing, 0);
        assertEquals("工程建设", a.qs_yewuLeixing.getText().toString());
        assertEquals("一般请示", a.choiceLeixing.getText().toString());
        a.money.setText("1200");
        a.hetongNo.setText("HT-9");
        a.content.setText("修缮村部的请示");

        a.shangchuan.performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(TestServer.photo(a, "picked.png")));
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return a.hasFilesRv.getAdapter().getItemCount() == 1;
            }
        });

        confirm(a, a.save);
        assertEquals("单据上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject b = bill("QS1001");
        assertEquals("A", Bills.str(b, "capitalFlag"));
        assertEquals("5", Bills.str(b, "billType"));
        assertEquals("请示单", Bills.str(b, "applyTypeName"));
        assertEquals("QSLC01", Bills.str(b, "processCode"));
        assertEquals("HT-9", Bills.str(b, "contractCode"));
        assertEquals("1200", Bills.str(b, "account"));
        assertEquals("修缮村部的请示", Bills.str(b, "content"));
        String photo = Bills.str(Bills.files(server.getStore(), "QS1001").get(0).getAsJsonObject(), "File_name");
        assertNotNull(server.getStore().images.get("xincun/" + photo));
    }

    @Test
    public void submitsWithoutABusinessTypeAndGetsTheSteps() throws Exception {
        CreatQingShiActivity a = openNew();
        choose(a.choiceLeixing, 1);
        a.money.setText("90000");
        a.content.setText("新建仓库的请示");
        confirm(a, a.commit);
        JsonObject b = bill("QS1001");
        assertEquals("B", Bills.str(b, "capitalFlag"));
        assertEquals("重大事项请示", Bills.str(b, "processName"));
        assertEquals(3, b.getAsJsonArray("details").size());
    }

    @Test
    public void emptyRequiredFieldsAreRefused() throws Exception {
        String[][] cases = {
                {"", "1", "申请内容不能为空！"},
                {"内容", "", "申请金额不能为空！"},
                {"内容", "1", "请选择业务类型！"},
        };
        int bills = server.getStore().section("bills").size();
        for (String[] c : cases) {
            CreatQingShiActivity a = openNew();
            a.content.setText(c[0]);
            a.money.setText(c[1]);
            a.save.performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        CreatQingShiActivity a = openNew();
        choose(a.qs_yewuLeixing, 0);
        a.content.setText("内容");
        a.money.setText("1");
        ShadowDialog.reset();
        a.save.performClick();
        assertEquals("请选择一个申请类型！", ShadowToast.getTextOfLatestToast());
        a.commit.performClick();
        assertEquals("请选择一个申请类型！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(bills, server.getStore().section("bills").size());
    }

    @Test
    public void editFromTheDetailScreenUpdatesTheSameBill() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QingShiDetailActivity.class).putExtra("applyId", "QS0001");
        final QingShiDetailActivity detail = Robolectric.buildActivity(QingShiDetailActivity.class, open).setup().get();
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return "QS0001".equals(detail.shenqingDanhao.getText().toString());
            }
        });
        detail.edit.performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        final CreatQingShiActivity a = Robolectric.buildActivity(CreatQingShiActivity.class, edit).setup().get();
        assertEquals("修改请示单", a.title_toolbar.getText().toString());
        assertEquals("购买办公用品的请示", a.content.getText().toString());
        assertEquals("800", a.money.getText().toString());
        assertEquals("日常事务", a.qs_yewuLeixing.getText().toString());
        assertEquals("一般请示", a.choiceLeixing.getText().toString());
        ShadowLooper.idleMainLooper();
        assertEquals(1, a.hasFilesRv.getChildCount());

        a.hasFilesRv.getChildAt(0).findViewById(R.id.iv_del).performClick();
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return a.hasFilesRv.getAdapter().getItemCount() == 0;
            }
        });
        assertEquals(0, Bills.files(server.getStore(), "QS0001").size());
        int bills = server.getStore().section("bills").size();
        a.money.setText("950");
        confirm(a, a.save);
        assertEquals(bills, server.getStore().section("bills").size());
        assertEquals("950", Bills.str(bill("QS0001"), "account"));
        assertEquals("A", Bills.str(bill("QS0001"), "capitalFlag"));
    }

    @Test
    public void aRefusedSubmitShowsTheServersMessage() throws Exception {
        QingShiDetailBean bean = new Gson().fromJson(Bills.details(server.getStore(), "QS0003"), QingShiDetailBean.class);
        JsonObject user = server.getStore().user("zhangsan").deepCopy();
        user.addProperty("password", "wrong");
        UserInfo.setUser(new Gson().fromJson(user, UserBean.class));
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), CreatQingShiActivity.class).putExtra("billDetailBean", bean);
        CreatQingShiActivity a = Robolectric.buildActivity(CreatQingShiActivity.class, edit).setup().get();
        a.commit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(a.isFinishing());
        assertEquals("C", Bills.str(bill("QS0003"), "capitalFlag"));
    }
}
