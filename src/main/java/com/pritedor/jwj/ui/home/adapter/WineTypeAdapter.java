/*
 * Shows wine categories as rows that each pair a title with an image, using a single item layout.
 * onCreateViewHolder inflates it into a holder whose views ButterKnife fills, and onBindViewHolder
 * copies the title and image URL of the item at that position into them.
 */
package com.pritedor.jwj.ui.home.adapter;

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
import com.pritedor.jwj.data.entity.HomeEntity;

public class WineTypeAdapter extends BaseRecyclerAdapter<HomeEntity.WinelListBean> {


    public WineTypeAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Every holder is cast to WineTypeViewHoder, which holds because onCreateViewHolder only
        // builds that type.
        if (holder != null) {
            WineTypeViewHoder viewHoder = (WineTypeViewHoder) holder;
            viewHoder.tvWineType.setText(getItem(position).getTitle());
            // Unlike the recommendation adapter, the URL is passed to ImageLoader with no empty
            // check.
            ImageLoader.load(context, getItem(position).getImgUrl(), viewHoder.ivWineType, R.mipmap.bg_default_pic);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses item_wine_type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wine_type, parent, false);

        return new WineTypeViewHoder(view);
    }

    class WineTypeViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_wine_type)
        TextView tvWineType;
        @Bind(R.id.iv_wine_type)
        ImageView ivWineType;

        public WineTypeViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
