/*
 * Inflates layout_td_adapter for each row and fills its two TextViews from the TDInfo at that data
 * index. ButterKnife.bind in ViewHolder sets tv_name and tv_quantity through
 * TDAdapter$ViewHolder_ViewBinding. Row clicks are handled by BaseRecyclerViewAdapter.
 */
package com.zj.neibu.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zj.neibu.R;
import com.zj.neibu.base.BaseRecyclerViewAdapter;
import com.zj.neibu.home.beans.TDInfo;

/**
 * One row per office: its name and its performance for the period.
 */
public class TDAdapter extends BaseRecyclerViewAdapter<TDInfo, TDAdapter.ViewHolder> {

    public TDAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot set to false, the parent still supplies layout params but RecyclerView
        // adds the view itself.
        View view = inflater.inflate(R.layout.layout_td_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void BindViewHolder(ViewHolder holder, int position) {
        TDInfo info = list.get(position);
        holder.tv_name.setText(info.getOfficeName());//部门名称
        // Joining the value with an empty string turns it into text, so setText receives a
        // CharSequence.
        holder.tv_quantity.setText(info.getPerformance() + "");//业绩
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_quantity)
        TextView tv_quantity;

        public ViewHolder(View view) {
            super(view);
            // Binding happens in the constructor, so both fields are set before any BindViewHolder
            // call.
            ButterKnife.bind(this, view);
        }
    }
}
