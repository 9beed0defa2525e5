/*
 * Shows HomeFragmentInfo items as rows with a name and a Picasso-loaded image. onCreateViewHolder
 * inflates the row layout with the inherited inflater and wraps it in a ViewHolder, whose
 * constructor binds its views through ButterKnife. BindViewHolder then fills that holder from the
 * item at the given position in the inherited list.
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
import com.zj.neibu.home.beans.HomeFragmentInfo;
import com.zj.neibu.picasso.PicassoUtil;

public class HomeFragmentAdapter extends BaseRecyclerViewAdapter<HomeFragmentInfo, HomeFragmentAdapter.ViewHolder> {

    public HomeFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public HomeFragmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the row's layout params but leaves
        // attaching the row to the RecyclerView.
        View view = inflater.inflate(R.layout.layout_home_fragment_xrv_item, parent, false);
        return new HomeFragmentAdapter.ViewHolder(view);
    }

    @Override
    protected void BindViewHolder(HomeFragmentAdapter.ViewHolder holder, int position) {
        HomeFragmentInfo info = list.get(position);
        // The request is tagged with this adapter so Picasso can pause or cancel all of its loads
        // together, and the same placeholder image is shown while loading and on failure.
        Picasso.get().load(info.getImgUrl()).tag(this).placeholder(PicassoUtil.placeholder).error(PicassoUtil.placeholder).into(holder.iv_sy_name);
        holder.tv_name.setText(info.getName());
    }

    /**
     * Holds the row's views. The fields are package-private because the ButterKnife binding class
     * in this package assigns them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_sy_name)
        ImageView iv_sy_name;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
