/*
 * Connects the activity's annotated view fields to the views found by id, and later releases them.
 * The constructors look up each id under a root view, the one-argument form using the window's
 * decor view. unbind sets every field back to null, and a second call throws because the target
 * was already cleared.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elsatra.com.agricultural_report.R;

public class ZiHeTongLuRuActivity_ViewBinding implements Unbinder {
  private ZiHeTongLuRuActivity target;

  @UiThread
  public ZiHeTongLuRuActivity_ViewBinding(ZiHeTongLuRuActivity target) {
    // Searches the whole window, so the activity's layout must already be attached when binding
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiHeTongLuRuActivity_ViewBinding(ZiHeTongLuRuActivity target, View source) {
    this.target = target;

    // A required lookup fails with an error naming the field if the id is absent or the view is of
    // another type.
    target.workArea = Utils.findRequiredViewAsType(source, R.id.work_area, "field 'workArea'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.hetongName = Utils.findRequiredViewAsType(source, R.id.hetong_name, "field 'hetongName'", EditText.class);
    target.hetongNumber = Utils.findRequiredViewAsType(source, R.id.hetong_number, "field 'hetongNumber'", EditText.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.jiafang = Utils.findRequiredViewAsType(source, R.id.jiafang, "field 'jiafang'", EditText.class);
    target.yifang = Utils.findRequiredViewAsType(source, R.id.yifang, "field 'yifang'", EditText.class);
    target.hasFilesRv = Utils.findRequiredViewAsType(source, R.id.has_files_rv, "field 'hasFilesRv'", RecyclerView.class);
    target.filesRv = Utils.findRequiredViewAsType(source, R.id.files_rv, "field 'filesRv'", RecyclerView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", Button.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.shangchuan = Utils.findRequiredViewAsType(source, R.id.shangchuan, "field 'shangchuan'", TextView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiHeTongLuRuActivity target = this.target;
    // Clearing target first makes any later unbind call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbind.
    target.workArea = null;
    target.content = null;
    target.hetongName = null;
    target.hetongNumber = null;
    target.money = null;
    target.startTime = null;
    target.endTime = null;
    target.jiafang = null;
    target.yifang = null;
    target.hasFilesRv = null;
    target.filesRv = null;
    target.commit = null;
    target.parent = null;
    target.shangchuan = null;
    target.radiogroup = null;
  }
}
