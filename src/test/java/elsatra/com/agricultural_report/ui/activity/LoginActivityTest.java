/*
 * J1: the login screen, its empty-field checks, a login against the replacement server, a wrong
 * password, and remembered credentials, kept as the password's digest, that log in again.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.content.Intent;
import android.view.View;

import elsatra.com.agricultural_report.TestServer;
import elsatra.com.agricultural_report.app.MyApplication;
import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.utils.Md5Encoding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    private LoginActivity typeAndLogin(String user, String password, boolean remember) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.loginUser.setText(user);
        activity.loginPsw.setText(password);
        activity.checkbox.setChecked(remember);
        activity.login.performClick();
        return activity;
    }

    @Test
    public void showsTheFormAndLogsIn() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(View.VISIBLE, activity.loginUser.getVisibility());
        assertEquals(View.VISIBLE, activity.loginPsw.getVisibility());
        assertEquals(View.VISIBLE, activity.checkbox.getVisibility());
        assertEquals(View.VISIBLE, activity.login.getVisibility());

        final LoginActivity done = typeAndLogin("zhangsan", "123456", false);
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(done).getNextStartedActivity() != null || done.isFinishing();
            }
        });
        assertTrue(done.isFinishing());
        assertEquals("张三", UserInfo.getUser().getRealname());
    }

    @Test
    public void startsMainActivity() throws Exception {
        final LoginActivity activity = typeAndLogin("zhangsan", "123456", false);
        final Intent[] next = new Intent[1];
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        final LoginActivity activity = typeAndLogin("zhangsan", "999999", false);
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAreRefused() {
        typeAndLogin("", "123456", false);
        assertEquals("账号不能为空!", ShadowToast.getTextOfLatestToast());
        LoginActivity activity = typeAndLogin("zhangsan", "", false);
        assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rememberedCredentialsFillTheNextStart() throws Exception {
        final LoginActivity activity = typeAndLogin("zhangsan", "123456", true);
        TestServer.awaitFinish(activity);
        // The password is kept only as its digest, and the filled-in form logs in as it is.
        assertEquals(Md5Encoding.md5("123456"), MyApplication.spUtils.getString("password"));
        final LoginActivity next = Robolectric.setupActivity(LoginActivity.class);
        assertEquals("zhangsan", next.loginUser.getText().toString());
        assertTrue(next.checkbox.isChecked());
        next.login.performClick();
        TestServer.awaitFinish(next);
        assertEquals(MainActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }
}
