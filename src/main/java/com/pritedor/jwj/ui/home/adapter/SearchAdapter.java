/*
 * Shows search results, one WineTypeEntity per row in a single layout. onCreateViewHolder always
 * inflates item_search, and onBindViewHolder loads the thumbnail, then fills the name, a
 * sales-and-stock line, a sale-type badge and a price text from the item at that position.
 */
package com.pritedor.jwj.ui.home.adapter;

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

public class SearchAdapter extends BaseRecyclerAdapter<WineTypeEntity> {
    public SearchAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        super.onBindViewHolder(holder, i);
        // Returns early on a null holder, after the base class bind has already run.
        if (holder == null) {
            return;
        }
        MallCreditViewHoder hoder = (MallCreditViewHoder) holder;
        ImageLoader.loadImage(context, getItem(i).getThumbImg(), hoder.ivPic, R.mipmap.bg_default_pic);
        hoder.tvTitle.setText(getItem(i).getProductName());
        // For example, 30 sold with 12 in stock reads 销售量:30   库存:12瓶.
        hoder.tvDetails.setText("销售量:" + getItem(i).getSalesQuantity() + "   库存:" + getItem(i).getTotalNumber() + "瓶");
        //销售类型 0仓储 1自营 2预售
        if (getItem(i).getSaleType() == 0) {
            hoder.tvSaleType.setText("仓储");
            hoder.tvSaleType.setBackgroundColor(Color.parseColor("#f48f0e"));
        } else if (getItem(i).getSaleType() == 1) {
            hoder.tvSaleType.setText("自营");
            hoder.tvSaleType.setBackgroundColor(Color.parseColor("#222222"));
        } else {
            hoder.tvSaleType.setText("预售");
            hoder.tvSaleType.setBackgroundColor(Color.parseColor("#14a8ba"));
        }
        //购买类型 0现金购买 1积分购买 2积分+现金
        if (getItem(i).getBuyType() == 0) {
            hoder.tvCredit.setText(getItem(i).getNewprice() + "元");
        } else if (getItem(i).getBuyType() == 1) {
            hoder.tvCredit.setText(getItem(i).getSellScore() + "积分");
        } else {
            hoder.tvCredit.setText(getItem(i).getSellScore() + "积分" + getItem(i).getNewprice() + "元");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search, viewGroup, false);
        return new MallCreditViewHoder(view);
    }

    /**
     * ButterKnife fills the five fields through SearchAdapter$MallCreditViewHoder$$ViewBinder
     * during the constructor.
     */
    class MallCreditViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_pic)
        ImageView ivPic;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_details)
        TextView tvDetails;
        @Bind(R.id.tv_sale_type)
        TextView tvSaleType;
        @Bind(R.id.tv_credit)
        TextView tvCredit;

        public MallCreditViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
