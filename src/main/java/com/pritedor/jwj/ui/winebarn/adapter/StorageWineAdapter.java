/*
 * Lists wine products, one row per WineBarnEntity, each showing a picture, a name, a price with a
 * 元 suffix and a coloured sale-type badge. onCreateViewHolder inflates the row, and
 * StorageWineViewHoder binds its views. onBindViewHolder fills those views from the item at the
 * position and registers the item click handler that opens the product's detail screen.
 */
package com.pritedor.jwj.ui.winebarn.adapter;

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
import com.pritedor.jwj.data.entity.WineBarnEntity;
import com.pritedor.jwj.ui.mall.GoodDetailsActivity;

public class StorageWineAdapter extends BaseRecyclerAdapter<WineBarnEntity> {


    public StorageWineAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_barn_type, parent, false);
        return new StorageWineViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            StorageWineViewHoder storageWineViewHoder = (StorageWineViewHoder) holder;
            ImageLoader.load(context,getItem(position).getThumbImg(),storageWineViewHoder.ivWinePic,R.mipmap.bg_default_pic);
            storageWineViewHoder.tvTitle.setText(getItem(position).getProductName());
            // The price is shown as the raw getNewprice() value followed by 元, with no MoneyFormat
            // applied.
            storageWineViewHoder.tvPrice.setText(getItem(position).getNewprice()+"元");
            // The badge depends on getSaleType: 0 gives 仓储 on #f48f0e, 1 gives 自营 on #222222, and
            // every other value, such as 2, falls through to 预售 on #14a8ba.
            if(getItem(position).getSaleType() == 0){//仓储
                storageWineViewHoder.tvWineType.setText("仓储");
                storageWineViewHoder.tvWineType.setBackgroundColor(Color.parseColor("#f48f0e"));
            }else if(getItem(position).getSaleType() == 1){//自营
                storageWineViewHoder.tvWineType.setText("自营");
                storageWineViewHoder.tvWineType.setBackgroundColor(Color.parseColor("#222222"));
            }else{
                storageWineViewHoder.tvWineType.setText("预售");
                storageWineViewHoder.tvWineType.setBackgroundColor(Color.parseColor("#14a8ba"));
            }
            // The handler reads the item at clickedPosition, the position it is called with,
            // rather than the position captured here. It passes that item's product id under the
            // key "id" to GoodDetailsActivity.
            setOnItemClickListener((v, clickedPosition) -> {
                Bundle bundle = new Bundle();
                bundle.putString("id",getItem(clickedPosition).getProductId());
                ActivityNavigator.startActivity(context, GoodDetailsActivity.class,bundle);
            });
        }
    }


    class StorageWineViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_wine_pic)
        ImageView ivWinePic;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_wine_type)
        TextView tvWineType;

        public StorageWineViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
