/*
 * The personal center as MainActivity's fourth tab: the user's name and organisation, the entries
 * that open the own-details and change-password screens, and J30: log out returns to the login
 * screen with the stored user gone and the open screens finished.
 */
package elsatra.com.agricultural_report.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.google.gson.Gson;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.TestServer;
import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.bean.UserBean;
import elsatra.com.agricultural_report.ui.activity.BaiDuMapActivity;
import elsatra.com.agricultural_report.ui.activity.EditUserInfoActivity;
import elsatra.com.agricultural_report.ui.activity.LoginActivity;
import elsatra.com.agricultural_report.ui.activity.MainActivity;
import elsatra.com.agricultural_report.ui.activity.ReSetPassWordActivity;
import elsatra.com.agricultural_report.view.CircularImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterFragmentTest {

    @Before
    public void setUp() {
        UserInfo.setUser(new Gson().fromJson(TestServer.start().getStore().user("zhangsan"), UserBean.class));
    }

    private PersonalCenterFragment openTab(MainActivity main) {
        ((RadioGroup) main.findViewById(R.id.main_tabs)).check(R.id.tab_personal);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) {
                return (PersonalCenterFragment) f;
            }
        }
        throw new AssertionError("no personal center");
    }

    private String next(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void showsTheUserAndOpensItsScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        PersonalCenterFragment center = openTab(main);
        assertTrue(center.getView().findViewById(R.id.touxiang) instanceof CircularImage);
        assertEquals("张三", center.realname.getText().toString());
        assertEquals("新村村委会", center.orgname.getText().toString());

        center.gerenziliao.performClick();
        assertEquals(EditUserInfoActivity.class.getName(), next(main));
        center.xiugaimima.performClick();
        assertEquals(ReSetPassWordActivity.class.getName(), next(main));
    }

    @Test
    public void logOutReturnsToLoginWithTheUserGone() {
        BaiDuMapActivity other = Robolectric.setupActivity(BaiDuMapActivity.class);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        openTab(main).tuichudenglu.performClick();

        assertEquals(LoginActivity.class.getName(), next(main));
        assertNull(UserInfo.getUser());
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }
}
