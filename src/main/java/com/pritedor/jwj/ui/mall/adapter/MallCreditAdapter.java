/*
 * Shows WineTypeEntity products as mall rows, each with an image, the name, value and stock, a
 * price line and a sale-type badge. onCreateViewHolder inflates item_mall_credit into a
 * MallCreditViewHoder, and its constructor binds the views through ButterKnife. onBindViewHolder
 * first runs the base adapter's bind step and then fills those views from getItem(position).
 */
package com.pritedor.jwj.ui.mall.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.WineTypeEntity;

public class MallCreditAdapter extends BaseRecyclerAdapter<WineTypeEntity> {

    public MallCreditAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent with attachToRoot false, so it gets the parent's
        // layout params while RecyclerView attaches the view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_credit, parent, false);
        return new MallCreditViewHoder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            MallCreditViewHoder viewHolder = (MallCreditViewHoder) holder;
            ImageLoader.load(context, getItem(position).getThumbImg(), viewHolder.ivPic, R.mipmap.bg_default_pic);
            viewHolder.tvTitle.setText(getItem(position).getProductName());
            // A unit of 0 counts stock in bottles (瓶), and any other unit counts it in cases (箱).
            // For example, newprice 99 and totalNumber 5 with unit 0 gives 价值:99元   库存:5瓶.
            if (getItem(position).getUnit() == 0) {
                viewHolder.tvDetails.setText("价值:" + getItem(position).getNewprice() + "元   库存:" + getItem(position).getTotalNumber() + "瓶");
            } else {
                viewHolder.tvDetails.setText("价值:" + getItem(position).getNewprice() + "元   库存:" + getItem(position).getTotalNumber() + "箱");
            }
            // buyType picks the price form. 0 is cash only (元), 1 is points only (积分), and any
            // other value shows both, for example 200积分+50元.
            if (getItem(position).getBuyType() == 0) {
                viewHolder.tvCredit.setText(getItem(position).getNewprice() + "元");
            } else if (getItem(position).getBuyType() == 1) {
                viewHolder.tvCredit.setText(getItem(position).getSellScore() + "积分");
            } else {
                viewHolder.tvCredit.setText(getItem(position).getSellScore() + "积分+" + getItem(position).getNewprice() + "元");
            }
            // saleType 0 and 1 each get their own label and background color. Every other value
            // falls through to the presale label 预售.
            if (getItem(position).getSaleType() == 0) {
                viewHolder.tvExchange.setText("仓储");
                viewHolder.tvExchange.setBackgroundColor(Color.parseColor("#f48f0e"));
            } else if (getItem(position).getSaleType() == 1) {
                viewHolder.tvExchange.setText("自营");
                viewHolder.tvExchange.setBackgroundColor(Color.parseColor("#222222"));
            } else {
                viewHolder.tvExchange.setText("预售");
                viewHolder.tvExchange.setBackgroundColor(Color.parseColor("#14a8ba"));
            }
        }
    }

    /**
     * The fields are package-visible so the binder class can assign them directly.
     */
    class MallCreditViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_pic)
        ImageView ivPic;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_details)
        TextView tvDetails;
        @Bind(R.id.tv_exchange)
        TextView tvExchange;
        @Bind(R.id.tv_credit)
        TextView tvCredit;

        public MallCreditViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
