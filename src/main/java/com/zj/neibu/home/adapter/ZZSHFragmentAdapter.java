/*
 * Lists ZZSHInfo people, each row showing a real name, a business name, a sex label, an ID-card
 * number and a native place. Each holder's row layout is inflated once, and its five text views
 * are bound on creation. BindViewHolder then reads the record at the position from the base list
 * and writes each field in, mapping the numeric sex code to a label.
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
import com.zj.neibu.home.beans.ZZSHInfo;

public class ZZSHFragmentAdapter extends BaseRecyclerViewAdapter<ZZSHInfo,ZZSHFragmentAdapter.ViewHolder> {


    public ZZSHFragmentAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.layout_zzsh_fragment_adapter, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void BindViewHolder(ViewHolder holder, int position) {
        ZZSHInfo zzshInfo = list.get(position);

        holder.tv_zzsh_name.setText(zzshInfo.getRealname());
        holder.tv_sd.setText(zzshInfo.getBusinessname());
        // Only 0 shows 男; every other code, such as 1 or 2, falls to the else branch and shows 女.
        if (zzshInfo.getSex() == 0) {
            holder.tv_zzsh_sex.setText("男");
        }else {
            holder.tv_zzsh_sex.setText("女");
        }
        holder.tv_zzsh_sfzh.setText(zzshInfo.getIdCard());
        holder.tv_zzsh_dz.setText(zzshInfo.getNativePlace());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_zzsh_name)
        TextView tv_zzsh_name;
        @BindView(R.id.tv_sd)
        TextView tv_sd;
        @BindView(R.id.tv_zzsh_sex)
        TextView tv_zzsh_sex;
        @BindView(R.id.tv_zzsh_sfzh)
        TextView tv_zzsh_sfzh;
        @BindView(R.id.tv_zzsh_dz)
        TextView tv_zzsh_dz;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
