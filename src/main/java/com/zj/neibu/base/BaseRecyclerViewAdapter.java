/*
 * Base class for list adapters that keep their rows in one ArrayList. getItemCount, getItem and
 * each subclass's BindViewHolder all index that list. addDataList and clear change it without
 * notifying RecyclerView, so callers must call notifyDataSetChanged or a similar method
 * afterwards. onBindViewHolder runs the subclass binder and then attaches a row click listener
 * that reports to OnItemClickListener. OnViewClickListener is only stored here, for subclasses to
 * fire.
 */
package com.zj.neibu.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected LayoutInflater inflater;
    protected String tag;
    /**
     * getList returns this same list object, so changes made by a caller change the adapter's data
     * directly.
     */
    protected List<T> list = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;
    protected OnViewClickListener mOnViewClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        tag = getClass().getSimpleName();
    }

    /**
     * position 是数据的下标
     */
    protected abstract void BindViewHolder(VH holder, int position);

    /**
     * 点击回调的 position 是条目在列表中的位置,包括 XRecyclerView 的刷新头和头部
     */
    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        BindViewHolder(holder, position);
        // A fresh listener is set on every bind. getLayoutPosition is read when the click happens,
        // so it gives the row's current place rather than its place at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so a listener set after binding still
                // receives clicks.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for any position outside 0 to getItemCount() - 1.
        return list.get(position);
    }

    public List<T> getList() {
        return list;
    }

    public void addDataList(List<T> dataList) {
        // Items are appended in order after the current ones; a null argument throws
        // NullPointerException.
        list.addAll(dataList);
    }

    public void clear() {
        list.clear();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        mOnViewClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnViewClickListener {
        /**
         * @param position 数据的下标
         * @param action   操作类型
         */
        void onViewClick(View view, int position, int action);
    }
}
