/*
 * Binds sixteen view fields of CreatHeTongActivity to views in its layout by resource id, and
 * nulls them again on unbind. The one-argument constructor uses the activity's window as the
 * search root and delegates to the two-argument constructor, which performs every lookup. Unbind
 * may run only once per binding: it clears the stored target and throws if called again.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elsatra.com.agricultural_report.R;

public class CreatHeTongActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value here marks the binding as already cleared.
   */
  private CreatHeTongActivity target;

  @UiThread
  public CreatHeTongActivity_ViewBinding(CreatHeTongActivity target) {
    // The decor view is the root of the whole window, so every view the activity has inflated can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatHeTongActivity_ViewBinding(CreatHeTongActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type to exist. The quoted text names the field
    // in the error raised otherwise, so a layout lacking any of these ids fails here, at bind
    // time.
    target.workArea = Utils.findRequiredViewAsType(source, R.id.work_area, "field 'workArea'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.choiceLeixing = Utils.findRequiredViewAsType(source, R.id.choice_leixing, "field 'choiceLeixing'", TextView.class);
    target.hetongLeixing = Utils.findRequiredViewAsType(source, R.id.hetong_leixing, "field 'hetongLeixing'", TextView.class);
    target.hetongName = Utils.findRequiredViewAsType(source, R.id.hetong_name, "field 'hetongName'", EditText.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.jiafang = Utils.findRequiredViewAsType(source, R.id.jiafang, "field 'jiafang'", EditText.class);
    target.yifang = Utils.findRequiredViewAsType(source, R.id.yifang, "field 'yifang'", EditText.class);
    target.hasFilesRv = Utils.findRequiredViewAsType(source, R.id.has_files_rv, "field 'hasFilesRv'", RecyclerView.class);
    target.filesRv = Utils.findRequiredViewAsType(source, R.id.files_rv, "field 'filesRv'", RecyclerView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", Button.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.shangchuan = Utils.findRequiredViewAsType(source, R.id.shangchuan, "field 'shangchuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatHeTongActivity target = this.target;
    // A second unbind reaches this check because the first call nulled target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every bound view so the activity no longer holds references to them.
    target.workArea = null;
    target.content = null;
    target.choiceLeixing = null;
    target.hetongLeixing = null;
    target.hetongName = null;
    target.money = null;
    target.startTime = null;
    target.endTime = null;
    target.jiafang = null;
    target.yifang = null;
    target.hasFilesRv = null;
    target.filesRv = null;
    target.save = null;
    target.commit = null;
    target.parent = null;
    target.shangchuan = null;
  }
}
