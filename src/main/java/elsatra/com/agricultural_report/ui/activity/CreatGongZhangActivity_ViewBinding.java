/*
 * Looks up the ten views of CreatGongZhangActivity (text fields, the two attachment grids and the
 * save, submit and upload controls) by id, stores them in its fields, and sets them back to null
 * on unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root. Each lookup must find a view of the stated type, and
 * its error names the field. unbind works once per binding; a second call throws.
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

public class CreatGongZhangActivity_ViewBinding implements Unbinder {
  private CreatGongZhangActivity target;

  @UiThread
  public CreatGongZhangActivity_ViewBinding(CreatGongZhangActivity target) {
    // Starting from the decor view lets every id in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatGongZhangActivity_ViewBinding(CreatGongZhangActivity target, View source) {
    // Keeping the target lets unbind clear the same fields later and detect a repeat call.
    this.target = target;

    target.workArea = Utils.findRequiredViewAsType(source, R.id.work_area, "field 'workArea'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", EditText.class);
    target.choiceLeixing = Utils.findRequiredViewAsType(source, R.id.choice_leixing, "field 'choiceLeixing'", TextView.class);
    target.hasFilesRv = Utils.findRequiredViewAsType(source, R.id.has_files_rv, "field 'hasFilesRv'", RecyclerView.class);
    target.filesRv = Utils.findRequiredViewAsType(source, R.id.files_rv, "field 'filesRv'", RecyclerView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", Button.class);
    target.shangchuan = Utils.findRequiredViewAsType(source, R.id.shangchuan, "field 'shangchuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatGongZhangActivity target = this.target;
    // A null target shows the bindings were already cleared, so the repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workArea = null;
    target.content = null;
    target.userName = null;
    target.userPhone = null;
    target.choiceLeixing = null;
    target.hasFilesRv = null;
    target.filesRv = null;
    target.save = null;
    target.commit = null;
    target.shangchuan = null;
  }
}
