/*
 * Looks up the five views that AccountMoneyActivity uses (two text inputs, two buttons and a list)
 * by id and stores them in its fields, then sets those fields back to null on unbind. The
 * one-argument constructor searches the activity's window decor view. The two-argument constructor
 * can search any root view. Each lookup must find a view of the stated type, and the quoted field
 * name goes into the error if it does not.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elsatra.com.agricultural_report.R;

public class AccountMoneyActivity_ViewBinding implements Unbinder {
  private AccountMoneyActivity target;

  @UiThread
  public AccountMoneyActivity_ViewBinding(AccountMoneyActivity target) {
    // The decor view is the top of the whole window, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountMoneyActivity_ViewBinding(AccountMoneyActivity target, View source) {
    this.target = target;

    target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'allMoney'", EditText.class);
    target.allRemark = Utils.findRequiredViewAsType(source, R.id.all_remark, "field 'allRemark'", EditText.class);
    target.fastInput = Utils.findRequiredViewAsType(source, R.id.fast_input, "field 'fastInput'", Button.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
    target.queding = Utils.findRequiredViewAsType(source, R.id.queding, "field 'queding'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountMoneyActivity target = this.target;
    // A null target means unbind already ran on this binding, so a second call throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allMoney = null;
    target.allRemark = null;
    target.fastInput = null;
    target.recyView = null;
    target.queding = null;
  }
}
