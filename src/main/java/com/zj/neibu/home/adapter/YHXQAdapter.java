/*
 * Shows YHXQInfo records as rows giving business name, creation date, coupon price and coupon
 * type. Each row comes from one layout, and its holder binds four text views on creation.
 * BindViewHolder fills those views from the base adapter's list at the given position.
 */
package com.zj.neibu.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zj.neibu.R;
import com.zj.neibu.base.BaseRecyclerViewAdapter;
import com.zj.neibu.home.beans.YHXQInfo;

public class YHXQAdapter extends BaseRecyclerViewAdapter<YHXQInfo, YHXQAdapter.MyHolder> {

    public YHXQAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.layout_yhxq_adapter, parent, false);

        return new MyHolder(inflate);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {

        // Reads the record at the row's position from the base class's list; no null or range
        // check is done here.
        YHXQInfo yhxqInfo = list.get(position);

        holder.tv_name_item.setText(yhxqInfo.getBusinessname());
        holder.tv_sj.setText(yhxqInfo.getCreatedate());
        // The empty-string concatenation turns the price into text, for example 12 becomes "12".
        holder.tv_monetary.setText(yhxqInfo.getCouponPrice()+"");
        holder.tv_type.setText(yhxqInfo.getCouponType());


    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name_item)
        TextView tv_name_item;
        @BindView(R.id.tv_sj)
        TextView tv_sj;
        @BindView(R.id.tv_monetary)
        TextView tv_monetary;
        @BindView(R.id.tv_type)
        TextView tv_type;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
