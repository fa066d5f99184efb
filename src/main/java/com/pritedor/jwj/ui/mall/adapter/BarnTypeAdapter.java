/*
 * Feeds a RecyclerView with `WineTypeEntity` rows. `onCreateViewHolder` inflates the row layout
 * and wraps it in a holder whose constructor binds the views. `onBindViewHolder` then fills in the
 * picture, title, price and a sale-type label with its own background colour. Binding also
 * installs the adapter's item click listener, which opens the goods detail screen with the clicked
 * item's product id. Row data comes from the base adapter's `getItem` at the given position.
 */
package com.pritedor.jwj.ui.mall.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class BarnTypeAdapter extends BaseRecyclerAdapter<WineTypeEntity> {

    public BarnTypeAdapter(Context context) {
        super(context);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The base class bind runs first; this class then fills the row.
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            // The cast holds because `onCreateViewHolder` returns only this holder type.
            WinePopularViewHoder hoder = (WinePopularViewHoder) holder;
            // A default picture resource is passed alongside the thumbnail url.
            ImageLoader.loadImage(context,getItem(position).getThumbImg(),hoder.ivWinePic,R.mipmap.bg_default_pic);
            hoder.tvTitle.setText(getItem(position).getProductName());
            // Price gets the yuan suffix; for example, a newprice of 88 is shown as "88元".
            hoder.tvPrice.setText(getItem(position).getNewprice() + "元");
            // saleType 0 and 1 each get their own label and colour. Any other value, such as 2 or
            // -1, falls through to the last label.
            if(getItem(position).getSaleType() == 0){
                hoder.tvWineType.setText("仓储");
                hoder.tvWineType.setBackgroundColor(Color.parseColor("#f48f0e"));

            }else if (getItem(position).getSaleType() == 1){
                hoder.tvWineType.setText("自营");
                hoder.tvWineType.setBackgroundColor(Color.parseColor("#222222"));
            }else{
                hoder.tvWineType.setText("预售");
                hoder.tvWineType.setBackgroundColor(Color.parseColor("#14a8ba"));
            }
            // The listener reads the item at the position passed to the click callback, not the
            // bound position. The same listener is set again on every bind.
            this.setItemClickListener((view, pos) -> {
                Bundle bundle = new Bundle();
                // The detail screen receives the product id under the key "id".
                bundle.putString("id", getItem(pos).getProductId());
                ActivityNavigator.startActivity(context, GoodDetailsActivity.class,bundle);
            });

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // With attachToRoot false, the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_barn_type, parent, false);
        return new WinePopularViewHoder(view);

    }

     /**
      * As an inner (non-static) class, each holder keeps a reference to its adapter. ButterKnife
      * fills the annotated fields from the row view during construction.
      */
     class WinePopularViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_wine_pic)
        ImageView ivWinePic;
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
