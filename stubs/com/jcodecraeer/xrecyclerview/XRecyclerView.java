// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview): a RecyclerView with pull-to-refresh,
// load-more, header views and a footer, written from the app's callers.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter positions: 0 is the refresh header, then the added header views, then the adapter's
 * items, then the footer while loading more is enabled.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** The footer's view type; header i has FOOTER_TYPE + 1 + i. */
    private static final int FOOTER_TYPE = Integer.MIN_VALUE;

    private final List<View> headers = new ArrayList<>();
    private final WrapAdapter wrapAdapter = new WrapAdapter();
    private final int refreshHeight;
    private View footer;
    private Adapter adapter;
    private LoadingListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private float lastY = -1;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override public void onChanged() {
            wrapAdapter.notifyDataSetChanged();
        }

        // Changed rows are passed on as given: the app's adapters count the refresh header in
        // themselves (notifyItemChanged(position + 1)).
        @Override public void onItemRangeChanged(int start, int count) {
            wrapAdapter.notifyItemRangeChanged(start, count);
        }

        @Override public void onItemRangeInserted(int start, int count) {
            wrapAdapter.notifyItemRangeInserted(start + headers.size(), count);
        }

        @Override public void onItemRangeRemoved(int start, int count) {
            wrapAdapter.notifyItemRangeRemoved(start + headers.size(), count);
        }

        @Override public void onItemRangeMoved(int from, int to, int count) {
            wrapAdapter.notifyItemMoved(from + headers.size(), to + headers.size());
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        // The refresh header is a bare progress bar whose height is the pull distance, unlike
        // XRecyclerView's own header, which shows an arrow and status text.
        View refreshHeader = new ProgressBar(context);
        refreshHeader.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        headers.add(refreshHeader);
        LoadingMoreFooter defaultFooter = new LoadingMoreFooter(context);
        defaultFooter.initView(context);
        setFootView(defaultFooter);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /** Also clears the no-more state, so a reloaded list pages again. */
    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        noMore = false;
        setFooterState(LoadingMoreFooter.STATE_COMPLETE);
        wrapAdapter.notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        headers.add(view);
        wrapAdapter.notifyDataSetChanged();
    }

    public void setFootView(View view) {
        footer = view;
        setFooterState(LoadingMoreFooter.STATE_COMPLETE);
        wrapAdapter.notifyDataSetChanged();
    }

    /** Shows or hides the refresh header; showing it asks the listener to refresh. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        setRefreshHeaderHeight(refreshing ? refreshHeight : 0);
        if (refreshing && listener != null) {
            listener.onRefresh();
        }
    }

    public void refreshComplete() {
        setRefreshing(false);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        setFooterState(LoadingMoreFooter.STATE_COMPLETE);
    }

    /** Ends loading and asks for no more pages until loading more is enabled again. */
    public void noMoreLoading() {
        loadingMore = false;
        noMore = true;
        setFooterState(LoadingMoreFooter.STATE_NO_MORE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        adapter.registerAdapterDataObserver(observer);
        if (getLayoutManager() instanceof GridLayoutManager) {
            // Headers and the footer fill a row; the items keep the lookup that was set.
            final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
            final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override public int getSpanSize(int position) {
                    int item = position - headers.size();
                    return item < 0 || item >= XRecyclerView.this.adapter.getItemCount()
                            ? grid.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
        super.setAdapter(wrapAdapter);
    }

    /** Loads more once scrolling stops with the last position in view. */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager layoutManager = getLayoutManager();
        // Only linear and grid layouts can start loading more here, since the check needs a
        // LinearLayoutManager; XRecyclerView also loads more in staggered grids.
        if (state == SCROLL_STATE_IDLE && listener != null && adapter != null && loadingMoreEnabled
                && !loadingMore && !noMore && !refreshing && layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition()
                >= layoutManager.getItemCount() - 1) {
            loadingMore = true;
            setFooterState(LoadingMoreFooter.STATE_LOADING);
            listener.onLoadMore();
        }
    }

    /** Pulling down at the top opens the refresh header; releasing it far enough refreshes. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float y = e.getRawY();
        float dy = lastY < 0 ? 0 : y - lastY;
        int action = e.getAction();
        boolean released = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        lastY = released ? -1 : y;
        int height = headers.get(0).getLayoutParams().height;
        if (pullRefreshEnabled && !refreshing && !canScrollVertically(-1)) {
            if (action == MotionEvent.ACTION_MOVE && (dy > 0 || height > 0)) {
                setRefreshHeaderHeight(Math.max(0, height + (int) (dy / 2)));
                return true;
            }
            if (released && height > 0) {
                if (height >= refreshHeight) {
                    setRefreshing(true);
                } else {
                    setRefreshHeaderHeight(0);
                }
            }
        }
        return super.onTouchEvent(e);
    }

    private void setRefreshHeaderHeight(int height) {
        View refreshHeader = headers.get(0);
        refreshHeader.getLayoutParams().height = height;
        refreshHeader.requestLayout();
    }

    private void setFooterState(int state) {
        if (footer instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) footer).setState(state);
        } else {
            footer.setVisibility(state == LoadingMoreFooter.STATE_COMPLETE ? GONE : VISIBLE);
        }
    }

    /**
     * Only counts, view types, creation and plain binding reach the adapter; XRecyclerView's
     * wrapper also passes on item ids, payload binds, recycling and attach and detach calls.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            return headers.size() + (adapter == null ? 0 : adapter.getItemCount()) + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            int item = position - headers.size();
            if (item < 0) {
                return FOOTER_TYPE + 1 + position;
            }
            return item < adapter.getItemCount() ? adapter.getItemViewType(item) : FOOTER_TYPE;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == FOOTER_TYPE) {
                return new ViewHolder(footer) { };
            }
            if (viewType <= FOOTER_TYPE + headers.size()) {
                return new ViewHolder(headers.get(viewType - FOOTER_TYPE - 1)) { };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            int item = position - headers.size();
            if (item >= 0 && item < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, item);
            }
        }
    }
}
