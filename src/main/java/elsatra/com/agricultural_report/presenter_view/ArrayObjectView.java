/*
 * View callback carrying a list, index, single model and state code together.
 */
package elsatra.com.agricultural_report.presenter_view;

import elsatra.com.agricultural_report.base.BaseView;

import java.util.List;

public interface ArrayObjectView<M> extends BaseView {
    void addNewData(List<M> ms, int currentIndex, M m, int state);
}
