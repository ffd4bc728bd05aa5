/*
 * Contract that presenters use to reach their screen: a context, one progress dialog, opening
 * screens with an optional bundle or request code, and closing. BaseActivity and BaseFragment
 * implement it.
 */
package elsatra.com.agricultural_report.base;

import android.content.Context;
import android.os.Bundle;

/**
 * base view interface
 */
public interface BaseView {
    Context getContext();

    void showProgressDialog(String message, boolean cancel);

    void startActivity(Class clazz);

    void dialogDismiss();

    void finishActivity();

    void startActivityForResult(Class clazz,int requestCode);

    void startActivity(Class clazz, Bundle bundle);

    void startActivityForResult(Class clazz, Bundle bundle, int requestCode);
}
