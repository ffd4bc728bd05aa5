/*
 * Presenter bound to ArrayObjectView with no members of its own; its behaviour comes from
 * BasePresenter.
 */
package elsatra.com.agricultural_report.presenter.fragment;

import elsatra.com.agricultural_report.base.BasePresenter;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;

public class PersonalCenterPresenter extends BasePresenter<ArrayObjectView> {
}
