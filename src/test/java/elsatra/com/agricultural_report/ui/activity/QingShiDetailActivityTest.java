/*
 * J22, J14 and J13 for requests (请示单): the detail screen, opened with the lists' "applyId",
 * shows the request, its approval steps and photos (a photo opens the viewer) and hides edit and
 * delete once approved; delete sends nothing when cancelled and removes the bill when confirmed;
 * the problem report opened from it is accepted with bill_type "1".
 */
package elsatra.com.agricultural_report.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.TestServer;
import elsatra.com.agricultural_report.api.UriUtils;
import elsatra.com.agricultural_report.presenter.activity.WenTiFanKuiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.Bills;
import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QingShiDetailActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.login("zhangsan");
    }

    /** The detail screen of code, once its details have arrived. */
    private QingShiDetailActivity open(final String code) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QingShiDetailActivity.class).putExtra("applyId", code);
        final QingShiDetailActivity a = Robolectric.buildActivity(QingShiDetailActivity.class, intent).setup().get();
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return code.equals(a.shenqingDanhao.getText().toString());
            }
        });
        return a;
    }

    @Test
    public void showsTheRequestStepsAndPhotos() throws Exception {
        QingShiDetailActivity a = open("QS0005");
        assertEquals("请示单", a.title_toolbar.getText().toString());
        assertEquals("审批通过", a.shenpiStates.getText().toString());
        assertEquals("新村村委会", a.gongzuoqu.getText().toString());
        assertEquals("工程建设", a.yewuLeixing.getText().toString());
        assertEquals("一般请示", a.shenqingLeixing.getText().toString());
        assertEquals("26000", a.shenqingJine.getText().toString());
        assertEquals("HT2019-002", a.hetongNo.getText().toString());
        assertEquals("修建灌溉水渠的请示", a.shenqingneirong.getText().toString());
        assertEquals("张三", a.shenqingren.getText().toString());
        assertEquals(2, a.recycleView.getAdapter().getItemCount());
        assertEquals(View.GONE, a.edit.getVisibility());
        assertEquals(View.GONE, a.shanchu.getVisibility());

        a.fileRecyView.getChildAt(1).performClick();
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(UriUtils.image_url + "xincun/qs0005_2.jpg", viewer.getStringArrayListExtra("image_list").get(1));
        assertEquals(1, viewer.getIntExtra("position", -1));

        QingShiDetailActivity pending = open("QS0001");
        assertEquals("待提交", pending.shenpiStates.getText().toString());
        assertEquals(View.VISIBLE, pending.edit.getVisibility());
        assertEquals(View.VISIBLE, pending.shanchu.getVisibility());
    }

    @Test
    public void deletesOnlyAfterConfirming() throws Exception {
        QingShiDetailActivity cancelled = open("QS0003");
        cancelled.shanchu.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertNotNull(Bills.bill(server.getStore(), "QS0003"));

        final QingShiDetailActivity a = open("QS0003");
        a.shanchu.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        TestServer.awaitFinish(a);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(Bills.bill(server.getStore(), "QS0003"));
    }

    @Test
    public void aProblemReportOnTheRequestIsAccepted() throws Exception {
        QingShiDetailActivity a = open("QS0002");
        a.right_toolbar.performClick();
        Intent report = shadowOf(a).getNextStartedActivity();
        final WenTiFanKuiActivity r = Robolectric.buildActivity(WenTiFanKuiActivity.class, report).setup().get();
        assertEquals("请示单", ((TextView) r.findViewById(R.id.wt_bill_type)).getText().toString());
        r.findViewById(R.id.wt_rtype_lc).performClick();
        ((TextView) r.findViewById(R.id.wt_content)).setText("审批一直没有进展");
        r.findViewById(R.id.wt_submit).performClick();
        TestServer.awaitFinish(r);
        JsonObject sent = server.getStore().section("responses").get(0).getAsJsonObject();
        assertEquals("QS0002", sent.get("apply_code").getAsString());
        assertEquals("1", sent.get("bill_type").getAsString());
    }
}
