/*
 * Binds fourteen views of DianZiShengQingDanActivity's layout into the activity's package-visible
 * fields and nulls them on unbind, through ButterKnife's Unbinder. Most are text and edit fields,
 * plus two RecyclerViews, two buttons and one EditableTextView from the app's utils package.
 * Construction must follow inflation of the layout, and unbind may run only once.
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
import elsatra.com.agricultural_report.utils.EditableTextView;

public class DianZiShengQingDanActivity_ViewBinding implements Unbinder {
  private DianZiShengQingDanActivity target;

  @UiThread
  public DianZiShengQingDanActivity_ViewBinding(DianZiShengQingDanActivity target) {
    // The lookups start from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DianZiShengQingDanActivity_ViewBinding(DianZiShengQingDanActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, quoting the field, when the id is absent
    // or the view's class differs.
    target.workArea = Utils.findRequiredViewAsType(source, R.id.work_area, "field 'workArea'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", EditText.class);
    target.user_kaijuname = Utils.findRequiredViewAsType(source, R.id.user_kaijuname, "field 'user_kaijuname'", EditText.class);
    target.choiceLeixing = Utils.findRequiredViewAsType(source, R.id.choice_leixing, "field 'choiceLeixing'", TextView.class);
    target.hasFilesRv = Utils.findRequiredViewAsType(source, R.id.has_files_rv, "field 'hasFilesRv'", RecyclerView.class);
    target.filesRv = Utils.findRequiredViewAsType(source, R.id.files_rv, "field 'filesRv'", RecyclerView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", Button.class);
    target.shangchuan = Utils.findRequiredViewAsType(source, R.id.shangchuan, "field 'shangchuan'", TextView.class);
    target.zhengmingLeixing = Utils.findRequiredViewAsType(source, R.id.zhengming_leixing, "field 'zhengmingLeixing'", TextView.class);
    target.userCishu = Utils.findRequiredViewAsType(source, R.id.user_cishu, "field 'userCishu'", TextView.class);
    // The field editableTextView comes from R.id.edit; the id and field names differ, so renaming
    // one needs this line changed too. The class check is against the app's own EditableTextView,
    // so a plain EditText at that id fails.
    target.editableTextView = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editableTextView'", EditableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianZiShengQingDanActivity target = this.target;
    // Unbinding twice throws, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, in the same order.
    target.workArea = null;
    target.content = null;
    target.userName = null;
    target.userPhone = null;
    target.user_kaijuname = null;
    target.choiceLeixing = null;
    target.hasFilesRv = null;
    target.filesRv = null;
    target.save = null;
    target.commit = null;
    target.shangchuan = null;
    target.zhengmingLeixing = null;
    target.userCishu = null;
    target.editableTextView = null;
  }
}
