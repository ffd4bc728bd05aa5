/*
 * Binds the fourteen views of CreatShouRuActivity's layout into the activity's same-package fields
 * and nulls them again on unbind, through ButterKnife's Unbinder interface. Two of the fields are
 * LinearLayout containers rather than inputs. Every field the constructor fills is one that unbind
 * clears, in the same order, so adding a view means adding a line to both.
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

public class CreatShouRuActivity_ViewBinding implements Unbinder {
  private CreatShouRuActivity target;

  @UiThread
  public CreatShouRuActivity_ViewBinding(CreatShouRuActivity target) {
    // The one-argument form is the activity case: it roots the lookups at the decor view, which
    // already has to hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatShouRuActivity_ViewBinding(CreatShouRuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with IllegalStateException, quoting the field description, if
    // R.id.work_area is absent or not a TextView; each following line has the same rule.
    target.workArea = Utils.findRequiredViewAsType(source, R.id.work_area, "field 'workArea'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.shouruLeixing = Utils.findRequiredViewAsType(source, R.id.shouru_leixing, "field 'shouruLeixing'", TextView.class);
    target.choiceLeixing = Utils.findRequiredViewAsType(source, R.id.choice_leixing, "field 'choiceLeixing'", TextView.class);
    target.choice_leixing_linear = Utils.findRequiredViewAsType(source, R.id.choice_leixing_linear, "field 'choice_leixing_linear'", LinearLayout.class);
    target.shoujuNo = Utils.findRequiredViewAsType(source, R.id.shouju_no, "field 'shoujuNo'", EditText.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.cunruTime = Utils.findRequiredViewAsType(source, R.id.cunru_time, "field 'cunruTime'", TextView.class);
    target.cunkuanZhanghu = Utils.findRequiredViewAsType(source, R.id.cunkuan_zhanghu, "field 'cunkuanZhanghu'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
    target.shangchuan = Utils.findRequiredViewAsType(source, R.id.shangchuan, "field 'shangchuan'", TextView.class);
    target.filesRv = Utils.findRequiredViewAsType(source, R.id.files_rv, "field 'filesRv'", RecyclerView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", Button.class);
    // The container bound as parent is the layout view with id R.id.parent, not the view's Android
    // parent.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatShouRuActivity target = this.target;
    // A cleared binding refuses a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after its window goes away.
    target.workArea = null;
    target.content = null;
    target.shouruLeixing = null;
    target.choiceLeixing = null;
    target.choice_leixing_linear = null;
    target.shoujuNo = null;
    target.money = null;
    target.cunruTime = null;
    target.cunkuanZhanghu = null;
    target.save = null;
    target.shangchuan = null;
    target.filesRv = null;
    target.commit = null;
    target.parent = null;
  }
}
