/*
 * RecyclerView adapter base that treats an optional header, the rows in mData and an optional
 * trailing footer as one range of positions. A header exists only when headerLayoutId is
 * non-zero, and the footer shows while mShowFooter is true. getItemViewType, getItemCount and
 * getItem all rely on that layout, and onCreateViewHolder inflates the matching view and passes
 * it to the subclass's createVH. Clicks on header children go through this adapter's onClick to
 * OnHeadViewClickListener, and pages of data arrive through addDatas.
 */
package elsatra.com.agricultural_report.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import elsatra.com.agricultural_report.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder,M> extends RecyclerView.Adapter<VH> implements View.OnClickListener {
    protected final int TYPE_HEADER = 0;
    protected final int TYPE_ITEM = 1;
    /**
     * onCreateViewHolder builds the footer for any view type other than header or item.
     */
    protected final int TYPE_FOOTER = -1;
    public List<M> mData;
    private boolean mShowFooter = true;
    private LayoutInflater mInflater;
    public Context context;
    public OnHeadViewClickListener mOnHeadViewClickListener;
    public OnItemClickListener mOnItemClickListener;
    private View header;
    public int headerLayoutId = 0;
    /**
     * 创建ViewHolder
     * @param view
     * @return
     */
    public abstract VH createVH(View view);

    /**
     * 返回子pager的item的layout id
     * @return 该id
     */
    public abstract int provideItemLayoutId();

    public BaseAdapter(Context context){
        mData = new ArrayList<>();
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public BaseAdapter(Context context, int headerLayoutId){
        mData = new ArrayList<>();
        this.context = context;
        this.headerLayoutId = headerLayoutId;
        mInflater = LayoutInflater.from(context);
    }

    void setOnHeadViewClickListener(OnHeadViewClickListener listener) {
        this.mOnHeadViewClickListener = listener;
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 顶部的view的接口
     */
    protected interface OnHeadViewClickListener {
        /**
         * 初始化头部数据
         * @param header 头部view
         */
        void initHeadThings(View header);

        /**
         * 头部view一点击事件
         * @param view 点击的view
         */
        void onHeadViewClick(View view);
    }

    protected interface OnItemClickListener {
        /**
         * 点击事件
         * @param v 事件view
         * @param position 索引
         */
        void onItemClick(View v, int position);
    }

    /**
     * 初始化头部view的点击事件
     */
    public void initHeadListener(){}

    /**
     * 设置头ID
     * @param ids 头view的子view
     */
    protected void setHeadListener(int... ids) {
        for (int id : ids) {
            // Relies on the header inflated in onCreateViewHolder, so it works only once that view
            // exists; ids not found in it are skipped.
            View view = header.findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with a header, three items and the footer shown, getItemCount is 5. Position 0
        // is the header, positions 1 to 3 are items and position 4 is the footer.
        if (headerLayoutId != 0 && position == 0){
            return TYPE_HEADER;
        }
        if (mShowFooter && position + 1 == getItemCount()){
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * 设置是否显示footer
     * @param showFooter true表示显示
     */
    protected void setShowFooter(boolean showFooter) {
        // Only the flag changes; the list on screen updates the next time the adapter is notified,
        // for example by addDatas.
        this.mShowFooter = showFooter;
    }

    /**
     * 是否显示footer
     * @return 返回boolean
     */
    protected boolean isShowFooter() {
        return mShowFooter;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_HEADER){
            header = mInflater.inflate(headerLayoutId, parent, false);
            // mOnHeadViewClickListener must be set before a header is created. initHeadListener
            // runs after header is assigned, so that is where setHeadListener can find the
            // header's child views.
            mOnHeadViewClickListener.initHeadThings(header);
            initHeadListener();
            return createVH(header);
        } else if(viewType == TYPE_ITEM){
            return createVH(mInflater.inflate(provideItemLayoutId(), parent, false));
        }else {
            View footer = mInflater.inflate(R.layout.currency_view_footer, parent, false);
            footer.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            return createVH(footer);
        }
    }

    @Override
    public int getItemCount() {
        int begin = headerLayoutId != 0 ? 1 : 0;
        int end = mShowFooter ? 1 : 0;
        return begin + mData.size() + end;
    }

    public M getItem(int position) {
        int begin = headerLayoutId != 0 ? 1 : 0;
        // Subtracts one when there is a header, so the first data row maps to mData index 0;
        // position must be a data row.
        return mData.get(position - begin);
    }

    @Override
    public void onClick(View v) {
        // Forwards every click to the header listener; setHeadListener is what registers header
        // children here.
        mOnHeadViewClickListener.onHeadViewClick(v);
    }

    /**
     * 添加数据并刷新
     * @param data 数据列表
     * @param page 当前页号
     */
    public void addDatas(List<M> data, int page) {
        // Page 1 replaces the list and turns the footer back on; later pages are appended to the
        // rows already held.
        if (page == 1){
            mData.clear();
            mShowFooter = true;
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

}
