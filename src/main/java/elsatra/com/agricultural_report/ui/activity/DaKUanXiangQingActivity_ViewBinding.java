/*
 * Binds DaKUanXiangQingActivity's single RecyclerView from its layout and nulls it on unbind,
 * using ButterKnife's Unbinder. The lookup needs the layout already in the window.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elsatra.com.agricultural_report.R;

public class DaKUanXiangQingActivity_ViewBinding implements Unbinder {
  private DaKUanXiangQingActivity target;

  @UiThread
  public DaKUanXiangQingActivity_ViewBinding(DaKUanXiangQingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaKUanXiangQingActivity_ViewBinding(DaKUanXiangQingActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or not a RecyclerView.
    target.dakuan_recycle_view = Utils.findRequiredViewAsType(source, R.id.dakuan_recycle_view, "field 'dakuan_recycle_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaKUanXiangQingActivity target = this.target;
    // A second unbind is rejected because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dakuan_recycle_view = null;
  }
}
