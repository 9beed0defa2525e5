package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), which no registry here serves for
 * androidx: a RecyclerView whose rows are the refresh header (always row 0), the header views, the
 * adapter's items and, while loading more is enabled, the load-more footer. Pulling down at the top
 * refreshes, scrolling to the end loads more, and autoComplete ends either.
 */
public class XRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER = 10002;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private final TextView refreshHeader;
    private final TextView loadingFooter;
    private final List<View> headerViews = new ArrayList<>();
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // RecyclerView lays a GONE row out at its measured height: hidden, the refresh header takes no room
        refreshHeader = indicator(new TextView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                if (getVisibility() == GONE) {
                    setMeasuredDimension(0, 0);
                } else {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        }, "正在刷新...");
        loadingFooter = indicator(new TextView(context), "正在加载...");
    }

    private static TextView indicator(TextView view, String text) {
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 30, 0, 30);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setVisibility(GONE);
        return view;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        // Only whole-data changes reach the wrapper here, so item-range notifications from the
        // inner adapter do not update the rows. The library's XRecyclerView forwards those range
        // notifications too.
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                wrapAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setLayoutManager(LayoutManager layoutManager) {
        super.setLayoutManager(layoutManager);
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return wrapAdapter == null || wrapAdapter.isWholeRow(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** Ends the refresh of page 1, or the loading of any later page. */
    public void autoComplete(int pageNo) {
        if (pageNo == 1) {
            refreshing = false;
            refreshHeader.setVisibility(GONE);
        } else {
            loadingMore = false;
            loadingFooter.setVisibility(GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = atTop() ? event.getY() : -1;
                break;
            // A refresh starts on release only after a drag from the top longer than a quarter of
            // the view's height, and the header is fixed text. In the library, the arrow header
            // grows with the pull and triggers once it is pulled past its own height.
            case MotionEvent.ACTION_UP:
                if (downY >= 0 && event.getY() - downY > getHeight() / 4f && pullRefreshEnabled
                        && loadingListener != null && !refreshing && !loadingMore) {
                    refreshing = true;
                    refreshHeader.setVisibility(VISIBLE);
                    loadingListener.onRefresh();
                }
                downY = -1;
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /** Whether the first row laid out is the refresh header or the row after it, not scrolled off. */
    private boolean atTop() {
        View first = getChildAt(0);
        return first != null && getChildLayoutPosition(first) <= 1 && first.getTop() >= 0;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled || refreshing || loadingMore) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= wrapAdapter.getItemCount() - 1) {
            loadingMore = true;
            loadingFooter.setVisibility(VISIBLE);
            loadingListener.onLoadMore();
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        private int firstItem() {
            return 1 + headerViews.size();
        }

        private boolean isFooter(int position) {
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        boolean isWholeRow(int position) {
            return position < firstItem() || isFooter(position);
        }

        @Override
        public int getItemCount() {
            return firstItem() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < firstItem()) {
                return TYPE_HEADER + position - 1;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - firstItem());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH_HEADER) {
                view = refreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                view = loadingFooter;
            } else if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
                view = headerViews.get(viewType - TYPE_HEADER);
            } else {
                return adapter.onCreateViewHolder(parent, viewType);
            }
            return new ViewHolder(view) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (!isWholeRow(position)) {
                adapter.onBindViewHolder(holder, position - firstItem());
            }
        }
    }
}
