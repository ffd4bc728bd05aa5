/*
 * Fragment counterpart of BaseActivity: onCreateView inflates and binds the layout, and
 * onViewCreated attaches an optional presenter and calls initView. Three visibility signals become
 * onShow and onHide calls: the first layout while the user-visible hint is set, onHiddenChanged
 * for show and hide transactions, and setUserVisibleHint for ViewPager pages. isFragmentVisible
 * makes sure onHide only follows an onShow. onDestroyView removes any EventBus registration and
 * releases the view binding.
 */
package elsatra.com.agricultural_report.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * Fragment 基类
 */
public abstract class BaseFragment<P extends BasePresenter> extends BaseToolbarTitleFragemnt implements BaseView {
    private boolean hasCreateView;
    protected boolean isFragmentVisible;
    public P presenter;
    private View mRootView;
    /**
     * Kept so onDestroyView can release the ButterKnife binding made in onCreateView.
     */
    Unbinder unbinder;
    private ProgressDialog pDialog;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Resets the flags on every view creation, so a fragment whose view is rebuilt can get
        // onShow again from onViewCreated.
        initVariable();
        mRootView = inflater.inflate(provideContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
        // 处理懒加载
        if (!hasCreateView && getUserVisibleHint()) {
            onShow();
            isFragmentVisible = true;
        }
    }

    @Override
    public Context getContext(){
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }
    /**
     * 一些变量，可以在这里初始化
     */
    private void initVariable() {
        hasCreateView = false;
        isFragmentVisible = false;
    }

    /**
     * 初始化布局view
     */
    public abstract void initView();

    /**
     * 返回资源布局R.layout.xxxx
     * @return layout 的 id
     */
    protected abstract int provideContentViewId();


    /**
     * Fragment显示或隐藏时调用
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Calls made before any view has been inflated are ignored.
        if (mRootView == null) {
            return;
        }
        hasCreateView = true;
        // Showing always calls onShow, even when the fragment is already visible; hiding calls
        // onHide only if onShow ran before.
        if (!hidden) {
            onShow();
            isFragmentVisible = true;
        } else if (isFragmentVisible) {
            onHide();
            isFragmentVisible = false;
        }
    }

    /**
     * 为了兼容ViewPager+Fragment的
     * @param isVisibleToUser 是否可视
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A ViewPager may call this before onCreateView; such calls are dropped, and onViewCreated
        // checks getUserVisibleHint instead.
        if (mRootView == null) {
            return;
        }
        hasCreateView = true;
        if (isVisibleToUser) {
            onShow();
            isFragmentVisible = true;
        } else if (isFragmentVisible) {
            onHide();
            isFragmentVisible = false;
        }
    }

    /**
     * Fragment变为可见时调用
     */
    public void onShow() {

    }

    /**
     * Fragment变为不可见时调用
     */
    public void onHide() {}


    /**
     * 创建持有的Presenter
     *
     * @return null or impl Presenter, 这里不强行要求子类实现此方法，避免不需要Presenter的尴尬
     */
    public P createPresenter() {
        // default is null, subClass should override me.
        return null;
    }

    /**
     * on BaseView implements
     *
     * @param msg    提示信息
     * @param cancel 是否可取消
     */
    @Override
    public void showProgressDialog(String msg, boolean cancel) {
        dialogDismiss();
        // getContext returns the host activity here, so the fragment must be attached to show the
        // dialog.
        pDialog = new ProgressDialog(getContext());
        pDialog.setCancelable(cancel);
        pDialog.setMessage(msg);
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.show();
        pDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (pDialog == dialogInterface) {
                    pDialog = null;
                }
            }
        });
        pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (pDialog == dialogInterface) {
                    pDialog = null;
                }
            }
        });
    }

    /**
     * Left empty, so a presenter asking a fragment to finish has no effect.
     */
    @Override
    public void finishActivity() {

    }

    @Override
    public void dialogDismiss(){
        if (null != pDialog){
            pDialog.dismiss();
        }
    }
    @Override
    public void startActivity(Class clazz){
        startActivity(new Intent(getContext(),clazz));
    }
    @Override
    public void startActivityForResult(Class clazz,int requestCode){
        startActivityForResult(new Intent(getContext(),clazz),requestCode);
    }
    @Override
    public void startActivityForResult(Class clazz,Bundle bundle,int requestCode){
        Intent it = new Intent(getContext(),clazz);
        it.putExtra("data",bundle);
        startActivityForResult(it,requestCode);
    }
    @Override
    public void startActivity(Class clazz,Bundle bundle){
        startActivity(new Intent(getContext(),clazz).putExtra("data",bundle));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only when registered, so subclasses that never used EventBus pass through
        // safely; this happens when the view is destroyed, not the fragment.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // unbinder is assigned only in onCreateView, so this relies on a view having been created.
        unbinder.unbind();
    }
}
