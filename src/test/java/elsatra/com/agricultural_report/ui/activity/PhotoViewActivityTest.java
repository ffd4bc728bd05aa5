/*
 * J16: the photo viewer, opened as the detail screens open it: on one photo ("IMAGEURL"), and on
 * a list ("image_list") at the tapped "position". The photos come from the server's image host.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import elsatra.com.agricultural_report.TestServer;
import elsatra.com.agricultural_report.api.UriUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {

    private final ArrayList<String> urls = new ArrayList<>();

    @Before
    public void setUp() {
        ReplacementServer server = TestServer.start();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            server.getStore().images.put("xincun/" + name, png.toByteArray());
            urls.add(UriUtils.image_url + "xincun/" + name);
        }
    }

    private ViewPager open(Intent intent) throws Exception {
        final ViewPager pager = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get().viewPager;
        // Every page the pager holds shows its photo once the image host has answered.
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                for (int i = 0; i < pager.getChildCount(); i++) {
                    if (((ImageView) pager.getChildAt(i)).getDrawable() == null) return false;
                }
                return pager.getChildCount() > 0;
            }
        });
        return pager;
    }

    @Test
    public void showsOnePhoto() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class);
        intent.putExtra("IMAGEURL", urls.get(0));
        ViewPager pager = open(intent);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(1, pager.getChildCount());
    }

    @Test
    public void showsTheListAtThePosition() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class);
        intent.putStringArrayListExtra("image_list", urls);
        intent.putExtra("position", 2);
        ViewPager pager = open(intent);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
    }
}
