/*
 * J25: a new e-proof made from a proof type's template: only its blanks take typing, and the
 * filled text, proof type, issuer and stamp count are submitted (B) or the proof is saved (A); an
 * unfilled template or a zero stamp count shows its message and sends nothing; the process and
 * proof type pickers, tapped before their lists have come, stay shut with a message.
 */
package elsatra.com.agricultural_report.ui.activity;

import com.google.gson.JsonObject;

import elsatra.com.agricultural_report.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DianZiShengQingDanActivityTest {

    static final String FILLED = "兹证明吴九同志，身份证号330100199001011234，自2010年起在本村居住至今。特此证明。";

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.login("zhangsan");
    }

    /** The form with its process and the proof type 居住证明 chosen, the applicant's rows filled. */
    private DianZiShengQingDanActivity open(String count) throws Exception {
        final DianZiShengQingDanActivity activity = Robolectric.setupActivity(DianZiShengQingDanActivity.class);
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.workArea.getText().toString().equals("区域: 新村村委会")
                        && ReflectionHelpers.getField(activity, "detailszmtypeBean") != null;
            }
        });
        activity.choiceLeixing.performClick();
        SealScreens.pick(0);
        activity.zhengmingLeixing.performClick();
        SealScreens.pick(0);
        assertEquals("居住证明", activity.zhengmingLeixing.getText().toString());
        assertEquals("兹证明____同志，身份证号____，自____年起在本村居住至今。特此证明。",
                activity.editableTextView.getText().toString());
        activity.user_kaijuname.setText("新村村委会");
        activity.userName.setText("吴九");
        activity.userPhone.setText("13900000005");
        activity.userCishu.setText(count);
        return activity;
    }

    /** Types into the three blanks, last first, as a user replacing each blank's underscores. */
    static void fillBlanks(DianZiShengQingDanActivity activity) {
        activity.editableTextView.getText().replace(20, 24, "2010");
        activity.editableTextView.getText().replace(14, 18, "330100199001011234");
        activity.editableTextView.getText().replace(3, 7, "吴九");
    }


    @Test
    public void proofFromATemplateIsSubmitted() throws Exception {
        DianZiShengQingDanActivity activity = open("2");
        activity.editableTextView.getText().insert(0, "不");
        activity.editableTextView.getText().delete(30, 34);
        fillBlanks(activity);
        assertEquals(FILLED, activity.editableTextView.getText().toString());
        activity.commit.performClick();
        assertEquals("您确定要提交吗?", SealScreens.confirm());
        TestServer.awaitFinish(activity);

        JsonObject bill = SealScreens.newestBill(server);
        assertEquals("B", bill.get("capitalFlag").getAsString());
        assertEquals("电子证明", bill.get("gbill_type").getAsString());
        assertEquals(FILLED, bill.get("content").getAsString());
        assertEquals("居住证明", bill.get("zmtype").getAsString());
        assertEquals("新村村委会", bill.get("kaijuname").getAsString());
        assertEquals("2", bill.get("applyamt").getAsString());
        assertEquals("吴九", bill.get("use_man").getAsString());
        assertEquals(2, bill.getAsJsonArray("details").size());
    }

    @Test
    public void proofIsSaved() throws Exception {
        DianZiShengQingDanActivity activity = open("1");
        fillBlanks(activity);
        activity.save.performClick();
        assertEquals("您确定要保存吗?", SealScreens.confirm());
        TestServer.awaitFinish(activity);

        JsonObject bill = SealScreens.newestBill(server);
        assertEquals("A", bill.get("capitalFlag").getAsString());
        assertEquals("电子证明", bill.get("gbill_type").getAsString());
        assertEquals(FILLED, bill.get("content").getAsString());
    }

    @Test
    public void unfilledTemplateOrZeroCountIsRefused() throws Exception {
        int bills = server.getStore().section("bills").size();
        open("2").save.performClick();
        assertEquals("证明内容必须填写完整！", ShadowToast.getTextOfLatestToast());
        DianZiShengQingDanActivity zero = open("0");
        fillBlanks(zero);
        zero.commit.performClick();
        assertEquals("请输入用印次数！", ShadowToast.getTextOfLatestToast());
        assertEquals(bills, server.getStore().section("bills").size());
    }

    @Test
    public void pickersTappedBeforeTheirListsHaveComeStayShut() {
        synchronized (server.getStore()) { // the server answers nothing until the taps are done
            DianZiShengQingDanActivity activity = Robolectric.setupActivity(DianZiShengQingDanActivity.class);
            activity.choiceLeixing.performClick();
            activity.zhengmingLeixing.performClick();
        }
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("单号获取失败，请检查网络！", ShadowToast.getTextOfLatestToast());
    }
}
