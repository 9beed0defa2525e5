/*
 * Shows ZZSHXQDetailInfo records as a list of rounded images. Each row is inflated from one
 * layout, and its holder binds the image view. BindViewHolder takes the record at the position and
 * joins a fixed server folder URL with its getImg1 name. It then loads the image through Picasso,
 * using the shared placeholder and error images from PicassoUtil.
 */
package com.zj.neibu.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseRecyclerViewAdapter;
import com.zj.neibu.home.beans.ZZSHXQDetailInfo;
import com.zj.neibu.picasso.PicassoUtil;

public class ZZSHXQDetailAdapter extends BaseRecyclerViewAdapter<ZZSHXQDetailInfo, ZZSHXQDetailAdapter.ViewHolder> {

    public ZZSHXQDetailAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.layout_zzshxq_detail_adpter, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void BindViewHolder(ViewHolder holder, int position) {

        ZZSHXQDetailInfo zzshxqDetailInfo = list.get(position);



        // NO_CACHE and NO_STORE make Picasso neither read nor keep the bitmap in its memory cache,
        // so each bind decodes the image anew.
        Picasso.get()
                .load("http://203.0.113.10:8080/FTP/business/" + zzshxqDetailInfo.getImg1())
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .tag(this)
                .placeholder(PicassoUtil.placeholder)
                .error(PicassoUtil.error)
                .resize(600,600)
                .into(holder.riv);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.riv)
        RoundedImageView riv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
