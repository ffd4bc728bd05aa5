/*
 * Connects each annotated view field of BillsShenBaoFragment to its view in the inflated layout,
 * and clears those fields again on unbind. The constructor performs every lookup at once, and
 * unbind reverses it exactly one time.
 */
package elsatra.com.agricultural_report.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elsatra.com.agricultural_report.R;

public class BillsShenBaoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); the null value marks that the bindings
   * are already cleared.
   */
  private BillsShenBaoFragment target;

  @UiThread
  public BillsShenBaoFragment_ViewBinding(BillsShenBaoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, using the
    // quoted field name in the message, so layout changes surface here at bind time.
    target.navLeftText = Utils.findRequiredViewAsType(source, R.id.nav_left_text, "field 'navLeftText'", ImageButton.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.navRightTextButton = Utils.findRequiredViewAsType(source, R.id.nav_right_text_button, "field 'navRightTextButton'", TextView.class);
    target.zijinshenqingdan = Utils.findRequiredViewAsType(source, R.id.zijinshenqingdan, "field 'zijinshenqingdan'", TextView.class);
    target.qingshidan = Utils.findRequiredViewAsType(source, R.id.qingshidan, "field 'qingshidan'", TextView.class);
    target.hetongyushendan = Utils.findRequiredViewAsType(source, R.id.hetongyushendan, "field 'hetongyushendan'", TextView.class);
    target.shourushenbaodan = Utils.findRequiredViewAsType(source, R.id.shourushenbaodan, "field 'shourushenbaodan'", TextView.class);
    target.gongzhangshenqingdan = Utils.findRequiredViewAsType(source, R.id.gongzhangshenqingdan, "field 'gongzhangshenqingdan'", TextView.class);
    target.caiwugongkaishenbao = Utils.findRequiredViewAsType(source, R.id.caiwugongkaishenbao, "field 'caiwugongkaishenbao'", TextView.class);
    target.zihetongluru = Utils.findRequiredViewAsType(source, R.id.zihetongluru, "field 'zihetongluru'", TextView.class);
    target.dianzizhengming = Utils.findRequiredViewAsType(source, R.id.dianzizhengming, "field 'dianzizhengming'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillsShenBaoFragment target = this.target;
    // Makes unbinding one-shot: a second call finds target null and throws rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding stops holding the fragment even
    // as it nulls its views.
    this.target = null;

    target.navLeftText = null;
    target.centerTitle = null;
    target.navRightTextButton = null;
    target.zijinshenqingdan = null;
    target.qingshidan = null;
    target.hetongyushendan = null;
    target.shourushenbaodan = null;
    target.gongzhangshenqingdan = null;
    target.caiwugongkaishenbao = null;
    target.zihetongluru = null;
    target.dianzizhengming = null;
  }
}
