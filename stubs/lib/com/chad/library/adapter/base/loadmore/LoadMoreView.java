/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): only the members this app calls, written from its callers. */
/* The footer row that BaseQuickAdapter shows under a list that loads more: a subclass names its layout and the ids of its loading, failed and end views. */
package com.chad.library.adapter.base.loadmore;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();

    /**
     * Shows the end view once the list has ended, else the loading view. The failed view stays
     * hidden: the app never reports a failed load.
     */
    public void showState(BaseViewHolder holder, boolean ended) {
        holder.getView(getLoadingViewId()).setVisibility(ended ? View.GONE : View.VISIBLE);
        holder.getView(getLoadEndViewId()).setVisibility(ended ? View.VISIBLE : View.GONE);
        holder.getView(getLoadFailViewId()).setVisibility(View.GONE);
    }
}
