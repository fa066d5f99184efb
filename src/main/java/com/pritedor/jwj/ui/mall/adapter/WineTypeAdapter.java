/*
 * Shows WineTypeEntity items one wine per row; WineCommendAdapter builds one of these for each
 * wine-type row. onCreateViewHolder always inflates item_barn_type. onBindViewHolder stripes the
 * row background, fills text and image from the item, maps the numeric sale type and odor codes to
 * labels, and registers a click that opens GoodDetailsActivity with the product id.
 */
package com.pritedor.jwj.ui.mall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.BaseRecyclerAdapter;
import com.base.lib.image.ImageLoader;
import com.base.lib.util.ActivityNavigator;
import com.base.lib.util.ResourceUtils;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.WineTypeEntity;
import com.pritedor.jwj.ui.mall.GoodDetailsActivity;

public class WineTypeAdapter extends BaseRecyclerAdapter<WineTypeEntity> {

    public WineTypeAdapter(Context context){
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if(holder!=null){
            NewProductViewHoder hoder= (NewProductViewHoder) holder;
            // Odd positions get the background color and even positions the foreground color.
            // Positions 0 and 2 use the foreground color; 1 and 3 use the background color.
            if(position%2!=0){
                hoder.rlvBarnType.setBackgroundColor(ResourceUtils.getColor(context,R.color.theme_background_color));
            }else {
                hoder.rlvBarnType.setBackgroundColor(ResourceUtils.getColor(context,R.color.theme_foreground_color));
            }
            ImageLoader.load(context,getItem(position).getThumbImg(),hoder.ivPic,R.mipmap.bg_default_pic);
            hoder.tvTitle.setText(getItem(position).getProductName());
            // The price is followed by a currency suffix, and the capacity is followed by a line
            // break and a per-bottle suffix.
            hoder.tvPrice.setText(getItem(position).getNewprice()+"元");
            hoder.tvCapacity.setText(getItem(position).getCapacity()+"\n每瓶");
            // Codes 0 and 1 each have their own label, and every other value, negatives included,
            // gets the third label. The odor mapping below follows the same pattern.
            if(getItem(position).getSaleType()==0){
                hoder.tvSellType.setText("酒仓");
            }else if(getItem(position).getSaleType()==1){
                hoder.tvSellType.setText("自营");
            }else {
                hoder.tvSellType.setText("预售");
            }
            if(getItem(position).getOdor()==0){
                hoder.tvOdor.setText("酱香");
            }else if(getItem(position).getOdor()==1){
                hoder.tvOdor.setText("清香");
            }else {
                hoder.tvOdor.setText("浓香");
            }
            // Appending "" makes the year a String, so the CharSequence overload of setText is
            // used whatever type getYear returns.
            hoder.tvLabel.setText(getItem(position).getYear()+"");
            // The listener is set on the adapter again on each bind. It reads clickedPosition, the
            // tapped row, rather than the captured position.
            setOnItemClickListener((itemView, clickedPosition) -> {
                Bundle bundle=new Bundle();
                bundle.putString("id",getItem(clickedPosition).getProductId());
                ActivityNavigator.startActivity(context,GoodDetailsActivity.class,bundle);
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row layout, so viewType is not read.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_barn_type,parent,false);
        return new NewProductViewHoder(view);
    }

    /**
     * Holder for one wine row; ButterKnife fills all nine fields in the constructor.
     */
    class NewProductViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_label)
        TextView tvLabel;
        @Bind(R.id.tv_unit)
        TextView tvUnit;
        @Bind(R.id.tv_sell_type)
        TextView tvSellType;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_odor)
        TextView tvOdor;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_capacity)
        TextView tvCapacity;
        @Bind(R.id.iv_pic)
        ImageView ivPic;
        @Bind(R.id.rlv_barn_type)
        RelativeLayout rlvBarnType;

        public NewProductViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
