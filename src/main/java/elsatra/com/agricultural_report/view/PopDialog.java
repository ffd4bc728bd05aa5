/*
 * Wraps a caller-supplied view in a themed dialog through the nested Builder. The dialog itself
 * adds no behaviour, because its click handler is empty. The Builder keeps one flag that decides
 * whether touching outside cancels the dialog.
 */
package elsatra.com.agricultural_report.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

import elsatra.com.agricultural_report.R;

public class PopDialog extends Dialog implements View.OnClickListener {

	public PopDialog(Context context) {
		super(context);
	}

	public PopDialog(Context context, int theme) {
		super(context, theme);
	}

	protected PopDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	public void onClick(View v) {
	}

	public static class Builder {
		private Context context;
		/**
		 * Defaults to true, so dialogs cancel on an outside touch unless setIsFous(false) is
		 * called before create.
		 */
		private boolean isFous = true;

		public Builder(Context context) {
			this.context = context;
		}
		public boolean isFous() {
			return isFous;
		}
		public void setIsFous(boolean isFous) {
			this.isFous = isFous;
		}
		/**
		 * Each call builds a new dialog. The view must not already have a parent, because Android
		 * rejects adding an attached view, so one view can't serve two live dialogs.
		 */
		public PopDialog create(View popView) {

			PopDialog dialog = new PopDialog(context, R.style.Dialog);

			dialog.addContentView(popView, new WindowManager.LayoutParams(
					WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));

			dialog.setContentView(popView);
			// The flag is read once here, so later setIsFous calls do not affect dialogs already
			// created.
			dialog.setCanceledOnTouchOutside(isFous());

			return dialog;
		}
	}
}
