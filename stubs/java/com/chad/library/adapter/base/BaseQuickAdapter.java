/*
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (not served by any registry): only
 * the members this app calls. A RecyclerView adapter over a list of T with one row layout, an
 * optional header row (the added header views stacked in a vertical LinearLayout), item clicks
 * reported as data indexes, and a load-more footer built in code.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();

    private static final int ITEM_VIEW = 0;
    private static final int HEADER_VIEW = 0x00000111;
    private static final int LOADING_VIEW = 0x00000222;

    /** Footer states: IDLE asks for the next page as soon as the footer is bound. */
    private static final int LOAD_IDLE = 0;
    private static final int LOAD_RUNNING = 1;
    private static final int LOAD_FAILED = 2;
    private static final int LOAD_END = 3;

    protected Context mContext;

    private final int mLayoutResId;
    private List<T> mData;
    private LinearLayout mHeaderLayout;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;
    private int mLoadState = LOAD_IDLE;
    private boolean mEndGone;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    /** The live list: callers change it and notify themselves. */
    @NonNull
    public List<T> getData() {
        return mData;
    }

    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadState = LOAD_IDLE;
        mEndGone = false;
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int footerBefore = getFooterCount();
        int start = getHeaderCount() + mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size() + getFooterCount() - footerBefore);
    }

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
        return mHeaderLayout.getChildCount() - 1;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        int footerBefore = getFooterCount();
        mLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mLoadState = LOAD_IDLE;
        mEndGone = false;
        notifyFooter(footerBefore);
    }

    /** This page has arrived; the next one is asked for when the footer is bound again. */
    public void loadMoreComplete() {
        setLoadState(LOAD_IDLE, false);
    }

    /** No more pages: gone hides the footer, otherwise it says so. */
    public void loadMoreEnd(boolean gone) {
        setLoadState(LOAD_END, gone);
    }

    /** The page failed: the footer offers a retry on tap. */
    public void loadMoreFail() {
        setLoadState(LOAD_FAILED, false);
    }

    /**
     * Counts only the header, the data rows and the load-more footer. There is no empty-view row,
     * so an empty list with no header gives 0 items, whereas the library can show an empty view
     * that has been set.
     */
    @Override
    public int getItemCount() {
        return getHeaderCount() + mData.size() + getFooterCount();
    }

    /**
     * There is no span handling. In a GridLayoutManager the header and the footer each take one
     * cell, whereas the library gives them the full width through a span-size lookup.
     */
    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        return position - headers < mData.size() ? ITEM_VIEW : LOADING_VIEW;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        switch (viewType) {
            case HEADER_VIEW:
                // This always builds a plain BaseViewHolder cast to K. The library instead creates
                // an instance of the K subclass by reflection. An adapter typed to its own holder
                // subclass therefore fails with a ClassCastException once the holder reaches code
                // typed to that subclass, such as convert.
                return (K) new BaseViewHolder(mHeaderLayout);
            case LOADING_VIEW:
                return (K) new BaseViewHolder(createFooterView());
            default:
                View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
                K holder = (K) new BaseViewHolder(view);
                bindItemClicks(holder);
                return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                break;
            case LOADING_VIEW:
                bindFooter((TextView) holder.itemView);
                break;
            default:
                convert(holder, mData.get(position - getHeaderCount()));
                break;
        }
    }

    private int getHeaderCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterCount() {
        if (mLoadMoreListener == null || mData.isEmpty()) {
            return 0;
        }
        return mLoadState == LOAD_END && mEndGone ? 0 : 1;
    }

    private void setLoadState(int state, boolean endGone) {
        int footerBefore = getFooterCount();
        mLoadState = state;
        mEndGone = endGone;
        notifyFooter(footerBefore);
    }

    private void notifyFooter(int footerBefore) {
        int footerAfter = getFooterCount();
        int position = getHeaderCount() + mData.size();
        if (footerBefore == 1 && footerAfter == 0) {
            notifyItemRemoved(position);
        } else if (footerBefore == 0 && footerAfter == 1) {
            notifyItemInserted(position);
        } else if (footerAfter == 1) {
            notifyItemChanged(position);
        }
    }

    /** The data index of a row, or -1 for the header, the footer or a row being removed. */
    private int dataIndex(K holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return -1;
        }
        int index = position - getHeaderCount();
        return index >= 0 && index < mData.size() ? index : -1;
    }

    private void bindItemClicks(final K holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = dataIndex(holder);
                if (mOnItemClickListener != null && index >= 0) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, index);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int index = dataIndex(holder);
                return mOnItemLongClickListener != null && index >= 0
                        && mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, index);
            }
        });
    }

    private TextView createFooterView() {
        final TextView footer = new TextView(mContext);
        float density = mContext.getResources().getDisplayMetrics().density;
        footer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density + 0.5f)));
        footer.setGravity(Gravity.CENTER);
        footer.setTextSize(14);
        footer.setTextColor(Color.parseColor("#999999"));
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadState == LOAD_FAILED && mLoadMoreListener != null) {
                    mLoadState = LOAD_RUNNING;
                    footer.setText("正在加载...");
                    mLoadMoreListener.onLoadMoreRequested();
                }
            }
        });
        return footer;
    }

    private void bindFooter(TextView footer) {
        switch (mLoadState) {
            case LOAD_IDLE:
                // Bound means scrolled into view: ask for the next page once, outside the layout pass.
                mLoadState = LOAD_RUNNING;
                footer.setText("正在加载...");
                Runnable request = new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadState == LOAD_RUNNING && mLoadMoreListener != null) {
                            mLoadMoreListener.onLoadMoreRequested();
                        }
                    }
                };
                // When no RecyclerView has been given, the request goes through a main-looper
                // Handler. The library calls the listener directly in that case.
                if (mRecyclerView != null) {
                    mRecyclerView.post(request);
                } else {
                    new Handler(Looper.getMainLooper()).post(request);
                }
                break;
            case LOAD_RUNNING:
                footer.setText("正在加载...");
                break;
            case LOAD_FAILED:
                footer.setText("加载失败，点击重试");
                break;
            default:
                footer.setText("没有更多数据");
                break;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
