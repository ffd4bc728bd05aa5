/*
 * View callback that receives a list of models together with an index.
 */
package elsatra.com.agricultural_report.presenter_view;

import elsatra.com.agricultural_report.base.BaseView;

import java.util.List;

public interface ArrayView<M> extends BaseView {
    void addNews(List<M> newses, int currentIndex);
}
