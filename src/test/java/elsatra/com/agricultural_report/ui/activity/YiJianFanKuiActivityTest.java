/*
 * J6: general feedback. Content and a valid mobile number reach the server and the screen closes
 * with its thanks; empty content, empty phone and a malformed phone each show their message and
 * send nothing.
 */
package elsatra.com.agricultural_report.ui.activity;

import com.google.gson.JsonArray;

import elsatra.com.agricultural_report.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class YiJianFanKuiActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.login("zhangsan");
    }

    private YiJianFanKuiActivity send(String content, String phone) {
        YiJianFanKuiActivity activity = Robolectric.setupActivity(YiJianFanKuiActivity.class);
        activity.content.setText(content);
        activity.phone.setText(phone);
        activity.submit.performClick();
        return activity;
    }

    @Test
    public void sendsTheFeedbackAndCloses() throws Exception {
        final YiJianFanKuiActivity activity = send("审批太慢了", "13912345678");
        TestServer.awaitFinish(activity);
        assertEquals("意见反馈成功，非常感谢！", ShadowToast.getTextOfLatestToast());
        JsonArray feedback = server.getStore().section("feedback");
        assertEquals(1, feedback.size());
        assertEquals("审批太慢了", feedback.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("13912345678", feedback.get(0).getAsJsonObject().get("usertel").getAsString());
        assertEquals("1", feedback.get(0).getAsJsonObject().get("userid").getAsString());
    }

    @Test
    public void emptyOrMalformedInputIsRefused() throws Exception {
        String[][] cases = {
                {"  ", "13912345678", "内容不能为空!"},
                {"审批太慢了", "", "手机号不能为空!"},
                {"审批太慢了", "12912345678", "请输入正确格式的手机号!"},
        };
        for (String[] c : cases) {
            YiJianFanKuiActivity activity = send(c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
            assertFalse(activity.isFinishing());
        }
        assertEquals(0, server.getStore().section("feedback").size());
    }
}
