/*
 * View callback reporting only an integer state, with no data.
 */
package elsatra.com.agricultural_report.presenter_view;

import elsatra.com.agricultural_report.base.BaseView;

public interface StateView extends BaseView {
    void success(int state);
}
