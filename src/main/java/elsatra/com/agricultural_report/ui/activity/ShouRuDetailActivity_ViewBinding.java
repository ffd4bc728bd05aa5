/*
 * ButterKnife binder that copies the twenty views of ShouRuDetailActivity's layout into the
 * activity's matching fields and clears them again on unbind. The two-argument constructor looks
 * each view up under a given root view. The one-argument form uses the activity window's decor
 * view as that root. After unbind the binder holds no target, so it cannot be used again.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elsatra.com.agricultural_report.R;

public class ShouRuDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ShouRuDetailActivity target;

  @UiThread
  public ShouRuDetailActivity_ViewBinding(ShouRuDetailActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouRuDetailActivity_ViewBinding(ShouRuDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type. A layout change that drops or retypes one of these ids
    // therefore fails here at bind time instead of later.
    target.shenpiStates = Utils.findRequiredViewAsType(source, R.id.shenpi_states, "field 'shenpiStates'", TextView.class);
    target.gongzuoqu = Utils.findRequiredViewAsType(source, R.id.gongzuoqu, "field 'gongzuoqu'", TextView.class);
    target.shequ = Utils.findRequiredViewAsType(source, R.id.shequ, "field 'shequ'", TextView.class);
    target.shenqingDanhao = Utils.findRequiredViewAsType(source, R.id.shenqing_danhao, "field 'shenqingDanhao'", TextView.class);
    target.yewuLeixing = Utils.findRequiredViewAsType(source, R.id.yewu_leixing, "field 'yewuLeixing'", TextView.class);
    target.shenqingLeixing = Utils.findRequiredViewAsType(source, R.id.shenqing_leixing, "field 'shenqingLeixing'", TextView.class);
    target.shenqing_leixing_linear = Utils.findRequiredViewAsType(source, R.id.shenqing_leixing_linear, "field 'shenqing_leixing_linear'", LinearLayout.class);
    target.jine = Utils.findRequiredViewAsType(source, R.id.jine, "field 'jine'", TextView.class);
    target.shoujuhao = Utils.findRequiredViewAsType(source, R.id.shoujuhao, "field 'shoujuhao'", TextView.class);
    target.curudate = Utils.findRequiredViewAsType(source, R.id.curudate, "field 'curudate'", TextView.class);
    target.cunkuanzhanghu = Utils.findRequiredViewAsType(source, R.id.cunkuanzhanghu, "field 'cunkuanzhanghu'", TextView.class);
    target.creatTime = Utils.findRequiredViewAsType(source, R.id.creat_time, "field 'creatTime'", TextView.class);
    target.shenqingneirong = Utils.findRequiredViewAsType(source, R.id.shenqingneirong, "field 'shenqingneirong'", TextView.class);
    target.shenqingren = Utils.findRequiredViewAsType(source, R.id.shenqingren, "field 'shenqingren'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", Button.class);
    target.shanchu = Utils.findRequiredViewAsType(source, R.id.shanchu, "field 'shanchu'", Button.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.liucheng_recycle_view, "field 'recycleView'", RecyclerView.class);
    target.liucheng_linear = Utils.findRequiredViewAsType(source, R.id.liucheng_linear, "field 'liucheng_linear'", LinearLayout.class);
    target.fujian_file_recy_view = Utils.findRequiredViewAsType(source, R.id.fujian_file_recy_view, "field 'fujian_file_recy_view'", RecyclerView.class);
    target.fujian_linear = Utils.findRequiredViewAsType(source, R.id.fujian_linear, "field 'fujian_linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouRuDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views. Any code in the activity that touches a bound
    // field after this sees null.
    target.shenpiStates = null;
    target.gongzuoqu = null;
    target.shequ = null;
    target.shenqingDanhao = null;
    target.yewuLeixing = null;
    target.shenqingLeixing = null;
    target.shenqing_leixing_linear = null;
    target.jine = null;
    target.shoujuhao = null;
    target.curudate = null;
    target.cunkuanzhanghu = null;
    target.creatTime = null;
    target.shenqingneirong = null;
    target.shenqingren = null;
    target.edit = null;
    target.shanchu = null;
    target.recycleView = null;
    target.liucheng_linear = null;
    target.fujian_file_recy_view = null;
    target.fujian_linear = null;
  }
}
