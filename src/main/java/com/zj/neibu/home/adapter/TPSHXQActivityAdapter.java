/*
 * Shows a list of TPSHXQInfo items in a RecyclerView, one image per row. The base adapter supplies
 * the inflater, the list and the log tag. onCreateViewHolder inflates a row, and the holder binds
 * its image view. BindViewHolder then builds a URL from a fixed server folder plus the item's
 * getImg value and hands it to Picasso.
 */
package com.zj.neibu.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseRecyclerViewAdapter;
import com.zj.neibu.home.beans.TPSHXQInfo;
import com.zj.neibu.utils.LogUtil;

/**
 * One image per TPSHXQInfo, loaded from the server folder plus the getImg file name.
 */
public class TPSHXQActivityAdapter extends BaseRecyclerViewAdapter<TPSHXQInfo, TPSHXQActivityAdapter.ViewHolder> {


    public TPSHXQActivityAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies the layout params.
        View item = inflater.inflate(R.layout.layout_sjshxq, parent, false);
        return new ViewHolder(item);
    }

    @Override
    protected void BindViewHolder(ViewHolder holder, int position) {

        TPSHXQInfo tpshxqInfo = list.get(position);
        LogUtil.e(tag,"http://203.0.113.10:8080/FTP/business/" + tpshxqInfo.getImg());


        // Tagging the request with this adapter groups all its loads so they can be paused or
        // cancelled together. The same default image shows while loading and after a failed load.
        // A null getImg would make the URL end in the text null.
        Picasso.get()
                .load("http://203.0.113.10:8080/FTP/business/" + tpshxqInfo.getImg())
                .tag(this)
                .placeholder(R.mipmap.iv_default_1)
                .error(R.mipmap.iv_default_1)
                .into(holder.iv_1);


    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_1)
        ImageView iv_1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
