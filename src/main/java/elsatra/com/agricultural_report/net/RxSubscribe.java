/*
 * Subscriber of the app's calls: shows a progress dialog while the call runs when asked to, and
 * hands the result to _onNext and any failure's message to _onError.
 */
package elsatra.com.agricultural_report.net;

import android.app.ProgressDialog;
import android.content.Context;

import rx.Subscriber;

public abstract class RxSubscribe<T> extends Subscriber<T> {

    private final Context context;
    private final boolean showDialog;
    private ProgressDialog dialog;

    public RxSubscribe(Context context, boolean showDialog) {
        this.context = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        if (showDialog && context != null) {
            dialog = ProgressDialog.show(context, null, "请稍候...", true, true);
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        _onError(e.getMessage());
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
