/*
 * Presenter typed to ArrayObjectView with no requests of its own, relying only on BasePresenter.
 */
package elsatra.com.agricultural_report.presenter.activity;

import elsatra.com.agricultural_report.base.BasePresenter;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;

public class Main2Presenter extends BasePresenter<ArrayObjectView> {
}
