/*
 * J31: the route-planning screen opens with its title in the action bar of its theme.
 */
package elsatra.com.agricultural_report.ui.activity;

import elsatra.com.agricultural_report.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaiDuMapActivityTest {

    @Before
    public void setUp() {
        // Its presenter's attachView reads the server address, as every screen's does.
        TestServer.start();
    }

    @Test
    public void opensWithItsTitle() {
        BaiDuMapActivity activity = Robolectric.setupActivity(BaiDuMapActivity.class);
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals("路线规划功能", activity.getSupportActionBar().getTitle().toString());
    }
}
