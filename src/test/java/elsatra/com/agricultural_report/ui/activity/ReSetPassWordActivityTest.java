/*
 * J29: the password changed from its screen; the stored user and the server take the new hash, so
 * the next login takes the new password. A wrong old password shows the server's message; empty
 * fields are refused before anything is sent.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.content.Intent;
import android.os.Looper;

import elsatra.com.agricultural_report.TestServer;
import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.utils.Md5Encoding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReSetPassWordActivityTest {

    private static final String OLD_HASH = Md5Encoding.md5("123456");

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.login("zhangsan");
    }

    private ReSetPassWordActivity change(String oldPassword, String newPassword) {
        ReSetPassWordActivity activity = Robolectric.setupActivity(ReSetPassWordActivity.class);
        activity.oldPassword.setText(oldPassword);
        activity.newPassword.setText(newPassword);
        activity.resetPassword.performClick();
        return activity;
    }

    private String serverHash() {
        return server.getStore().user("zhangsan").get("password").getAsString();
    }

    @Test
    public void changesThePasswordForLaterCallsAndTheNextLogin() throws Exception {
        final ReSetPassWordActivity activity = change("123456", "654321");
        TestServer.awaitFinish(activity);
        assertEquals("修改密码成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Md5Encoding.md5("654321"), serverHash());
        assertEquals(serverHash(), UserInfo.getUser().getPassword());

        final LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.loginUser.setText("zhangsan");
        login.loginPsw.setText("654321");
        login.login.performClick();
        final Intent[] next = new Intent[1];
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                next[0] = shadowOf(login).getNextStartedActivity();
                return next[0] != null;
            }
        });
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void wrongOldPasswordShowsTheServersMessage() throws Exception {
        ReSetPassWordActivity activity = change("999999", "654321");
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return "原密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(activity.isFinishing());
        assertEquals(OLD_HASH, serverHash());
        assertEquals(OLD_HASH, UserInfo.getUser().getPassword());
    }

    @Test
    public void emptyFieldsAreRefused() throws Exception {
        change("", "654321");
        assertEquals("原密码不能为空!", ShadowToast.getTextOfLatestToast());
        ReSetPassWordActivity activity = change("123456", "");
        assertEquals("新密码不能为空!", ShadowToast.getTextOfLatestToast());
        // A request wrongly sent would have answered by now.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(OLD_HASH, serverHash());
    }
}
