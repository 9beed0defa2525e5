/*
 * Lists consumption detail records, each row showing a creation date, a coupon price, a coupon
 * type and a business name. Rows are inflated from one layout, and their holders bind four text
 * views on creation. BindViewHolder copies the record at the given position from the base
 * adapter's list into those views.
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
import com.zj.neibu.home.beans.YHXFJLDatailInfo;

public class YHXFJLDetailActivityAdapter extends BaseRecyclerViewAdapter<YHXFJLDatailInfo, YHXFJLDetailActivityAdapter.ViewHolder> {


    public YHXFJLDetailActivityAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.layout_yhxfjl_detail_activity_xrv_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void BindViewHolder(ViewHolder holder, int position) {

        // The position indexes the shared list directly, so the list must not change without the
        // adapter being notified.
        YHXFJLDatailInfo yhxfjlDatailInfo = list.get(position);

        holder.tv_current_time.setText(yhxfjlDatailInfo.getCreatedate());
        // Appending an empty string converts the price to its text form before setting it, for
        // example a price of 20 shows as 20.
        holder.tv_Monetary.setText(yhxfjlDatailInfo.getCouponPrice() + "");
        holder.tv_coil.setText(yhxfjlDatailInfo.getCouponType());
        holder.tv_Business.setText(yhxfjlDatailInfo.getBusinessname());

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_current_time)
        TextView tv_current_time;
        @BindView(R.id.tv_Monetary)
        TextView tv_Monetary;
        @BindView(R.id.tv_coil)
        TextView tv_coil;
        @BindView(R.id.tv_Business)
        TextView tv_Business;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
