/*
 * J27 and J10 on the monthly financial disclosure: the screen opens on the current year and month;
 * a year and month swiped to in the picker are dropped on cancel and taken on confirm; two picked
 * photos are uploaded and listed with their pictures, one is deleted, and submit stores the disclosure in state B for
 * the picked month with the remaining photo. Without a code from the server nothing is sent; a
 * submit the server refuses shows the server's message and the screen stays.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.TestServer;
import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.bean.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubserver.Bills;
import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FinancialDisclosureActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.login("zhangsan");
    }

    /** Opens the screen and waits for its code (the screen shows nothing when it arrives). */
    private FinancialDisclosureActivity open() throws Exception {
        final FinancialDisclosureActivity activity = Robolectric.setupActivity(FinancialDisclosureActivity.class);
        final Field code = FinancialDisclosureActivity.class.getDeclaredField("makeFinancialBean");
        code.setAccessible(true);
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return code.get(activity) != null;
            }
        });
        return activity;
    }

    /** A finger swipe far up the column, which settles on its last entry. */
    private static void swipeToEnd(View column) {
        long t = SystemClock.uptimeMillis();
        column.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 600, 0));
        for (int i = 1; i <= 10; i++) {
            column.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 20, 600 - 60 * i, 0));
        }
        column.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 20, 0, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static Dialog pickYearAndMonth(FinancialDisclosureActivity activity) {
        activity.startTime.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        swipeToEnd(picker.findViewById(R.id.epv_h));
        swipeToEnd(picker.findViewById(R.id.epv_y));
        return picker;
    }

    private static void submit(FinancialDisclosureActivity activity) {
        activity.submit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
    }


    private static boolean shows(View row) {
        return ((ImageView) row.findViewById(R.id.fiv)).getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void picksAnotherMonthAndSubmitsIt() throws Exception {
        FinancialDisclosureActivity activity = open();
        String today = new SimpleDateFormat("yyyy-M").format(new Date());
        assertEquals(today, activity.startTime.getText().toString());

        pickYearAndMonth(activity).findViewById(R.id.quxiao).performClick();
        assertEquals(today, activity.startTime.getText().toString());

        Thread.sleep(1100); // the month field takes one tap a second
        String lastYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 2);
        pickYearAndMonth(activity).findViewById(R.id.queding).performClick();
        assertEquals(lastYear + "-12", activity.startTime.getText().toString());

        submit(activity);
        TestServer.awaitFinish(activity);
        assertEquals("单据上传成功!", ShadowToast.getTextOfLatestToast());
        JsonObject bill = Bills.bill(server.getStore(), "GK1001");
        assertEquals(lastYear, Bills.str(bill, "yearNo"));
        assertEquals("12", Bills.str(bill, "monthNo"));
        assertEquals("B", Bills.str(bill, "capitalFlag"));
        assertEquals("zhangsan", Bills.str(bill, "uname"));
    }

    @Test
    public void uploadsTwoPhotosDeletesOneAndSubmitsTheOther() throws Exception {
        final FinancialDisclosureActivity activity = open();
        ClipData photos = null;
        for (String name : new String[]{"a.png", "b.png"}) {
            Uri photo = TestServer.photo(activity, name);
            if (photos == null) {
                photos = ClipData.newRawUri("photos", photo);
            } else {
                photos.addItem(new ClipData.Item(photo));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(photos);
        activity.shangchuan.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, picked);
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                // both rows listed, each showing its photo from the image host
                return activity.hasFilesRv.getChildCount() == 2
                        && shows(activity.hasFilesRv.getChildAt(0)) && shows(activity.hasFilesRv.getChildAt(1));
            }
        });
        assertEquals("附件上传成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.getStore().images.size());
        String kept = Bills.str(Bills.files(server.getStore(), "GK1001").get(0).getAsJsonObject(), "File_name");

        activity.hasFilesRv.getChildAt(1).findViewById(R.id.iv_del).performClick();
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.hasFilesRv.getChildCount() == 1;
            }
        });
        assertEquals(1, Bills.files(server.getStore(), "GK1001").size());

        submit(activity);
        TestServer.awaitFinish(activity);
        JsonObject details = Bills.details(server.getStore(), "GK1001");
        assertEquals("B", Bills.str(details, "capitalFlag"));
        assertEquals(1, details.getAsJsonArray("files").size());
        assertEquals(kept, Bills.str(details.getAsJsonArray("files").get(0).getAsJsonObject(), "File_name"));
    }

    @Test
    public void aSubmitTheServerRefusesShowsItsMessage() throws Exception {
        FinancialDisclosureActivity activity = open();
        // The password is changed on another device meanwhile, so the server refuses the user.
        server.getStore().user("zhangsan").addProperty("password", "changed");
        submit(activity);
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(activity.isFinishing());
        assertEquals(null, Bills.bill(server.getStore(), "GK1001"));
    }

    @Test
    public void withoutACodeNothingIsSent() throws Exception {
        JsonObject stranger = server.getStore().user("zhangsan").deepCopy();
        stranger.addProperty("password", "wrong"); // the server refuses addPage
        UserInfo.setUser(new Gson().fromJson(stranger, UserBean.class));
        FinancialDisclosureActivity activity = Robolectric.setupActivity(FinancialDisclosureActivity.class);
        activity.onActivityResult(1569, Activity.RESULT_OK, new Intent());
        assertEquals("获取单号失败,请检查网络设置!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        submit(activity);
        assertEquals("获取单号失败,请检查网络设置!", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        for (JsonElement bill : server.getStore().section("bills")) {
            assertFalse(Bills.str(bill.getAsJsonObject(), "applyTypeName").equals("财务公开申报"));
        }
    }
}
