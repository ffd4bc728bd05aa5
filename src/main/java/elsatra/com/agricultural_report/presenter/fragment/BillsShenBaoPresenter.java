/*
 * Presenter bound to ArrayObjectView that adds nothing beyond BasePresenter.
 */
package elsatra.com.agricultural_report.presenter.fragment;

import elsatra.com.agricultural_report.base.BasePresenter;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;

public class BillsShenBaoPresenter extends BasePresenter<ArrayObjectView> {
}
