/*
 * Shows SJXFJLFragmentInfo items, each as a row with a name and an address. onCreateViewHolder
 * inflates the row layout through the inherited inflater. BindViewHolder copies the item at
 * position in the inherited list into the two views.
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
import com.zj.neibu.home.beans.SJXFJLFragmentInfo;

public class SJXFJLFragmentAdapter extends BaseRecyclerViewAdapter<SJXFJLFragmentInfo, SJXFJLFragmentAdapter.ViewHolder> {

    public SJXFJLFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_sjxfjl_fragment_xrv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void BindViewHolder(ViewHolder holder, int position) {

        // list.get throws if position falls outside the inherited list, so the list and the
        // adapter's item count must stay in step.
        SJXFJLFragmentInfo info = list.get(position);
        //商家名称：
        holder.tv_sjmc.setText(info.getBusinessname());
        //商家地址：
        holder.tv_sjdz.setText(info.getBusinessadd());
    }

    /**
     * Its fields are set by ButterKnife in the constructor, so they are non-null from then until
     * the binding is unbound.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sjmc)
        TextView tv_sjmc;
        @BindView(R.id.tv_sjdz)
        TextView tv_sjdz;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
