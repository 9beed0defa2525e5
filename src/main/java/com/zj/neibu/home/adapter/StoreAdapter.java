/*
 * Shows StoreInfo items as rows with a user name, a creation date, a coupon price, a phone number
 * and a coupon type. onCreateViewHolder inflates the row layout through the inherited inflater,
 * and MyHolder binds the views with ButterKnife. BindViewHolder copies the fields of the item at
 * position in the inherited list into those views.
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
import com.zj.neibu.home.beans.StoreInfo;

public class StoreAdapter extends BaseRecyclerViewAdapter<StoreInfo, StoreAdapter.MyHolder> {

    public StoreAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_store_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        StoreInfo info = list.get(position);
        holder.tv_name_item.setText(info.getUsername());
        holder.tv_sj.setText(info.getCreatedate());
        // Appending an empty string makes setText receive text whatever getCouponPrice returns; an
        // int passed alone would go to setText(int), which reads it as a resource id. For example,
        // 50 shows as "50".
        holder.tv_monetary.setText(info.getCouponPrice() + "");
        holder.tv_phone.setText(info.getUserphone());
        holder.tv_type.setText(info.getCouponType());
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name_item)
        TextView tv_name_item;
        @BindView(R.id.tv_sj)
        TextView tv_sj;
        @BindView(R.id.tv_monetary)
        TextView tv_monetary;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_type)
        TextView tv_type;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
