/*
 * Lists purchase records in a RecyclerView. Each row is inflated from the buy-record layout and
 * has its views bound in the holder constructor. `onBindViewHolder` then shows the buyer's avatar,
 * username, quantity bought and purchase date for the `BuyRecordEntity` at that position. Unlike
 * the wine list adapter, this adapter sets no item click listener.
 */
package com.pritedor.jwj.ui.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.BaseRecyclerAdapter;
import com.base.lib.image.ImageLoader;
import com.base.lib.util.DateFormatter;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.BuyRecordEntity;

public class BuyRecordAdapter extends BaseRecyclerAdapter<BuyRecordEntity> {

    public BuyRecordAdapter(Context context) {
        super(context);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            // The cast holds because `onCreateViewHolder` returns only this holder type.
            BuyRecordViewHoder hoder = (BuyRecordViewHoder) holder;
            // Avatars go through `loadAvatar` rather than `loadImage`, with the default avatar
            // resource passed alongside the header image url.
            ImageLoader.loadAvatar(context,getItem(position).getHeaderImg(),hoder.ivAvator,R.mipmap.bg_default_avator);
            hoder.tvNickname.setText(getItem(position).getUsername());
            // The quantity is wrapped in a purchase phrase with a bottle unit; for example, 3
            // gives "购买3瓶".
            hoder.tvBuyNo.setText("购买"+ getItem(position).getBuyQuantity()+"瓶");
            // Only the date part of createTime is shown, ordered year-month-day.
            hoder.tvDate.setText(DateFormatter.format(getItem(position).getCreateTime(),"yyyy-MM-dd"));

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_record, parent, false);
        return new BuyRecordViewHoder(view);

    }

     /**
      * Each field must match an id in `item_buy_record`, or binding fails when the holder is
      * constructed.
      */
     class BuyRecordViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avator)
        ImageView ivAvator;
        @Bind(R.id.tv_nickname)
        TextView tvNickname;
        @Bind(R.id.tv_buy_no)
        TextView tvBuyNo;
        @Bind(R.id.tv_date)
        TextView tvDate;

        public BuyRecordViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
