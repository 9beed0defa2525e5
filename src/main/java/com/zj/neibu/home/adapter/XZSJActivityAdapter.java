/*
 * Inflates layout_xzsj_adapter for each row and copies three String fields from the TriefInfo at
 * that data index into the row's TextViews. Views reach the holder through ButterKnife.bind and
 * XZSJActivityAdapter$ViewHolder_ViewBinding, and item clicks are handled by
 * BaseRecyclerViewAdapter.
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
import com.zj.neibu.home.beans.TriefInfo;

/**
 * One row per merchant I invited: name, person in charge and registration time.
 */
public class XZSJActivityAdapter extends BaseRecyclerViewAdapter<TriefInfo, XZSJActivityAdapter.ViewHolder> {

    public XZSJActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot set to false, the parent still supplies layout params but RecyclerView
        // adds the view itself.
        View view = inflater.inflate(R.layout.layout_xzsj_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void BindViewHolder(ViewHolder holder, int position) {
        // position is the data index, so it must lie in 0 to getItemCount() - 1.
        TriefInfo info = list.get(position);
        holder.tv_sjmc.setText(info.getBusinessname());//商家名称
        holder.tv_name.setText(info.getRealname());//负责人
        // createdate is shown exactly as the server sent it, with no parsing or formatting, and
        // null shows as empty text.
        holder.tv_sj.setText(info.getCreatedate());//注册时间
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sjmc)
        TextView tv_sjmc;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_sj)
        TextView tv_sj;

        public ViewHolder(View view) {
            super(view);
            // Binding happens in the constructor, so all three fields are set before
            // BindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }
}
