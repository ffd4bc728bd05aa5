/*
 * Looks up the views of CreatQingShiActivity's layout and stores them in the activity's fields,
 * then clears those fields on unbind, following ButterKnife's Unbinder contract. Writing straight
 * into the activity's fields works because they are visible inside this package. The layout must
 * be in the window before construction, and unbind may run only once.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elsatra.com.agricultural_report.R;

public class CreatQingShiActivity_ViewBinding implements Unbinder {
  private CreatQingShiActivity target;

  @UiThread
  public CreatQingShiActivity_ViewBinding(CreatQingShiActivity target) {
    // Searches from the window's decor view, so the content view must already be set, or every
    // lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatQingShiActivity_ViewBinding(CreatQingShiActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing under
    // source or the view has a different class, so a layout mismatch fails here at bind time.
    target.workArea = Utils.findRequiredViewAsType(source, R.id.work_area, "field 'workArea'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.choiceLeixing = Utils.findRequiredViewAsType(source, R.id.choice_leixing, "field 'choiceLeixing'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.hetongNo = Utils.findRequiredViewAsType(source, R.id.hetong_no, "field 'hetongNo'", EditText.class);
    target.qs_yewuLeixing = Utils.findRequiredViewAsType(source, R.id.qs_yewuLeixing, "field 'qs_yewuLeixing'", TextView.class);
    target.hasFilesRv = Utils.findRequiredViewAsType(source, R.id.has_files_rv, "field 'hasFilesRv'", RecyclerView.class);
    target.filesRv = Utils.findRequiredViewAsType(source, R.id.files_rv, "field 'filesRv'", RecyclerView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", Button.class);
    target.shangchuan = Utils.findRequiredViewAsType(source, R.id.shangchuan, "field 'shangchuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatQingShiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any second unbind call hit the check above.
    this.target = null;

    // Nulling all eleven bound fields lets the views be released while the activity object may
    // still be referenced.
    target.workArea = null;
    target.content = null;
    target.choiceLeixing = null;
    target.money = null;
    target.hetongNo = null;
    target.qs_yewuLeixing = null;
    target.hasFilesRv = null;
    target.filesRv = null;
    target.save = null;
    target.commit = null;
    target.shangchuan = null;
  }
}
