/*
 * Assigns the eight @BindView fields of WenTiFanKuiActivity by looking up each id under a root
 * view, and unbind sets them back to null. The activity's field reads depend on this constructor
 * having run first.
 */
package elsatra.com.agricultural_report.presenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elsatra.com.agricultural_report.R;

public class WenTiFanKuiActivity_ViewBinding implements Unbinder {
  private WenTiFanKuiActivity target;

  @UiThread
  public WenTiFanKuiActivity_ViewBinding(WenTiFanKuiActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenTiFanKuiActivity_ViewBinding(WenTiFanKuiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted text names the field in that error.
    target.wt_apply_code = Utils.findRequiredViewAsType(source, R.id.wt_apply_code, "field 'wt_apply_code'", TextView.class);
    target.wt_bill_type = Utils.findRequiredViewAsType(source, R.id.wt_bill_type, "field 'wt_bill_type'", TextView.class);
    target.wt_rtype_lc = Utils.findRequiredViewAsType(source, R.id.wt_rtype_lc, "field 'wt_rtype_lc'", TextView.class);
    target.wt_rtype_qm = Utils.findRequiredViewAsType(source, R.id.wt_rtype_qm, "field 'wt_rtype_qm'", TextView.class);
    target.wt_rtype_th = Utils.findRequiredViewAsType(source, R.id.wt_rtype_th, "field 'wt_rtype_th'", TextView.class);
    target.wt_rtype_qt = Utils.findRequiredViewAsType(source, R.id.wt_rtype_qt, "field 'wt_rtype_qt'", TextView.class);
    target.wt_content = Utils.findRequiredViewAsType(source, R.id.wt_content, "field 'wt_content'", EditText.class);
    target.wt_submit = Utils.findRequiredViewAsType(source, R.id.wt_submit, "field 'wt_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WenTiFanKuiActivity target = this.target;
    // unbind works once: the first call clears target at the next line, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wt_apply_code = null;
    target.wt_bill_type = null;
    target.wt_rtype_lc = null;
    target.wt_rtype_qm = null;
    target.wt_rtype_th = null;
    target.wt_rtype_qt = null;
    target.wt_content = null;
    target.wt_submit = null;
  }
}
