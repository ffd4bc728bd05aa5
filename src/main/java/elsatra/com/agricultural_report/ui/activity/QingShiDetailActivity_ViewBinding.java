package elsatra.com.agricultural_report.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elsatra.com.agricultural_report.R;

/**
 * Fills QingShiDetailActivity's view fields and clears them on unbind, like the sibling detail
 * screens' bindings.
 */
public class QingShiDetailActivity_ViewBinding implements Unbinder {
  private QingShiDetailActivity target;

  @UiThread
  public QingShiDetailActivity_ViewBinding(QingShiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QingShiDetailActivity_ViewBinding(QingShiDetailActivity target, View source) {
    this.target = target;

    target.shenpiStates = Utils.findRequiredViewAsType(source, R.id.shenpi_states, "field 'shenpiStates'", TextView.class);
    target.gongzuoqu = Utils.findRequiredViewAsType(source, R.id.gongzuoqu, "field 'gongzuoqu'", TextView.class);
    target.shequ = Utils.findRequiredViewAsType(source, R.id.shequ, "field 'shequ'", TextView.class);
    target.shenqingDanhao = Utils.findRequiredViewAsType(source, R.id.shenqing_danhao, "field 'shenqingDanhao'", TextView.class);
    target.yewuLeixing = Utils.findRequiredViewAsType(source, R.id.yewu_leixing, "field 'yewuLeixing'", TextView.class);
    target.shenqingLeixing = Utils.findRequiredViewAsType(source, R.id.shenqing_leixing, "field 'shenqingLeixing'", TextView.class);
    target.shenqingJine = Utils.findRequiredViewAsType(source, R.id.shenqing_jine, "field 'shenqingJine'", TextView.class);
    target.creatTime = Utils.findRequiredViewAsType(source, R.id.creat_time, "field 'creatTime'", TextView.class);
    target.hetongNo = Utils.findRequiredViewAsType(source, R.id.hetong_no, "field 'hetongNo'", TextView.class);
    target.shenqingneirong = Utils.findRequiredViewAsType(source, R.id.shenqingneirong, "field 'shenqingneirong'", TextView.class);
    target.shenqingren = Utils.findRequiredViewAsType(source, R.id.shenqingren, "field 'shenqingren'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.fileRecyView = Utils.findRequiredViewAsType(source, R.id.file_recy_view, "field 'fileRecyView'", RecyclerView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", Button.class);
    target.shanchu = Utils.findRequiredViewAsType(source, R.id.shanchu, "field 'shanchu'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QingShiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shenpiStates = null;
    target.gongzuoqu = null;
    target.shequ = null;
    target.shenqingDanhao = null;
    target.yewuLeixing = null;
    target.shenqingLeixing = null;
    target.shenqingJine = null;
    target.creatTime = null;
    target.hetongNo = null;
    target.shenqingneirong = null;
    target.shenqingren = null;
    target.recycleView = null;
    target.fileRecyView = null;
    target.edit = null;
    target.shanchu = null;
  }
}
