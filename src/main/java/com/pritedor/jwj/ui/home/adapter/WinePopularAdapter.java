/*
 * Lists popular goods with one layout per row, showing each product's thumbnail, name, price with
 * a 元 suffix and a colored sale-type tag. Binding reads every field from the item at the bound
 * position through getItem.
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
import com.pritedor.jwj.data.entity.PopularGoodsEntity;

public class WinePopularAdapter extends BaseRecyclerAdapter<PopularGoodsEntity> {

    public WinePopularAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            WinePopularViewHoder viewHoder = (WinePopularViewHoder) holder;
            ImageLoader.load(context, getItem(position).getThumbImg(), viewHoder.ivWine, R.mipmap.bg_default_pic);
            viewHoder.tvTitle.setText(getItem(position).getProductName());
            // The price becomes text by string concatenation, so a value of 12.5 appears as 12.5元.
            viewHoder.tvPrice.setText(getItem(position).getNewPrice() + "元");
            // saleType picks the tag text and background: 0 and 1 get their own label and color,
            // and every other value, negatives included, falls to the third label.
            if (getItem(position).getSaleType() == 0) {
                viewHoder.tvWineType.setText("仓储");
                // Color.parseColor reads these #RRGGBB strings; each branch sets both text and
                // color, so a reused row never keeps the previous item's tag.
                viewHoder.tvWineType.setBackgroundColor(Color.parseColor("#f48f0e"));
            } else if (getItem(position).getSaleType() == 1) {
                viewHoder.tvWineType.setText("自营");
                viewHoder.tvWineType.setBackgroundColor(Color.parseColor("#222222"));
            } else {
                viewHoder.tvWineType.setText("预售");
                viewHoder.tvWineType.setBackgroundColor(Color.parseColor("#14a8ba"));
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wine_popular, parent, false);
        return new WinePopularViewHoder(view);
    }

    class WinePopularViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_wine)
        ImageView ivWine;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_wine_type)
        TextView tvWineType;

        public WinePopularViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
