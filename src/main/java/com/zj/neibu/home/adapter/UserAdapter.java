/*
 * Inflates layout_user_adapter for each row and fills it from the UserAllInfo at that data index.
 * The photo goes asynchronously through Picasso into the rounded image view, and five text fields
 * are set from the item's getters. Views reach MyHolder through ButterKnife.bind and
 * UserAdapter$MyHolder_ViewBinding, and row clicks are handled by BaseRecyclerViewAdapter.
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
import com.zj.neibu.home.beans.UserAllInfo;
import com.zj.neibu.picasso.PicassoUtil;

/**
 * Rows for UserAllInfo: photo, name, nickname, phone, registration time and address.
 */
public class UserAdapter extends BaseRecyclerViewAdapter<UserAllInfo, UserAdapter.MyHolder> {

    public UserAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_user_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        UserAllInfo info = list.get(position);
        // The URL is a fixed server folder followed by getPhoto(), so a null photo becomes the
        // text "null" and shows PicassoUtil.error. into() cancels any earlier request on the
        // recycled view, so a previous user's photo cannot land in this row.
        Picasso.get().load("http://203.0.113.10:8080/FTP/user/" + info.getPhoto()).tag(tag)
                .placeholder(PicassoUtil.placeholder).error(PicassoUtil.error).into(holder.icon);
        // A getter that returns null shows as empty text, because TextView treats null as an empty
        // string.
        holder.tv_name.setText(info.getName());//用户名
        holder.tv_content.setText(info.getNickname());//昵称
        holder.tv_phone.setText(info.getPhone());//手机号
        holder.tv_sj.setText(info.getCreatedate());//注册时间
        holder.tv_site.setText(info.getAddress());//地址
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        RoundedImageView icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_sj)
        TextView tv_sj;
        @BindView(R.id.tv_site)
        TextView tv_site;

        public MyHolder(View view) {
            super(view);
            // Binding happens in the constructor, so all six fields are set before BindViewHolder
            // reads them.
            ButterKnife.bind(this, view);
        }
    }
}
