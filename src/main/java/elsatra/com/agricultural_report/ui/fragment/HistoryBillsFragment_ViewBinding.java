/*
 * Connects the fragment's annotated view fields to views found by id in the inflated layout, and
 * disconnects them again. The constructor fills each field, and unbind sets them all to null. The
 * fragment holds this object as its Unbinder from onCreateView until onDestroyView.
 */
package elsatra.com.agricultural_report.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elsatra.com.agricultural_report.R;

public class HistoryBillsFragment_ViewBinding implements Unbinder {
  private HistoryBillsFragment target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which throws if the id is absent or the view is
   * not of the given class; the quoted field name goes into that error message.
   */
  @UiThread
  public HistoryBillsFragment_ViewBinding(HistoryBillsFragment target, View source) {
    this.target = target;

    target.navLeftText = Utils.findRequiredViewAsType(source, R.id.nav_left_text, "field 'navLeftText'", ImageButton.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.navRightTextButton = Utils.findRequiredViewAsType(source, R.id.nav_right_text_button, "field 'navRightTextButton'", TextView.class);
    target.zijinshenqing = Utils.findRequiredViewAsType(source, R.id.zijinshenqing, "field 'zijinshenqing'", TextView.class);
    target.hetongyushen = Utils.findRequiredViewAsType(source, R.id.hetongyushen, "field 'hetongyushen'", TextView.class);
    target.qingshi = Utils.findRequiredViewAsType(source, R.id.qingshi, "field 'qingshi'", TextView.class);
    target.gongzhangshenqing = Utils.findRequiredViewAsType(source, R.id.gongzhangshenqing, "field 'gongzhangshenqing'", TextView.class);
    target.shourushenbaodan = Utils.findRequiredViewAsType(source, R.id.shourushenbaodan, "field 'shourushenbaodan'", TextView.class);
    target.qx_toast = Utils.findRequiredViewAsType(source, R.id.qx_toast, "field 'qx_toast'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  /**
   * Clearing target first makes a second call fail with IllegalStateException. Afterwards the
   * fragment's view fields are null, so code that runs after onDestroyView must check them, as
   * addNewData does for swipeRefresh.
   */
  @Override
  @CallSuper
  public void unbind() {
    HistoryBillsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navLeftText = null;
    target.centerTitle = null;
    target.navRightTextButton = null;
    target.zijinshenqing = null;
    target.hetongyushen = null;
    target.qingshi = null;
    target.gongzhangshenqing = null;
    target.shourushenbaodan = null;
    target.qx_toast = null;
    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
