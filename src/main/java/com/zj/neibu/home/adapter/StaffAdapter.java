/*
 * Shows StaffInfo items as rows with a logo, a shop name, a creation date, a person's name, an
 * address and a status label. onCreateViewHolder inflates the row layout with the inherited
 * inflater, and MyHolder binds its views via ButterKnife. BindViewHolder loads the logo through
 * Picasso, copies the text fields from the item at position in the inherited list, and shows or
 * hides the status label according to the item's audit value.
 */
package com.zj.neibu.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseRecyclerViewAdapter;
import com.zj.neibu.home.beans.StaffInfo;
import com.zj.neibu.picasso.PicassoUtil;

public class StaffAdapter extends BaseRecyclerViewAdapter<StaffInfo, StaffAdapter.MyHolder> {
    public StaffAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_staff_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        StaffInfo info = list.get(position);
        // Picasso
        Picasso.get().load("http://203.0.113.1:8080/FTP/business/" +
                info.getLogo()).tag(tag).placeholder(PicassoUtil.placeholder).error(PicassoUtil.error).into(holder.icon);

        holder.tv_store.setText(info.getBusinessname());//店铺名称
        holder.tv_sj.setText(info.getCreatedate());//创建时间
        holder.tv_name.setText(info.getRealname());//负责人
        holder.tv_store_address.setText(info.getBusinessadd());//商家地址
        // An audit value of 0 shows tv_state with a fixed text; any other value hides it with
        // GONE, so it takes no space. Both branches set visibility because a recycled row may
        // still have the other state.
        if (info.getAudit() == 0) {
            holder.tv_state.setVisibility(View.VISIBLE);
            holder.tv_state.setText("已审核");
        } else {
            holder.tv_state.setVisibility(View.GONE);
        }

    }

    /**
     * MyHolder's six view fields are filled by ButterKnife in the constructor from the views with
     * the matching ids.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        RoundedImageView icon;
        @BindView(R.id.tv_store)
        TextView tv_store;
        @BindView(R.id.tv_sj)
        TextView tv_sj;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_store_address)
        TextView tv_store_address;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
