/*
 * Lists the wines the user holds. Each row shows the image, name, capacity and bottles held, plus
 * the purchase price with last month's change. Both action buttons start an activity with one
 * shared Bundle that carries the whole bean as a Serializable under "transString".
 */
package com.pritedor.jwj.ui.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseRecyclerAdapter;
import com.base.lib.image.ImageLoader;
import com.base.lib.util.ActivityNavigator;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.MineWineListBean;
import com.pritedor.jwj.ui.mine.SellWineActivity;
import com.pritedor.jwj.ui.mine.TakeWineActivity;

/**
 * The wines held in the user's barn; each row takes its wine out or sells it to the platform,
 * handing the wine on as "transString".
 */
public class WineStoreAdapter extends BaseRecyclerAdapter<MineWineListBean> {

    public WineStoreAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WineViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wine_store, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        WineViewHolder h = (WineViewHolder) holder;
        MineWineListBean wine = getItem(position);
        ImageLoader.load(context, wine.getThumbImg(), h.ivWine, R.mipmap.bg_default_pic);
        h.tvName.setText(wine.getProductName());
        // Two spaces separate the parts. For example, capacity 500ml and amount 2 give "500ml
        // 持有2瓶".
        h.tvSpec.setText(wine.getCapacity() + "  持有" + wine.getAmount() + "瓶");
        // monthIncrease gets a % appended and no sign is added, so 3.5 prints as "近一月3.5%". A fall
        // shows only through the value's own minus sign.
        h.tvPrice.setText("收购价" + wine.getRecyclePrice() + "  近一月" + wine.getMonthIncrease() + "%");
        // A new Bundle is built on each bind and shared by both listeners, so both actions receive
        // the wine this row currently shows.
        Bundle b = new Bundle();
        b.putSerializable("transString", wine);
        // Listeners are replaced on every bind, so a recycled row opens the wine it now shows, not
        // the one it showed before.
        h.tvTake.setOnClickListener(v -> ActivityNavigator.start(context, TakeWineActivity.class, b));
        h.tvSell.setOnClickListener(v -> ActivityNavigator.start(context, SellWineActivity.class, b));
    }

    static class WineViewHolder extends RecyclerView.ViewHolder {
        ImageView ivWine;
        TextView tvName;
        TextView tvSpec;
        TextView tvPrice;
        TextView tvTake;
        TextView tvSell;

        WineViewHolder(View itemView) {
            super(itemView);
            ivWine = (ImageView) itemView.findViewById(R.id.iv_wine);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvSpec = (TextView) itemView.findViewById(R.id.tv_spec);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvTake = (TextView) itemView.findViewById(R.id.tv_take);
            tvSell = (TextView) itemView.findViewById(R.id.tv_sell);
        }
    }
}
