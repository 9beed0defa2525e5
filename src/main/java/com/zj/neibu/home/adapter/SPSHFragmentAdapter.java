/*
 * Shows SPSHInfo items as rows with a logo, a name, a contact, a phone number and an address, plus
 * a delete view. onCreateViewHolder inflates the row layout through the inherited inflater, and
 * BindViewHolder fills the holder from the item at position in the inherited list. Clicks on the
 * delete view go to the inherited mOnViewClickListener, so the owning screen decides what happens.
 */
package com.zj.neibu.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseRecyclerViewAdapter;
import com.zj.neibu.home.beans.SPSHInfo;

public class SPSHFragmentAdapter extends BaseRecyclerViewAdapter<SPSHInfo, SPSHFragmentAdapter.ViewHolder> {


    public SPSHFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_spsh_fragment_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void BindViewHolder(ViewHolder holder, final int position) {
        SPSHInfo info = list.get(position);
        // The image URL is a fixed base path followed by the item's logo value, so getLogo must
        // return a name relative to that folder. This request sets no placeholder or error image,
        // unlike the other adapters here.
        Picasso.get().load("http://203.0.113.1:8080/FTP/business/"+info.getLogo()).into(holder.im_head_item);
        holder.tv_name_item.setText(info.getBusName());
        holder.tv_content.setText(info.getLinkman());
        holder.tv_tel.setText(info.getLinkphone());
        holder.tv_site.setText(info.getBusAdd());
        // position is final so the anonymous listener can capture it. Each bind sets a new
        // listener, replacing the one from the row's previous item.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the clicked view, the position and the constant 1 as the third argument
                // to the owner's listener.
                mOnViewClickListener.onViewClick(v, position, 1);
            }
        });
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_head_item)
        ImageView im_head_item;
        @BindView(R.id.tv_name_item)
        TextView tv_name_item;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_tel)
        TextView tv_tel;
        @BindView(R.id.tv_site)
        TextView tv_site;
        @BindView(R.id.tv_delete)
        TextView tv_delete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
