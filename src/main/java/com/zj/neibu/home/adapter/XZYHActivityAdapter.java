/*
 * Inflates layout_xzyh_adapter for each row and copies three String fields from the
 * ClientTriefInfo at that data index into the row's TextViews. Views reach the holder through
 * ButterKnife.bind and XZYHActivityAdapter$ViewHolder_ViewBinding, and item clicks are handled by
 * BaseRecyclerViewAdapter.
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
import com.zj.neibu.home.beans.ClientTriefInfo;

/**
 * One row per user I invited: nickname, phone and registration time.
 */
public class XZYHActivityAdapter extends BaseRecyclerViewAdapter<ClientTriefInfo, XZYHActivityAdapter.ViewHolder> {

    public XZYHActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot set to false, the parent still supplies layout params but RecyclerView
        // adds the view itself.
        View view = inflater.inflate(R.layout.layout_xzyh_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void BindViewHolder(ViewHolder holder, int position) {
        // position is the data index, so it must lie in 0 to getItemCount() - 1.
        ClientTriefInfo info = list.get(position);
        holder.tv_name.setText(info.getNickname());//用户昵称
        holder.tv_phone.setText(info.getPhone());//手机号
        // The date string is shown exactly as received, and a null value shows as empty text.
        holder.tv_sj.setText(info.getCreatedate());//注册时间
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_sj)
        TextView tv_sj;

        public ViewHolder(View view) {
            super(view);
            // Binding happens in the constructor, so all three fields are set before
            // BindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }
}
