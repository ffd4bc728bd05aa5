/*
 * Binds fifteen views of CreatZiJinActivity's layout, three of them RecyclerViews, into the
 * activity's package-visible fields, and nulls them on unbind under ButterKnife's Unbinder
 * contract. Construction must follow inflation of the layout, since every view is required. After
 * unbind the binding keeps no reference to the activity, and it rejects a repeat call.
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

public class CreatZiJinActivity_ViewBinding implements Unbinder {
  private CreatZiJinActivity target;

  @UiThread
  public CreatZiJinActivity_ViewBinding(CreatZiJinActivity target) {
    // Delegates with the decor view as root, so the lookups see the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatZiJinActivity_ViewBinding(CreatZiJinActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException carrying the quoted
    // field name, so a renamed id in the layout fails here instead of later.
    target.workArea = Utils.findRequiredViewAsType(source, R.id.work_area, "field 'workArea'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.choiceYewu = Utils.findRequiredViewAsType(source, R.id.choice_yewu, "field 'choiceYewu'", TextView.class);
    target.choiceLeixing = Utils.findRequiredViewAsType(source, R.id.choice_leixing, "field 'choiceLeixing'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.qingshidanNo = Utils.findRequiredViewAsType(source, R.id.qingshidan_no, "field 'qingshidanNo'", EditText.class);
    target.hetongNo = Utils.findRequiredViewAsType(source, R.id.hetong_no, "field 'hetongNo'", EditText.class);
    // Three separate RecyclerViews are bound; recycleView, hasFilesRv and filesRv map to different
    // ids and must not share one.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.hasFilesRv = Utils.findRequiredViewAsType(source, R.id.has_files_rv, "field 'hasFilesRv'", RecyclerView.class);
    target.filesRv = Utils.findRequiredViewAsType(source, R.id.files_rv, "field 'filesRv'", RecyclerView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", Button.class);
    target.addAccountBean = Utils.findRequiredViewAsType(source, R.id.add_account_bean, "field 'addAccountBean'", TextView.class);
    target.shangchuan = Utils.findRequiredViewAsType(source, R.id.shangchuan, "field 'shangchuan'", TextView.class);
    target.getAccountBean = Utils.findRequiredViewAsType(source, R.id.get_account_bean, "field 'getAccountBean'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatZiJinActivity target = this.target;
    // Throws on the second call because the first one already set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Order matches the constructor; any field added above needs its matching null here.
    target.workArea = null;
    target.content = null;
    target.choiceYewu = null;
    target.choiceLeixing = null;
    target.money = null;
    target.qingshidanNo = null;
    target.hetongNo = null;
    target.recycleView = null;
    target.hasFilesRv = null;
    target.filesRv = null;
    target.save = null;
    target.commit = null;
    target.addAccountBean = null;
    target.shangchuan = null;
    target.getAccountBean = null;
  }
}
