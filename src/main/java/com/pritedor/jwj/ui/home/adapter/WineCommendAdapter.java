/*
 * Shows recommended entries as cards with two images each, fixed title pairs for the first four
 * positions, and taps that open a goods detail screen. onCreateViewHolder inflates one layout for
 * every row, and onBindViewHolder loads the main and second images, sets titles by position, and
 * attaches click listeners. A tap passes the entry's transfer value to GoodDetailsActivity as the
 * "id" extra.
 */
package com.pritedor.jwj.ui.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.pritedor.jwj.data.entity.HomeEntity;
import com.pritedor.jwj.ui.mall.GoodDetailsActivity;

public class WineCommendAdapter extends BaseRecyclerAdapter<HomeEntity.HotRecommendListBean> {


    public WineCommendAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            WineRecommendViewHoder viewHoder = (WineRecommendViewHoder) holder;
            // Each image is loaded only when its URL is non-empty; an empty URL means no load call
            // for that view.
            if (!TextUtils.isEmpty(getItem(position).getImgUrl())) {
                ImageLoader.load(context, getItem(position).getImgUrl(), viewHoder.ivPic, R.mipmap.bg_default_pic);
            }
            if (!TextUtils.isEmpty(getItem(position).getSecImgUrl())) {
                ImageLoader.load(context, getItem(position).getSecImgUrl(), viewHoder.ivThumbPic, R.mipmap.bg_default_pic);
            }
            // Titles are hard-coded for positions 0 to 3; for positions 4 and above, the title
            // views are not written here.
            if (position == 0) {
                viewHoder.tvMainTitle.setText("热门•推荐");
                viewHoder.tvSecondTitle.setText("只值得推荐");
            }
            if (position == 1) {
                viewHoder.tvMainTitle.setText("积分商城");
                viewHoder.tvSecondTitle.setText("窖藏老酒");
            }
            if (position == 2) {
                viewHoder.tvMainTitle.setText("平台•自营");
                viewHoder.tvSecondTitle.setText("平台自营优惠多多");
            }
            if (position == 3) {
                viewHoder.tvMainTitle.setText("收藏");
                viewHoder.tvSecondTitle.setText("老酒收藏2.0");
            }
            // The lambda captures position, so a tap reads the item at the position that was
            // bound; each bind replaces the previous listener on the view.
            viewHoder.ivPic.setOnClickListener(view -> {
                // A tap does nothing when the transfer value is empty.
                if (!TextUtils.isEmpty(getItem(position).getTransferUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", getItem(position).getTransferUrl());
                    ActivityNavigator.start(context, GoodDetailsActivity.class, bundle);
                }
            });
            // The thumbnail image uses the second transfer value in the same way.
            viewHoder.ivThumbPic.setOnClickListener(view -> {
                if (!TextUtils.isEmpty(getItem(position).getSecTransferUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", getItem(position).getSecTransferUrl());
                    ActivityNavigator.start(context, GoodDetailsActivity.class, bundle);
                }
            });
        }
    }

    /**
     * viewType is ignored; every holder comes from item_wine_recommend.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wine_recommend, parent, false);
        return new WineRecommendViewHoder(view);
    }

    class WineRecommendViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_main_title)
        TextView tvMainTitle;
        @Bind(R.id.tv_second_title)
        TextView tvSecondTitle;
        @Bind(R.id.iv_pic)
        ImageView ivPic;
        @Bind(R.id.iv_thumb_pic)
        ImageView ivThumbPic;

        public WineRecommendViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
