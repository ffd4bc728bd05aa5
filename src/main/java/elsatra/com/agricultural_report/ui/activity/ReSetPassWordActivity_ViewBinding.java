/*
 * Binds the change-password screen's three views; a missing id or a view of another type makes
 * binding fail.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elsatra.com.agricultural_report.R;

public class ReSetPassWordActivity_ViewBinding implements Unbinder {
  private ReSetPassWordActivity target;

  @UiThread
  public ReSetPassWordActivity_ViewBinding(ReSetPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReSetPassWordActivity_ViewBinding(ReSetPassWordActivity target, View source) {
    this.target = target;

    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    target.resetPassword = Utils.findRequiredViewAsType(source, R.id.reset_password, "field 'resetPassword'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReSetPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPassword = null;
    target.newPassword = null;
    target.resetPassword = null;
  }
}
