package elsatra.com.agricultural_report.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elsatra.com.agricultural_report.R;

/**
 * Fills the fragment's view fields from the inflated layout and nulls them again on unbind.
 */
public class WeiShenDanJuFragment_ViewBinding implements Unbinder {
  private WeiShenDanJuFragment target;

  @UiThread
  public WeiShenDanJuFragment_ViewBinding(WeiShenDanJuFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has a different view type, so a layout change
    // fails at bind time instead of later in initView.
    target.navLeftText = Utils.findRequiredViewAsType(source, R.id.nav_left_text, "field 'navLeftText'", ImageButton.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.navRightTextButton = Utils.findRequiredViewAsType(source, R.id.nav_right_text_button, "field 'navRightTextButton'", TextView.class);
    target.navRightImgeButton = Utils.findRequiredViewAsType(source, R.id.nav_right_imge_button, "field 'navRightImgeButton'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.zijinshenqing = Utils.findRequiredViewAsType(source, R.id.zijinshenqing, "field 'zijinshenqing'", TextView.class);
    target.hetongyushen = Utils.findRequiredViewAsType(source, R.id.hetongyushen, "field 'hetongyushen'", TextView.class);
    target.qingshi = Utils.findRequiredViewAsType(source, R.id.qingshi, "field 'qingshi'", TextView.class);
    target.gongzhangshenqing = Utils.findRequiredViewAsType(source, R.id.gongzhangshenqing, "field 'gongzhangshenqing'", TextView.class);
    target.shourushenbaodan = Utils.findRequiredViewAsType(source, R.id.shourushenbaodan, "field 'shourushenbaodan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiShenDanJuFragment target = this.target;
    // Unbinding is single-use: a second call throws rather than silently doing nothing, because
    // target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind is detected even if one
    // of the assignments below fails.
    this.target = null;

    target.navLeftText = null;
    target.centerTitle = null;
    target.navRightTextButton = null;
    target.navRightImgeButton = null;
    target.toolbar = null;
    target.recycleView = null;
    target.swipeRefresh = null;
    target.zijinshenqing = null;
    target.hetongyushen = null;
    target.qingshi = null;
    target.gongzhangshenqing = null;
    target.shourushenbaodan = null;
  }
}
