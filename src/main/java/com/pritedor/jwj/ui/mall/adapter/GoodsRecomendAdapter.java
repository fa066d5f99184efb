/*
 * Lists recommended `WineTypeEntity` goods using the same row layout as the brand-type list.
 * `onCreateViewHolder` inflates the row into a holder that binds its views. `onBindViewHolder`
 * then fills in the picture, title, yuan-suffixed price and a sale-type label for the item at that
 * position. This adapter sets neither a label background colour nor an item click listener.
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
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.WineTypeEntity;

public class GoodsRecomendAdapter extends BaseRecyclerAdapter<WineTypeEntity> {

    public GoodsRecomendAdapter(Context context) {
        super(context);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            // The cast holds because `onCreateViewHolder` returns only this holder type.
            WinePopularViewHoder hoder = (WinePopularViewHoder) holder;
            ImageLoader.loadImage(context,getItem(position).getThumbImg(),hoder.ivWinePic,R.mipmap.bg_default_pic);
            hoder.tvTitle.setText(getItem(position).getProductName());
            hoder.tvPrice.setText(getItem(position).getNewprice() + "元");
            // saleType 0 and 1 each get their own label; any other value, such as 2, gets the
            // third. Only the text changes, so the label's background stays whatever the layout
            // set.
            if(getItem(position).getSaleType() == 0){
                hoder.tvWineType.setText("仓储");
            }else if (getItem(position).getSaleType() == 1){
                hoder.tvWineType.setText("自营");
            }else{
                hoder.tvWineType.setText("预售");
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // This reuses `item_mall_barn_type`, so the ids bound below must exist in that layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_barn_type, parent, false);
        return new WinePopularViewHoder(view);

    }

     /**
      * This holder is separate from `BarnTypeAdapter`'s holder of the same name. Each is an inner
      * class of its own adapter and has its own binder.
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
