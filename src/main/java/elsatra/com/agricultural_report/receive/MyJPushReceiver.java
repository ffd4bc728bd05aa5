/*
 * Handles JPush broadcasts by comparing the intent action against the JPushInterface constants. A
 * registration broadcast queries the registration ID. Custom messages and notifications have their
 * message, extra, title and whole bundle logged. Opening a notification launches LoginActivity,
 * and any other action is ignored.
 */
package elsatra.com.agricultural_report.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import elsatra.com.agricultural_report.ui.activity.LoginActivity;
import elsatra.com.agricultural_report.utils.LogTool;

/**
 *
 * 自定义接收器
 *
 */
public class MyJPushReceiver extends BroadcastReceiver {
	/**
	 * Log tag shared by every LogTool call in onReceive.
	 */
	private static String TAG = "pushreceiver";
	@Override
	public void onReceive(Context context, Intent intent) {
               Bundle bundle = intent.getExtras();
			   if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
				   // The returned registration ID is discarded, so this branch only performs the
				   // lookup.
				   JPushInterface.getRegistrationID(context);
			   } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                   String pushmessage = bundle.getString(JPushInterface.EXTRA_MESSAGE);
                   String pushextra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                   String pushtitle = bundle.getString(JPushInterface.EXTRA_TITLE);
                   LogTool.iL(TAG,"=================收到了自定义消息@@消息内容是:" + pushmessage);
                   LogTool.iL(TAG,"=================收到了自定义消息@@消息extra是:"+pushextra);
                   LogTool.iL(TAG,"=================收到了自定义消息@@消息title是:"+pushtitle);
				   LogTool.iL(TAG,"=================收到了自定义消息@@消息bundle是:" + bundle.toString());
			   } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                   // Same fields and logging as the custom-message branch; only the log prefixes
                   // differ, so the two cases can be told apart in the log.
                   String pushmessage = bundle.getString(JPushInterface.EXTRA_MESSAGE);
                   String pushextra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                   String pushtitle = bundle.getString(JPushInterface.EXTRA_TITLE);
                   LogTool.iL(TAG,"=================收到了自定义消息@@消息内容是1111:" + pushmessage);
                   LogTool.iL(TAG,"=================收到了自定义消息@@消息extra是11111:"+pushextra);
                   LogTool.iL(TAG,"=================收到了自定义消息@@消息title是11111:"+pushtitle);
                   LogTool.iL(TAG,"=================收到了自定义消息@@消息bundle是:" + bundle.toString());
			   } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                   Intent intent1 = new Intent(context, LoginActivity.class);
                   // A receiver's Context is not an Activity, so starting an activity from it
                   // needs FLAG_ACTIVITY_NEW_TASK or the start throws.
                   intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                   context.startActivity(intent1);
			   }
	}

}
