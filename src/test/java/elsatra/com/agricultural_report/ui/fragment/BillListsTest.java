/*
 * J2 to J5 from the main screen: the pending tab lists the user's bills of the first type the
 * user may see, 20 a page, newest first, and loads the next page at the list's end until a short
 * page ends it; each type tab lists its own bills; pulling refreshes; the history tab does the
 * same for finished bills; tabs whose flag is "0" are hidden; a tapped row opens its detail screen;
 * a row shows no badge for a state it does not know, even where its view showed one before.
 */
package elsatra.com.agricultural_report.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.TestServer;
import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.bean.ApplyBean;
import elsatra.com.agricultural_report.bean.UserBean;
import elsatra.com.agricultural_report.ui.activity.GongZhangDetailActivity;
import elsatra.com.agricultural_report.ui.activity.HeTongDetailActivity;
import elsatra.com.agricultural_report.ui.activity.MainActivity;
import elsatra.com.agricultural_report.ui.activity.QingShiDetailActivity;
import elsatra.com.agricultural_report.ui.activity.ShouRuDetailActivity;
import elsatra.com.agricultural_report.ui.activity.ZiJinDetailActivity;
import elsatra.com.agricultural_report.ui.adapter.ApplyListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Bills;
import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillListsTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    /** Starts the main screen for the user and waits, as the user does, for its first lists. */
    static MainActivity open(ReplacementServer server, String uname) throws Exception {
        UserInfo.setUser(new Gson().fromJson(server.getStore().user(uname), UserBean.class));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        awaitCalls();
        return activity;
    }

    /** Taps a tab of the main screen and waits until its fragment is up and has its list. */
    static void tab(MainActivity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        awaitCalls();
    }

    static <F extends Fragment> F fragment(MainActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The codes of the user's bills of a list type in the given states, newest first. */
    private List<String> expected(String uname, String billType, String states) {
        List<JsonObject> bills = new ArrayList<JsonObject>();
        for (JsonElement e : server.getStore().section("bills")) {
            JsonObject b = e.getAsJsonObject();
            if (uname.equals(Bills.str(b, "uname")) && billType.equals(Bills.str(b, "billType"))
                    && states.contains(Bills.str(b, "capitalFlag"))) bills.add(b);
        }
        Collections.sort(bills, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return Bills.str(b, "rocordTime").compareTo(Bills.str(a, "rocordTime"));
            }
        });
        List<String> codes = new ArrayList<String>();
        for (JsonObject b : bills) codes.add(Bills.str(b, "code"));
        return codes;
    }

    /** The data rows the list holds (the footer row and the empty view not counted). */
    private static int rows(RecyclerView list) {
        int n = list.getAdapter().getItemCount();
        return n <= 1 ? 0 : n - 1;
    }

    /** The texts of view id in the rows on screen, top first. */
    private static List<String> shown(RecyclerView list, int id) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(id);
            if (t != null) texts.add(t.getText().toString());
        }
        return texts;
    }

    /**
     * True while a call's progress dialog shows. The user waits for it before tapping on, so the
     * tests do too: answers to calls sent together may arrive in any order.
     */
    private static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) return true;
        }
        return false;
    }

    private static void awaitCalls() throws Exception {
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return !loading();
            }
        });
    }

    /** Waits until every call has answered and the list shows want's first page. */
    private static void awaitList(final RecyclerView list, final List<String> want) throws Exception {
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                List<String> codes = shown(list, R.id.bill_code);
                return !loading() && rows(list) == Math.min(20, want.size()) && !codes.isEmpty() && codes.get(0).equals(want.get(0));
            }
        });
        List<String> codes = shown(list, R.id.bill_code);
        assertEquals(want.subList(0, codes.size()), codes);
    }

    /** Scrolls to the end until every bill is listed, then checks the footer says the list ended. */
    private static void scrollToTheEnd(final RecyclerView list, final int total) throws Exception {
        list.scrollToPosition(rows(list) - 1);
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return !loading() && rows(list) == total;
            }
        });
        list.scrollToPosition(total);
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                View end = list.findViewById(R.id.load_more_load_end_view);
                return end != null && end.isShown();
            }
        });
        assertEquals(total, rows(list));
    }

    @Test
    public void pendingTabListsTheUsersBillsOfTheFirstTypeAndLoadsMorePages() throws Exception {
        MainActivity activity = open(server, "zhangsan");
        WeiShenDanJuFragment pending = fragment(activity, WeiShenDanJuFragment.class);
        assertTrue(pending.isVisible());
        List<String> capital = expected("zhangsan", "2", "ABC");
        assertTrue(capital.size() > 20 && capital.size() < 40);
        awaitList(pending.recycleView, capital);
        assertEquals("资金申请单", shown(pending.recycleView, R.id.bill_title).get(0));
        scrollToTheEnd(pending.recycleView, capital.size());
    }

    @Test
    public void eachTypeTabListsItsOwnBillsAndPullingRefreshes() throws Exception {
        MainActivity activity = open(server, "zhangsan");
        final WeiShenDanJuFragment pending = fragment(activity, WeiShenDanJuFragment.class);
        Object[][] tabs = {{pending.hetongyushen, "4", "合同申请"}, {pending.qingshi, "5", "请示单"},
                {pending.gongzhangshenqing, "1", "公章申请单"}, {pending.shourushenbaodan, "3", "收入申报单"}};
        for (Object[] tab : tabs) {
            ((View) tab[0]).performClick();
            awaitList(pending.recycleView, expected("zhangsan", (String) tab[1], "ABC"));
            for (String title : shown(pending.recycleView, R.id.bill_title)) assertEquals(tab[2], title);
        }
        // a bill saved meanwhile shows after a pull, and the spinner stops
        Bills.save(server.getStore(), server.getStore().user("zhangsan"), "SR9001", "3", "收入申报单", false, "");
        pending.swipeRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pending.swipeRefresh, "mListener")).onRefresh();
        awaitList(pending.recycleView, expected("zhangsan", "3", "ABC"));
        assertEquals("SR9001", shown(pending.recycleView, R.id.bill_code).get(0));
        assertFalse(pending.swipeRefresh.isRefreshing());
    }

    @Test
    public void historyTabListsFinishedBillsByTypeAndLoadsMorePages() throws Exception {
        MainActivity activity = open(server, "zhangsan");
        tab(activity, R.id.tab_history);
        HistoryBillsFragment history = fragment(activity, HistoryBillsFragment.class);
        assertTrue(history.isVisible());
        List<String> capital = expected("zhangsan", "2", "NY");
        assertTrue(capital.size() > 20 && capital.size() < 40);
        awaitList(history.recycleView, capital);
        scrollToTheEnd(history.recycleView, capital.size());
        history.qingshi.performClick();
        awaitList(history.recycleView, expected("zhangsan", "5", "NY"));
        assertEquals("请示单", shown(history.recycleView, R.id.bill_title).get(0));
    }

    @Test
    public void tabsWhoseFlagIsZeroAreHiddenAndOnlyTheUsersBillsAreListed() throws Exception {
        MainActivity activity = open(server, "lisi"); // HT and GZ are "0"
        WeiShenDanJuFragment pending = fragment(activity, WeiShenDanJuFragment.class);
        tab(activity, R.id.tab_history);
        HistoryBillsFragment history = fragment(activity, HistoryBillsFragment.class);
        for (View tab : new View[]{pending.hetongyushen, pending.gongzhangshenqing, history.hetongyushen, history.gongzhangshenqing}) {
            assertEquals(View.GONE, tab.getVisibility());
        }
        for (View tab : new View[]{pending.zijinshenqing, pending.qingshi, pending.shourushenbaodan, history.zijinshenqing}) {
            assertEquals(View.VISIBLE, tab.getVisibility());
        }
        List<String> own = expected("lisi", "2", "ABC");
        assertEquals(1, own.size());
        awaitList(pending.recycleView, own);
        // the history tab shows its notice instead of the list for a type the user may not see
        history.hetongyushen.performClick();
        assertEquals(View.VISIBLE, history.qx_toast.getVisibility());
        assertEquals(View.GONE, history.swipeRefresh.getVisibility());
    }

    @Test
    public void tappingARowOpensTheDetailScreenOfItsKind() throws Exception {
        MainActivity activity = open(server, "zhangsan");
        WeiShenDanJuFragment pending = fragment(activity, WeiShenDanJuFragment.class);
        tab(activity, R.id.tab_history);
        HistoryBillsFragment history = fragment(activity, HistoryBillsFragment.class);
        Object[][] cases = {
                {pending.recycleView, pending.zijinshenqing, "2", "ABC", ZiJinDetailActivity.class},
                {pending.recycleView, pending.hetongyushen, "4", "ABC", HeTongDetailActivity.class},
                {pending.recycleView, pending.qingshi, "5", "ABC", QingShiDetailActivity.class},
                {pending.recycleView, pending.gongzhangshenqing, "1", "ABC", GongZhangDetailActivity.class},
                {pending.recycleView, pending.shourushenbaodan, "3", "ABC", ShouRuDetailActivity.class},
                {history.recycleView, history.hetongyushen, "4", "NY", HeTongDetailActivity.class}};
        tab(activity, R.id.tab_pending);
        for (Object[] c : cases) {
            if (c[0] == history.recycleView) tab(activity, R.id.tab_history);
            RecyclerView list = (RecyclerView) c[0];
            ((View) c[1]).performClick();
            List<String> want = expected("zhangsan", (String) c[2], (String) c[3]);
            awaitList(list, want);
            list.getChildAt(0).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) c[4]).getName(), started.getComponent().getClassName());
            assertEquals(want.get(0), started.getStringExtra("applyId"));
        }
    }

    @Test
    public void aRowOfAnUnknownOrMissingStateShowsNoBadge() {
        Context context = RuntimeEnvironment.getApplication();
        ApplyBean[] rows = new Gson().fromJson("[{\"code\":\"ZJ1\",\"capitalFlag\":\"Y\"},{\"code\":\"ZJ2\",\"capitalFlag\":\"Z\"},"
                + "{\"code\":\"ZJ3\",\"capitalFlag\":\"Y\"},{\"code\":\"ZJ4\"}]", ApplyBean[].class);
        ApplyListAdapter adapter = new ApplyListAdapter(context, Arrays.asList(rows));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        BaseViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        View badge = row.getView(R.id.bill_flag);
        for (int i = 0; i < rows.length; i++) {
            adapter.bindViewHolder(row, i); // one view, recycled from row to row
            assertEquals(rows[i].getCode(), i % 2 == 0 ? View.VISIBLE : View.GONE, badge.getVisibility());
        }
    }
}
