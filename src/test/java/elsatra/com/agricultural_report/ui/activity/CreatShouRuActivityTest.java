/*
 * J17 with J10 and J15 for income declarations (收入申报单), driven through CreatShouRuActivity
 * against the replacement server: a new declaration with a photo saved (A) or submitted (B), the
 * process row following declareFlower_flag, the required-field messages, a refused submit, and
 * the form opened from the detail screen for editing (filled in, photo deleted, saved in place).
 */
package elsatra.com.agricultural_report.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.TestServer;
import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.bean.UserBean;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubserver.Bills;
import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreatShouRuActivityTest {

    private ReplacementServer server;
    private int seededBills;
    /** Drives the screens' one-second click throttles, so a view can be clicked again. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        server = TestServer.login("zhangsan");
        seededBills = server.getStore().section("bills").size();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    static void await(Callable<Boolean> condition) throws Exception {
        TestServer.await(condition);
    }

    private CreatShouRuActivity open(Intent intent) throws Exception {
        final CreatShouRuActivity a = Robolectric.buildActivity(CreatShouRuActivity.class, intent).setup().get();
        await(() -> a.workArea.getText().toString().equals("区域: 新村村委会"));
        return a;
    }

    private void click(View v) {
        v.performClick();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    /** Taps row position of the picker dialog just opened. */
    static void pick(int position) {
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView list = d.findViewById(R.id.recycle_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 800, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
    }

    private String today() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    /** Type 2 (上级补助收入), bank account 2, today's date from the picker, content, amount, receipt. */
    private void fill(CreatShouRuActivity a) {
        click(a.shouruLeixing);
        pick(1);
        click(a.cunkuanZhanghu);
        pick(1);
        click(a.cunruTime);
        PopupWindow date = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        date.getContentView().findViewById(R.id.confirm).performClick();
        a.content.setText("村集体鱼塘租金");
        a.money.setText("1500");
        a.shoujuNo.setText("SJ-0100");
    }

    private JsonObject lastBill() {
        JsonArray bills = server.getStore().section("bills");
        return bills.get(bills.size() - 1).getAsJsonObject();
    }

    @Test
    public void newDeclarationWithPhotoIsSaved() throws Exception {
        final CreatShouRuActivity a = open(null);
        fill(a);
        assertEquals(today(), a.cunruTime.getText().toString());
        assertEquals("新村村委会专户（农业银行）", a.cunkuanZhanghu.getText().toString());

        a.onActivityResult(1569, Activity.RESULT_OK, new Intent().setData(TestServer.photo(a, "receipt.png")));
        await(() -> a.filesRv.getAdapter().getItemCount() == 1);
        assertEquals("附件上传成功!", ShadowToast.getTextOfLatestToast());

        click(a.save);
        confirm();
        TestServer.awaitFinish(a);
        assertEquals("单据上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject b = lastBill();
        assertEquals("A", Bills.str(b, "capitalFlag"));
        assertEquals("收入申报单", Bills.str(b, "applyTypeName"));
        assertEquals("SR02", Bills.str(b, "businessCode"));
        assertEquals("2", Bills.str(b, "bankId"));
        assertEquals("1500", Bills.str(b, "account"));
        assertEquals("SJ-0100", Bills.str(b, "otherBill"));
        assertEquals(today(), Bills.str(b, "saveDate"));
        assertEquals("村集体鱼塘租金", Bills.str(b, "content"));
        assertEquals(1, Bills.files(server.getStore(), Bills.str(b, "code")).size());
    }

    @Test
    public void submitWithChosenProcessStartsItsApproval() throws Exception {
        final CreatShouRuActivity a = open(null);
        assertEquals(View.VISIBLE, a.choice_leixing_linear.getVisibility());
        fill(a);
        click(a.choiceLeixing);
        pick(1);
        assertEquals("大额收入审批", a.choiceLeixing.getText().toString());
        click(a.commit);
        confirm();
        TestServer.awaitFinish(a);
        JsonObject b = lastBill();
        assertEquals("B", Bills.str(b, "capitalFlag"));
        assertEquals("SRLC02", Bills.str(b, "processCode"));
        assertEquals("上级补助收入", Bills.str(b, "businessName"));
        assertEquals(3, b.getAsJsonArray("details").size());
    }

    @Test
    public void flagOneHidesTheProcessRow() throws Exception {
        server.getStore().section("declareFlower").get(0).getAsJsonObject().addProperty("declareFlower_flag", "1");
        CreatShouRuActivity a = open(null);
        assertEquals(View.GONE, a.choice_leixing_linear.getVisibility());
    }

    @Test
    public void eachEmptyRequiredFieldIsNamedAndNothingIsSent() throws Exception {
        CreatShouRuActivity a = open(null);
        click(a.commit);
        assertEquals("请输入收入内容！", ShadowToast.getTextOfLatestToast());
        a.content.setText("租金");
        click(a.commit);
        assertEquals("请输入收入金额！", ShadowToast.getTextOfLatestToast());
        a.money.setText("100");
        click(a.save);
        assertEquals("请选择存入日期！", ShadowToast.getTextOfLatestToast());
        a.cunruTime.setText("2024-3-5");
        click(a.commit);
        assertEquals("请选择收入类型！", ShadowToast.getTextOfLatestToast());
        click(a.shouruLeixing);
        pick(0);
        click(a.save);
        assertEquals("请选择存款账户！", ShadowToast.getTextOfLatestToast());
        assertEquals(seededBills, server.getStore().section("bills").size());
        assertFalse(a.isFinishing());
    }

    @Test
    public void refusedCallsShowTheirMessages() throws Exception {
        // addPage refused: the form cannot save or pick.
        JsonObject stranger = server.getStore().user("zhangsan").deepCopy();
        stranger.addProperty("password", "0");
        UserInfo.setUser(new Gson().fromJson(stranger, UserBean.class));
        CreatShouRuActivity noPage = Robolectric.buildActivity(CreatShouRuActivity.class).setup().get();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        click(noPage.save);
        assertEquals("单据初始化失败，请检查网络！", ShadowToast.getTextOfLatestToast());
        click(noPage.cunkuanZhanghu);
        assertEquals("单号获取失败，请检查网络！", ShadowToast.getTextOfLatestToast());

        // submit refused after the page loaded: the server's message, the form stays.
        UserInfo.setUser(new Gson().fromJson(server.getStore().user("zhangsan"), UserBean.class));
        final CreatShouRuActivity a = open(null);
        fill(a);
        server.getStore().user("zhangsan").addProperty("password", "changed");
        click(a.commit);
        confirm();
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals(seededBills, server.getStore().section("bills").size());
    }

    /** The form as the detail screen's edit button opens it for bill code. */
    private CreatShouRuActivity openForEdit(String code) throws Exception {
        Intent toDetail = new Intent(RuntimeEnvironment.getApplication(), ShouRuDetailActivity.class).putExtra("applyId", code);
        final ShouRuDetailActivity detail = Robolectric.buildActivity(ShouRuDetailActivity.class, toDetail).setup().get();
        await(() -> code.equals(detail.shenqingDanhao.getText().toString()));
        click(detail.edit);
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(CreatShouRuActivity.class.getName(), edit.getComponent().getClassName());
        return open(edit);
    }

    @Test
    public void editOpensFilledAndSavesTheSameBill() throws Exception {
        final CreatShouRuActivity a = openForEdit("SR0001");
        assertEquals("鱼塘承包租金", a.content.getText().toString());
        assertEquals("集体资产租赁收入", a.shouruLeixing.getText().toString());
        assertEquals("1200", a.money.getText().toString());
        assertEquals("SJ-0001", a.shoujuNo.getText().toString());
        assertEquals("2024-2-28", a.cunruTime.getText().toString());
        assertEquals("新村村委会基本户（农商银行）", a.cunkuanZhanghu.getText().toString());
        assertEquals(1, a.filesRv.getAdapter().getItemCount());

        a.money.setText("1300");
        click(a.save);
        confirm();
        TestServer.awaitFinish(a);
        JsonObject b = Bills.bill(server.getStore(), "SR0001");
        assertEquals("1300", Bills.str(b, "account"));
        assertEquals("SR01", Bills.str(b, "businessCode"));
        assertEquals("1", Bills.str(b, "bankId"));
        assertEquals("A", Bills.str(b, "capitalFlag"));
        assertEquals(seededBills, server.getStore().section("bills").size());
        assertEquals(1, Bills.files(server.getStore(), "SR0001").size());
    }

    @Test
    public void photoDeletedOnTheForm() throws Exception {
        final CreatShouRuActivity a = openForEdit("SR0001");
        RecyclerView files = a.filesRv;
        files.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        files.layout(0, 0, 800, files.getMeasuredHeight());
        click(files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del));
        await(() -> a.filesRv.getAdapter().getItemCount() == 0);
        assertEquals(0, Bills.files(server.getStore(), "SR0001").size());
    }
}
