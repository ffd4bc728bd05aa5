/*
 * View callback carrying a list, index, single model and the tag of the call that answered.
 */
package elsatra.com.agricultural_report.presenter_view;

import elsatra.com.agricultural_report.base.BaseView;

import java.util.List;

public interface ArrayObjectView<M> extends BaseView {
    void addNewData(List<M> list, int index, M data, int tag);
}
