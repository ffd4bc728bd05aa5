/*
 * Holds the attached view and an API service obtained from NetHttpApi; both stay null until
 * attachView is called.
 */
package elsatra.com.agricultural_report.base;

import elsatra.com.agricultural_report.api.API;
import elsatra.com.agricultural_report.net.NetHttpApi;

public class BasePresenter<V> {

    protected API apiStores;

    protected V view;

    public void attachView(V view) {
        this.view = view;
        apiStores = NetHttpApi.getInstance().getService(API.class);
    }
}
