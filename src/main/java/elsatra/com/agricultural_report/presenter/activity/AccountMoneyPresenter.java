/*
 * Presenter for an ArrayObjectView that adds no behavior beyond BasePresenter.
 */
package elsatra.com.agricultural_report.presenter.activity;

import elsatra.com.agricultural_report.base.BasePresenter;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;

public class AccountMoneyPresenter extends BasePresenter<ArrayObjectView> {
}
