/*
 * Shows SJXFJLDatailInfo items as rows of four text fields. onCreateViewHolder inflates the row
 * layout with the inherited inflater, and the ViewHolder binds its views through ButterKnife.
 * BindViewHolder reads the item at position from the inherited list and copies its creation date,
 * coupon price, user name and coupon type into those views.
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
import com.zj.neibu.home.beans.SJXFJLDatailInfo;

public class SJXFJLDetailActivityAdapter extends BaseRecyclerViewAdapter<SJXFJLDatailInfo, SJXFJLDetailActivityAdapter.ViewHolder> {

    public SJXFJLDetailActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_sjxfjl_detail_activity_xrv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void BindViewHolder(ViewHolder holder, int position) {
        SJXFJLDatailInfo info = list.get(position);
        holder.tv_current_time1.setText(info.getCreatedate());//消费时间
        // Concatenating with a string makes setText receive text whatever the getter returns,
        // avoiding setText(int), which would read an int as a resource id. For example, a price of
        // 50 shows as "50 " with a trailing space.
        holder.tv_Monetary1.setText(info.getCouponPrice()+" ");//卷、劵价格
        holder.tv_Businesse1.setText(info.getUsername());//用户名
        holder.tv_coil1.setText(info.getCouponType());//劵/卷类型

    }

    /**
     * tv_Businesse1 is bound to the view with id tv_Business1, so renaming either must keep the
     * annotation and the binding class in step.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_current_time1)
        TextView tv_current_time1;
        @BindView(R.id.tv_Monetary1)
        TextView tv_Monetary1;
        @BindView(R.id.tv_Business1)
        TextView tv_Businesse1;
        @BindView(R.id.tv_coil1)
        TextView tv_coil1;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
