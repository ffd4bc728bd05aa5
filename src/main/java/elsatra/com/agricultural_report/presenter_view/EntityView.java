/*
 * View callback receiving one model tagged with an integer state.
 */
package elsatra.com.agricultural_report.presenter_view;

import elsatra.com.agricultural_report.base.BaseView;

public interface EntityView<M> extends BaseView {
    void model(int state, M data);
}
