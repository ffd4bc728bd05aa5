/*
 * J28: a new phone number saved from the own-details screen reaches the server and shows again
 * when the screen opens next; an empty or malformed number shows its message and nothing is sent.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.os.Looper;

import elsatra.com.agricultural_report.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditUserInfoActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.login("zhangsan");
    }

    private EditUserInfoActivity save(String phone) {
        EditUserInfoActivity activity = Robolectric.setupActivity(EditUserInfoActivity.class);
        activity.phoneNumber.setText(phone);
        activity.xiugaiziliao.performClick();
        return activity;
    }

    private String serverPhone() {
        return server.getStore().user("zhangsan").get("phone").getAsString();
    }

    @Test
    public void savesTheNumberAndShowsItAgain() throws Exception {
        final EditUserInfoActivity activity = save("13912345678");
        TestServer.awaitFinish(activity);
        assertEquals("修改个人资料成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("13912345678", serverPhone());

        EditUserInfoActivity again = Robolectric.setupActivity(EditUserInfoActivity.class);
        assertEquals("13912345678", again.phoneNumber.getText().toString());
        assertEquals("张三", again.userName.getText().toString());
    }

    @Test
    public void emptyOrMalformedNumbersAreRefused() throws Exception {
        save("");
        assertEquals("您还没填入修改的手机号", ShadowToast.getTextOfLatestToast());
        EditUserInfoActivity activity = save("12345");
        assertEquals("手机号格式不正确！", ShadowToast.getTextOfLatestToast());
        // A request wrongly sent would have answered by now.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals("13800000001", serverPhone());
    }
}
