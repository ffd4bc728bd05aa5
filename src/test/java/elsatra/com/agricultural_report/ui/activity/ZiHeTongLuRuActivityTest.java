/*
 * J26: a sub-contract (子合同录入) filled on its screen, expense chosen and a photo picked (shown in
 * the photo grid), is submitted and stored (B) with its photo; without a photo it is refused and
 * nothing is sent.
 */
package elsatra.com.agricultural_report.ui.activity;

import com.google.gson.JsonObject;

import elsatra.com.agricultural_report.TestServer;
import elsatra.com.agricultural_report.view.MyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.Bills;
import stubserver.ReplacementServer;

import static elsatra.com.agricultural_report.ui.activity.CreatHeTongActivityTest.await;
import static elsatra.com.agricultural_report.ui.activity.CreatHeTongActivityTest.awaitText;
import static elsatra.com.agricultural_report.ui.activity.CreatHeTongActivityTest.billNamed;
import static elsatra.com.agricultural_report.ui.activity.CreatHeTongActivityTest.confirm;
import static elsatra.com.agricultural_report.ui.activity.CreatHeTongActivityTest.date;
import static elsatra.com.agricultural_report.ui.activity.CreatHeTongActivityTest.pickPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ZiHeTongLuRuActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.login("zhangsan");
    }

    private ZiHeTongLuRuActivity fill(String name) throws Exception {
        ZiHeTongLuRuActivity a = Robolectric.setupActivity(ZiHeTongLuRuActivity.class);
        awaitText(a.workArea, "区域: 新村村委会");
        a.findViewById(elsatra.com.agricultural_report.R.id.rb_zhi).performClick();
        a.hetongNumber.setText("HT-2027-01");
        a.hetongName.setText(name);
        a.money.setText("12000");
        date(a.startTime, 2027, 2, 1);
        date(a.endTime, 2027, 11, 31);
        a.jiafang.setText("新村村委会");
        a.yifang.setText("绿源食品厂");
        a.content.setText("厂房维修分包。");
        return a;
    }

    @Test
    public void submitsASubContractWithItsPhoto() throws Exception {
        final ZiHeTongLuRuActivity a = fill("厂房维修子合同");
        pickPhoto(a, a.shangchuan);
        assertEquals(2, a.filesRv.getAdapter().getItemCount()); // the picked photo and the add cell
        await(new Callable<Boolean>() {
            public Boolean call() {
                return a.hasFilesRv.getAdapter().getItemCount() == 1;
            }
        });
        a.commit.performClick();
        confirm();
        TestServer.awaitFinish(a);
        assertEquals("上传单据成功!", ShadowToast.getTextOfLatestToast());

        JsonObject b = billNamed(server, "厂房维修子合同");
        assertEquals("B", Bills.str(b, "capitalFlag"));
        assertEquals("4", Bills.str(b, "billType"));
        assertEquals("支出", Bills.str(b, "businessName"));
        assertEquals("HT-2027-01", Bills.str(b, "contractCode"));
        assertEquals("12000", Bills.str(b, "account"));
        assertEquals("2027-3-1", Bills.str(b, "startTime"));
        assertEquals("2027-12-31", Bills.str(b, "endTime"));
        assertEquals("绿源食品厂", Bills.str(b, "contractB"));
        String file = Bills.str(Bills.files(server.getStore(), Bills.str(b, "code")).get(0).getAsJsonObject(), "File_name");
        assertNotNull(server.getStore().images.get("xincun/" + file));
    }

    @Test
    public void withoutAPhotoItIsRefused() throws Exception {
        ZiHeTongLuRuActivity a = fill("无附件子合同");
        a.commit.performClick();
        assertEquals("请选择附件", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof MyDialog);
        assertNull(billNamed(server, "无附件子合同"));
    }
}
