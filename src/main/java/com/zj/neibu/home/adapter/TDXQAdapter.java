/*
 * Inflates layout_tdxq_adapter for each row and fills it from the TDXQInfo at that data index. The
 * photo is loaded asynchronously by Picasso into the round image view, and the name and quantity
 * are set as text. Views reach the holder through ButterKnife.bind and
 * TDXQAdapter$ViewHolder_ViewBinding.
 */
package com.zj.neibu.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseRecyclerViewAdapter;
import com.zj.neibu.home.beans.TDXQInfo;
import com.zj.neibu.picasso.PicassoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One row per member of an office: photo, name and performance for the period.
 */
public class TDXQAdapter extends BaseRecyclerViewAdapter<TDXQInfo, TDXQAdapter.ViewHolder> {

    public TDXQAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_tdxq_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void BindViewHolder(ViewHolder holder, int position) {
        TDXQInfo info = list.get(position);
        // The URL is a fixed server folder followed by getPhoto(), so a null photo becomes the
        // text "null" and, like any failed load, ends on PicassoUtil.error. into() cancels any
        // earlier request on the same recycled view, so an old photo cannot appear in a reused
        // row. Tagging with the class name groups these loads so they can be paused or cancelled
        // together.
        Picasso.get().load("http://203.0.113.10:8080/FTP/employee/" + info.getPhoto()).tag(tag)
                .placeholder(PicassoUtil.placeholder).error(PicassoUtil.error).into(holder.iv_head);
        holder.tv_name.setText(info.getName());//员工姓名
        // Joining the value with an empty string turns it into text for setText.
        holder.tv_quantity.setText(info.getPerformance() + "");//业绩
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView iv_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_quantity)
        TextView tv_quantity;

        public ViewHolder(View view) {
            super(view);
            // Binding happens in the constructor, so all three fields are set before
            // BindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }
}
