/*
 * Base activity for screens split into view and presenter. onCreate sets the layout, binds views
 * with ButterKnife, registers the activity with MyApplication, then creates and attaches an
 * optional presenter before calling initView. Implementing BaseView lets presenters open screens,
 * show a single spinner dialog and close the activity. Helpers decide when a touch outside an
 * EditText should hide the soft keyboard.
 */
package elsatra.com.agricultural_report.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import elsatra.com.agricultural_report.app.MyApplication;

/**
 * 基Activity类
 */
public abstract class BaseActivity<P extends BasePresenter> extends BaseToolbarTitle implements BaseView {

    public P presenter;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, otherwise the bound view fields would
        // find no views.
        setContentView(provideContentViewId());
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        // The presenter is attached before initView so subclasses can use it there; it stays null
        // unless createPresenter is overridden.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
    }

    @Override
    public Context getContext(){
        return this;
    }

    //android layout中R.layout.xxx    例如：R.layout.activity_register  传入即可
    protected abstract int provideContentViewId();

    /**
     * 初始化View
     */
    public abstract void initView();

    @Override
    public void startActivity(Class clazz){
        startActivity(new Intent(getContext(),clazz));
    }

    @Override
    public void startActivityForResult(Class clazz, int requestCode){
        startActivityForResult(new Intent(getContext(),clazz),requestCode);
    }

    @Override
    public void startActivityForResult(Class clazz,Bundle bundle,int requestCode){
        Intent it = new Intent(getContext(),clazz);
        // The bundle travels as one extra under the key "data", so the started screen reads it
        // back with getBundleExtra("data").
        it.putExtra("data",bundle);
        startActivityForResult(it,requestCode);
    }

    @Override
    public void startActivity(Class clazz,Bundle bundle){
        startActivity(new Intent(getContext(),clazz).putExtra("data",bundle));
    }

    @Override
    public void showProgressDialog(String message, boolean cancel){
        // Dismisses any dialog still showing, so pDialog tracks at most one spinner at a time.
        dialogDismiss();
        pDialog = new ProgressDialog(getContext());
        pDialog.setCancelable(cancel);
        pDialog.setMessage(message);
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.show();
        // Both listeners clear pDialog, so dialogDismiss does nothing once the dialog has been
        // closed by the user or by code. They run later than the dismiss, so they clear it only
        // while it still holds their own dialog and not a newer one.
        pDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (pDialog == dialog) {
                    pDialog = null;
                }
            }
        });
        pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (pDialog == dialog) {
                    pDialog = null;
                }
            }
        });
    }
    @Override
    public void dialogDismiss(){
        if (pDialog != null){
            pDialog.dismiss();
        }
    }
    /**
     * 创建持有的Presenter
     *
     * @return null or impl Presenter, 这里不强行要求子类实现此方法，避免不需要Presenter的尴尬
     */
    public P createPresenter() {
        // default is null, subClass should override me.
        return null;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dialogDismiss();
        // Matches the addActivity call made in onCreate.
        MyApplication.getInstance().finishActivity(this);
    }
    /**
     * 是否应该隐藏键盘
     * @param v 捕捉到的视图
     * @param ev 捕捉到点击屏幕的事件
     * @return true 应该隐藏键盘
     */
    public boolean isShouldHideKeyboard(View v, MotionEvent ev) {
        // Returns true only when v is an EditText and the touch lies outside its rectangle; a
        // point exactly on an edge counts as outside because the comparisons are strict. Example:
        // an EditText at left 100, top 200, width 300, height 50 spans x 100 to 400 and y 200 to
        // 250. A touch at (50, 220) gives true and one at (150, 220) gives false.
        boolean isShould = false;
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0],
                    top = location[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                isShould = false;
            } else {
                isShould = true;
            }
        }
        return isShould;
    }

    /**
     * 隐藏键盘
     * @param token 视图的windowToken
     */
    public void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard showing if it was forced open.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
