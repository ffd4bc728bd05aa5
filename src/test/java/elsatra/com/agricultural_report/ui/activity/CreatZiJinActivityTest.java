/*
 * J8, J9, J10 for the capital application form: a new bill with a business type, a process, a
 * payee typed by hand and two picked from the account register, two photos, saved (state A) or
 * submitted (state B with its process's steps); and the form's refusals of empty fields.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import stubserver.Bills;
import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreatZiJinActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.login("zhangsan");
    }

    /** A new form once its addPage answer has come. */
    static CreatZiJinActivity openForm() throws Exception {
        final CreatZiJinActivity form = Robolectric.setupActivity(CreatZiJinActivity.class);
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return form.workArea.getText().toString().equals("区域: 新村村委会");
            }
        });
        return form;
    }

    /** Taps row position of the RecyclerView id in the dialog showing last. */
    static void tapDialogRow(int id, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(id);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Types a payee into the hand-entry dialog (name, number, bank, amount) and saves it. */
    static void addPayee(CreatZiJinActivity form, String... fields) {
        form.addAccountBean.performClick();
        Dialog payee = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.Pay_User_name, R.id.Pay_user_card_no, R.id.Pay_user_bank_name, R.id.Pay_money};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) payee.findViewById(ids[i])).setText(fields[i]);
        }
        payee.findViewById(R.id.bt_baocun).performClick();
    }

    /** Confirms the "是的" of the MyDialog showing last. */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
    }

    static void fill(CreatZiJinActivity form, int businessType, int process, String content, String amount) {
        form.choiceYewu.performClick();
        tapDialogRow(R.id.recycle_view, businessType);
        form.choiceLeixing.performClick();
        tapDialogRow(R.id.recycle_view, process);
        form.content.setText(content);
        form.money.setText(amount);
    }

    private JsonObject billWithContent(String content) {
        for (JsonElement e : server.getStore().section("bills")) {
            if (content.equals(Bills.str(e.getAsJsonObject(), "content"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static Uri photo(Activity activity, String name, int color) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void savesANewApplicationWithPayeesAndPhotos() throws Exception {
        final CreatZiJinActivity form = openForm();
        assertEquals("新建资金申请单", ((TextView) form.findViewById(R.id.center_title)).getText().toString());
        fill(form, 0, 1, "购买办公桌椅", "3200");
        form.hetongNo.setText("HT0301");

        addPayee(form, "城关家具厂", "6217000010000000099", "建设银行城关支行", "2000");

        // Two payees from the register: type 村民, the first two ticked, 600 each.
        form.getAccountBean.performClick();
        ShadowActivity.IntentForResult toInfo = shadowOf(form).getNextStartedActivityForResult();
        final AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class, toInfo.intent).setup().get();
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() { // the presenter logs the account types as they come
                return !ShadowLog.getLogsForTag("获取账户类型:").isEmpty();
            }
        });
        info.choiceAccount.performClick();
        tapDialogRow(R.id.recy_view, 0);
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return info.recyView.getAdapter().getItemCount() == 4;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 2; i++) {
            info.recyView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.check).performClick();
        }
        info.queren.performClick();
        ShadowActivity.IntentForResult toMoney = shadowOf(info).getNextStartedActivityForResult();
        AccountMoneyActivity money = Robolectric.buildActivity(AccountMoneyActivity.class, toMoney.intent).setup().get();
        money.allMoney.setText("600");
        money.allRemark.setText("搬运费");
        money.fastInput.performClick();
        money.queding.performClick();
        shadowOf(info).receiveResult(toMoney.intent, Activity.RESULT_OK, shadowOf(money).getResultIntent());
        shadowOf(form).receiveResult(toInfo.intent, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        assertEquals(3, form.recycleView.getAdapter().getItemCount());

        // Two photos picked: they go up at once and come back as the bill's files.
        form.shangchuan.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("", photo(form, "a.png", 0xFF2E7D32));
        clip.addItem(new ClipData.Item(photo(form, "b.png", 0xFFFF8F00)));
        picked.setClipData(clip);
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return form.hasFilesRv.getAdapter().getItemCount() == 2;
            }
        });

        form.save.performClick();
        confirm();
        TestServer.awaitFinish(form);
        assertEquals("上传单据成功!", ShadowToast.getTextOfLatestToast());
        JsonObject bill = billWithContent("购买办公桌椅");
        assertEquals("A", Bills.str(bill, "capitalFlag"));
        assertEquals("办公用品采购", Bills.str(bill, "businessName"));
        assertEquals("大额资金申请", Bills.str(bill, "processName"));
        assertEquals("3200", Bills.str(bill, "account"));
        assertEquals("HT0301", Bills.str(bill, "contractCode"));
        JsonArray pay = bill.getAsJsonArray("apply_pay");
        assertEquals(3, pay.size());
        assertEquals("城关家具厂", Bills.str(pay.get(0).getAsJsonObject(), "Pay_User_name"));
        JsonObject fromRegister = pay.get(2).getAsJsonObject();
        assertEquals("王小河", Bills.str(fromRegister, "Pay_User_name"));
        assertEquals("600", Bills.str(fromRegister, "Pay_amt"));
        assertEquals("搬运费", Bills.str(fromRegister, "Remarks"));
        JsonArray files = Bills.files(server.getStore(), Bills.str(bill, "code"));
        assertEquals(2, files.size());
        assertTrue(server.getStore().images.containsKey("xincun/" + Bills.str(files.get(1).getAsJsonObject(), "File_name")));
    }

    @Test
    public void submitMovesTheBillToApprovalWithItsSteps() throws Exception {
        final CreatZiJinActivity form = openForm();
        fill(form, 2, 0, "支付十一月保洁劳务费", "1800");
        form.commit.performClick();
        confirm();
        TestServer.awaitFinish(form);
        JsonObject bill = billWithContent("支付十一月保洁劳务费");
        assertEquals("B", Bills.str(bill, "capitalFlag"));
        assertEquals(0, bill.getAsJsonArray("apply_pay").size());
        JsonArray steps = bill.getAsJsonArray("details");
        assertEquals(3, steps.size());
        assertEquals("村会计审核", Bills.str(steps.get(0).getAsJsonObject(), "auditName"));
        assertEquals("B", Bills.str(steps.get(0).getAsJsonObject(), "auditFlag"));
    }

    @Test
    public void emptyRequiredFieldsAreRefusedAndNothingIsSent() throws Exception {
        int bills = server.getStore().section("bills").size();
        String[] messages = {"申请内容不能为空！", "请选择一个业务类型！", "请选择一个申请类型！", "申请金额不能为空！"};
        for (int step = 0; step < messages.length; step++) {
            CreatZiJinActivity form = openForm();
            if (step >= 1) form.content.setText("购买办公桌椅");
            if (step >= 2) {
                form.choiceYewu.performClick();
                tapDialogRow(R.id.recycle_view, 0);
            }
            if (step >= 3) {
                form.choiceLeixing.performClick();
                tapDialogRow(R.id.recycle_view, 0);
            }
            Dialog before = ShadowDialog.getLatestDialog();
            (step % 2 == 0 ? form.save : form.commit).performClick();
            assertEquals(messages[step], ShadowToast.getTextOfLatestToast());
            assertEquals(before, ShadowDialog.getLatestDialog());
        }

        // A payee typed by hand needs its name, number, bank and amount.
        CreatZiJinActivity form = openForm();
        addPayee(form, "城关家具厂", "6217000010000000099", " ", "2000");
        assertEquals("开户行不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, form.recycleView.getAdapter().getItemCount());
        assertEquals(bills, server.getStore().section("bills").size());
    }
}
