/*
 * Shows each CollectDataBean as a thumbnail in a recycler list. onCreateViewHolder inflates
 * item_wine_pic into a WinePicViewHoder, whose ivWinePic field ButterKnife fills. onBindViewHolder
 * passes the item's thumbnail URL and that image view to ImageLoader, with bg_default_pic as the
 * default image.
 */
package com.pritedor.jwj.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.BaseRecyclerAdapter;
import com.base.lib.image.ImageLoader;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.MineEntity;

public class CollectPicAdapter extends BaseRecyclerAdapter<MineEntity.CollectDataBean> {
    public CollectPicAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wine_pic, parent, false);
        return new WinePicViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base adapter's binding runs before the thumbnail load for the item that getItem
        // returns at this position.
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            WinePicViewHoder hoder = (WinePicViewHoder) holder;
            ImageLoader.load(context, getItem(position).getThumbImg(), hoder.ivWinePic, R.drawable.bg_default_pic);
        }
    }

    class WinePicViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_wine_pic)
        ImageView ivWinePic;

        public WinePicViewHoder(View itemView) {
            super(itemView);
            // Binding in the constructor means ivWinePic is set before the holder is first bound
            // to a position.
            ButterKnife.bind(this, itemView);
        }
    }

}
