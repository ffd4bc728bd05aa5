/*
 * Connects each of the sixteen view fields of ZiJinDetailActivity to its view in the layout, and
 * clears them again on unbind. The constructor looks each id up under a root view and casts the
 * view to the field's type, failing if it is missing or has the wrong type. unbind sets every one
 * of those fields back to null and drops the activity reference. A second unbind call throws.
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

public class ZiJinDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  private ZiJinDetailActivity target;

  @UiThread
  public ZiJinDetailActivity_ViewBinding(ZiJinDetailActivity target) {
    // Without an explicit root, the window's decor view is used, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiJinDetailActivity_ViewBinding(ZiJinDetailActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when the id is not found or the view
    // is of another class.
    target.shenpiStates = Utils.findRequiredViewAsType(source, R.id.shenpi_states, "field 'shenpiStates'", TextView.class);
    target.gongzuoqu = Utils.findRequiredViewAsType(source, R.id.gongzuoqu, "field 'gongzuoqu'", TextView.class);
    target.shequ = Utils.findRequiredViewAsType(source, R.id.shequ, "field 'shequ'", TextView.class);
    target.shenqingDanhao = Utils.findRequiredViewAsType(source, R.id.shenqing_danhao, "field 'shenqingDanhao'", TextView.class);
    target.shenqingLeixing = Utils.findRequiredViewAsType(source, R.id.shenqing_leixing, "field 'shenqingLeixing'", TextView.class);
    target.creatTime = Utils.findRequiredViewAsType(source, R.id.creat_time, "field 'creatTime'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.fileRecyView = Utils.findRequiredViewAsType(source, R.id.file_recy_view, "field 'fileRecyView'", RecyclerView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", Button.class);
    target.shanchu = Utils.findRequiredViewAsType(source, R.id.shanchu, "field 'shanchu'", Button.class);
    target.qingshiDanhao = Utils.findRequiredViewAsType(source, R.id.qingshi_danhao, "field 'qingshiDanhao'", TextView.class);
    target.yewuLeixing = Utils.findRequiredViewAsType(source, R.id.yewu_leixing, "field 'yewuLeixing'", TextView.class);
    target.shenqingJine = Utils.findRequiredViewAsType(source, R.id.shenqing_jine, "field 'shenqingJine'", TextView.class);
    target.shenqingneirong = Utils.findRequiredViewAsType(source, R.id.shenqingneirong, "field 'shenqingneirong'", TextView.class);
    target.shenqingren = Utils.findRequiredViewAsType(source, R.id.shenqingren, "field 'shenqingren'", TextView.class);
    target.dakuanxiangqing = Utils.findRequiredViewAsType(source, R.id.dakuanxiangqing, "field 'dakuanxiangqing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiJinDetailActivity target = this.target;
    // A second unbind fails fast instead of silently nulling fields on an activity that is already
    // unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the object no longer refers to the activity once unbinding
    // starts.
    this.target = null;

    // After this the activity's view fields are null, so any later handler that touches them would
    // throw.
    target.shenpiStates = null;
    target.gongzuoqu = null;
    target.shequ = null;
    target.shenqingDanhao = null;
    target.shenqingLeixing = null;
    target.creatTime = null;
    target.recycleView = null;
    target.fileRecyView = null;
    target.edit = null;
    target.shanchu = null;
    target.qingshiDanhao = null;
    target.yewuLeixing = null;
    target.shenqingJine = null;
    target.shenqingneirong = null;
    target.shenqingren = null;
    target.dakuanxiangqing = null;
  }
}
