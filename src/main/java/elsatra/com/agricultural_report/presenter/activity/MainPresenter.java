/*
 * Empty presenter that extends BasePresenter raw, without a view type argument.
 */
package elsatra.com.agricultural_report.presenter.activity;

import elsatra.com.agricultural_report.base.BasePresenter;

public class MainPresenter extends BasePresenter {
}
