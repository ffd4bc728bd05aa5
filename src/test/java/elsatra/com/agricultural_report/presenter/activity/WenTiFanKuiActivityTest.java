/*
 * J13: a problem report on one bill, opened with the extras a detail screen sends. A chosen type
 * and its explanation reach the server and the screen closes; without a type or without text the
 * screen shows its message and sends nothing.
 */
package elsatra.com.agricultural_report.presenter.activity;

import android.content.Intent;

import com.google.gson.JsonObject;

import elsatra.com.agricultural_report.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class WenTiFanKuiActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.login("zhangsan");
    }

    /** Opened as the capital detail screen opens it. */
    private WenTiFanKuiActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WenTiFanKuiActivity.class);
        intent.putExtra("apply_code", "ZJ1001");
        intent.putExtra("bill_type", "6");
        return Robolectric.buildActivity(WenTiFanKuiActivity.class, intent).setup().get();
    }

    @Test
    public void sendsTheProblemAndCloses() throws Exception {
        final WenTiFanKuiActivity activity = open();
        assertEquals("ZJ1001", activity.wt_apply_code.getText().toString());
        assertEquals("资金申请单", activity.wt_bill_type.getText().toString());
        activity.wt_rtype_th.performClick();
        activity.wt_content.setText("被退回了但没有说明原因");
        activity.wt_submit.performClick();
        TestServer.awaitFinish(activity);
        assertEquals("问题反馈成功，等待处理！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getStore().section("responses").size());
        JsonObject sent = server.getStore().section("responses").get(0).getAsJsonObject();
        assertEquals("ZJ1001", sent.get("apply_code").getAsString());
        assertEquals("退回", sent.get("Rtype").getAsString());
        assertEquals("被退回了但没有说明原因", sent.get("content").getAsString());
        assertEquals("6", sent.get("bill_type").getAsString());
        assertEquals("张三", sent.get("responseUser").getAsString());
    }

    @Test
    public void noTypeOrNoTextIsRefused() throws Exception {
        WenTiFanKuiActivity noType = open();
        noType.wt_content.setText("说明");
        noType.wt_submit.performClick();
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());

        WenTiFanKuiActivity noText = open();
        noText.wt_rtype_lc.performClick();
        noText.wt_submit.performClick();
        assertEquals("请对问题进行说明", ShadowToast.getTextOfLatestToast());

        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertFalse(noType.isFinishing() || noText.isFinishing());
        assertEquals(0, server.getStore().section("responses").size());
    }
}
