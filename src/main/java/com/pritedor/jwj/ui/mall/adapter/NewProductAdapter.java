/*
 * Shows WineTypeEntity products as new-product tiles with an image, the price in 元 and the name,
 * and opens a detail screen when one is tapped. onCreateViewHolder inflates item_new_product into
 * a NewProductViewHoder that ButterKnife binds. onBindViewHolder fills the holder from
 * getItem(position) and registers the click handler.
 */
package com.pritedor.jwj.ui.mall.adapter;

import android.content.Context;
import android.os.Bundle;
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
import com.base.lib.util.ActivityNavigator;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.WineTypeEntity;
import com.pritedor.jwj.ui.mall.GoodDetailsActivity;

public class NewProductAdapter extends BaseRecyclerAdapter<WineTypeEntity> {
    public NewProductAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_product, parent, false);
        return new NewProductViewHoder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            NewProductViewHoder viewHolder = (NewProductViewHoder) holder;
            ImageLoader.load(context, getItem(position).getThumbImg(), viewHolder.ivPic, R.mipmap.bg_default_pic);
            viewHolder.tvPrice.setText(getItem(position).getNewprice() + "元");
            viewHolder.tvTitle.setText(getItem(position).getProductName());
            // The handler is set on the adapter, not on the holder, so each bind replaces the
            // previous one. It looks up the product by the clickedPosition passed to the callback,
            // not by the bound position.
            setOnItemClickListener((view, clickedPosition) -> {
                Bundle bundle = new Bundle();
                // GoodDetailsActivity gets the product id in the bundle under the key "id".
                bundle.putString("id", getItem(clickedPosition).getProductId());
                ActivityNavigator.startActivity(context, GoodDetailsActivity.class, bundle);
            });
        }
    }

    class NewProductViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_pic)
        ImageView ivPic;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_price)
        TextView tvPrice;

        /**
         * ButterKnife.bind assigns ivPic, tvTitle and tvPrice before onBindViewHolder reads them.
         */
        public NewProductViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
