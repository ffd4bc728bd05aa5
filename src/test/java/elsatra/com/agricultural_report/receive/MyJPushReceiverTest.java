/*
 * J32: push broadcasts sent through the app reach the receiver registered in the manifest; an
 * opened notification starts LoginActivity, messages and notifications are logged, and a
 * registration only asks for the id.
 */
package elsatra.com.agricultural_report.receive;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import elsatra.com.agricultural_report.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyJPushReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void send(String action, String message, String extra, String title) {
        Intent intent = new Intent(action).addCategory(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, message);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        intent.putExtra(JPushInterface.EXTRA_TITLE, title);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> pushLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("pushreceiver")) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void openedNotificationStartsLogin() {
        send(JPushInterface.ACTION_NOTIFICATION_OPENED, "m", "{}", "t");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void messagesAreLoggedAndRegistrationOnlyAsks() {
        send(JPushInterface.ACTION_MESSAGE_RECEIVED, "开会", "{\"id\":1}", "通知");
        send(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "审批", "{\"id\":2}", "提醒");
        List<String> log = pushLog();
        assertTrue(log.contains("=================收到了自定义消息@@消息内容是:开会"));
        assertTrue(log.contains("=================收到了自定义消息@@消息extra是:{\"id\":1}"));
        assertTrue(log.contains("=================收到了自定义消息@@消息title是:通知"));
        assertTrue(log.contains("=================收到了自定义消息@@消息内容是1111:审批"));
        assertTrue(log.contains("=================收到了自定义消息@@消息extra是11111:{\"id\":2}"));
        assertTrue(log.contains("=================收到了自定义消息@@消息title是11111:提醒"));

        send(JPushInterface.ACTION_REGISTRATION_ID, null, null, null);
        assertEquals(log.size(), pushLog().size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
