/*
 * Butter Knife binding that fills the activity's @BindView fields from its view tree and later
 * clears them. One constructor searches from the window's decor view; the other looks up each id
 * under the given root view. The lookup fails on a missing id or a wrong view type. unbind nulls
 * every bound field; a second call throws.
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

public class GongZhangDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private GongZhangDetailActivity target;

  @UiThread
  public GongZhangDetailActivity_ViewBinding(GongZhangDetailActivity target) {
    // The decor view is the root of the window, so every view in the activity's content layout
    // lies beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongZhangDetailActivity_ViewBinding(GongZhangDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name is used in that error message.
    target.shenpiStates = Utils.findRequiredViewAsType(source, R.id.shenpi_states, "field 'shenpiStates'", TextView.class);
    target.gongzuoqu = Utils.findRequiredViewAsType(source, R.id.gongzuoqu, "field 'gongzuoqu'", TextView.class);
    target.shequ = Utils.findRequiredViewAsType(source, R.id.shequ, "field 'shequ'", TextView.class);
    target.shenqingDanhao = Utils.findRequiredViewAsType(source, R.id.shenqing_danhao, "field 'shenqingDanhao'", TextView.class);
    target.yewuLeixing = Utils.findRequiredViewAsType(source, R.id.yewu_leixing, "field 'yewuLeixing'", TextView.class);
    target.shenqingLeixing = Utils.findRequiredViewAsType(source, R.id.shenqing_leixing, "field 'shenqingLeixing'", TextView.class);
    target.creatTime = Utils.findRequiredViewAsType(source, R.id.creat_time, "field 'creatTime'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.shenqingneirong = Utils.findRequiredViewAsType(source, R.id.shenqingneirong, "field 'shenqingneirong'", TextView.class);
    target.shenqingren = Utils.findRequiredViewAsType(source, R.id.shenqingren, "field 'shenqingren'", TextView.class);
    target.kaijuname = Utils.findRequiredViewAsType(source, R.id.kaijuname, "field 'kaijuname'", TextView.class);
    target.ll_kaiju = Utils.findRequiredViewAsType(source, R.id.ll_kaiju, "field 'll_kaiju'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.fileRecyView = Utils.findRequiredViewAsType(source, R.id.file_recy_view, "field 'fileRecyView'", RecyclerView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", Button.class);
    target.shanchu = Utils.findRequiredViewAsType(source, R.id.shanchu, "field 'shanchu'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongZhangDetailActivity target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds on to the activity.
    this.target = null;

    // After this, any code that touches these fields, such as a late addNewData result, meets null
    // views.
    target.shenpiStates = null;
    target.gongzuoqu = null;
    target.shequ = null;
    target.shenqingDanhao = null;
    target.yewuLeixing = null;
    target.shenqingLeixing = null;
    target.creatTime = null;
    target.userPhone = null;
    target.userName = null;
    target.shenqingneirong = null;
    target.shenqingren = null;
    target.kaijuname = null;
    target.ll_kaiju = null;
    target.recycleView = null;
    target.fileRecyView = null;
    target.edit = null;
    target.shanchu = null;
  }
}
