/*
 * Binds the five views of EditUserInfoActivity's layout into its fields and nulls them on unbind,
 * following ButterKnife's Unbinder contract. ButterKnife.bind(this) in the activity's onCreate
 * creates it with the window's decor view as root. All five views are required, so the layout must
 * contain each id with the matching class.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elsatra.com.agricultural_report.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    // Roots the lookups at the decor view, which must already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming phoneNumber if the id is missing or the view is not an
    // EditText; the other lookups follow the same rule.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.xiugaiziliao = Utils.findRequiredViewAsType(source, R.id.xiugaiziliao, "field 'xiugaiziliao'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.zhanghao = Utils.findRequiredViewAsType(source, R.id.zhanghao, "field 'zhanghao'", TextView.class);
    target.zhiwei = Utils.findRequiredViewAsType(source, R.id.zhiwei, "field 'zhiwei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // After the first unbind, target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all five fields drops the activity's hold on its views.
    target.phoneNumber = null;
    target.xiugaiziliao = null;
    target.userName = null;
    target.zhanghao = null;
    target.zhiwei = null;
  }
}
