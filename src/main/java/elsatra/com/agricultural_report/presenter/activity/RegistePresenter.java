/*
 * Performs no request: registe ignores every argument and at once calls the view with null data
 * and code 0, so the view must accept a null payload.
 */
package elsatra.com.agricultural_report.presenter.activity;

import android.content.Context;

import elsatra.com.agricultural_report.base.BasePresenter;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;

public class RegistePresenter extends BasePresenter<ArrayObjectView> {
    //暂时无注册接口
    public void registe(Context context, String coname, String person, String phone, String password, String iphool, String iphone) {
        view.addNewData(null,0,null,0);
    }
}
