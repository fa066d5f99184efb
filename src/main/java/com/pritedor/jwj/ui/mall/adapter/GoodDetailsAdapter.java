/*
 * Shows a product's pictures in a RecyclerView, one `ImgsBean` per row. `onCreateViewHolder`
 * inflates the row, and the holder binds its only ImageView. `onBindViewHolder` loads the bean's
 * url into that view, with a default picture resource.
 */
package com.pritedor.jwj.ui.mall.adapter;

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
import com.pritedor.jwj.data.entity.GoodDetailsEntity;

public class GoodDetailsAdapter extends BaseRecyclerAdapter<GoodDetailsEntity.ImgsBean> {

    public GoodDetailsAdapter(Context context) {
        super(context);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            GoodDetailsViewHoder hoder = (GoodDetailsViewHoder) holder;
            // Every bind loads the url again, so a recycled row shows the picture for its new
            // position.
            ImageLoader.loadImage(context,getItem(position).getUrl(),hoder.ivGood,R.mipmap.bg_default_pic);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // With attachToRoot false, the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_details, parent, false);
        return new GoodDetailsViewHoder(view);

    }

     /**
      * The layout's `iv_good` id must exist, or construction fails in `ButterKnife.bind`.
      */
     class GoodDetailsViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_good)
        ImageView ivGood;

        public GoodDetailsViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
