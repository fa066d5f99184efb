/*
 * Shows favourited products in a RecyclerView list, with one item_collect row for each
 * CollectEntity held by the base adapter. onCreateViewHolder inflates a row and wraps it in a
 * holder whose fields ButterKnife fills. onBindViewHolder then reads the entity at the position
 * and writes its image, name, favourite count, sale-type badge and price text into those fields.
 */
package com.pritedor.jwj.ui.mine.adapter;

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
import com.pritedor.jwj.data.entity.CollectEntity;

public class CollectAdapter extends BaseRecyclerAdapter<CollectEntity> {

    public CollectAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the row's layout params and
        // leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect, parent, false);
        return new CollectViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (holder != null) {
            // The cast relies on every holder coming from onCreateViewHolder above.
            CollectViewHoder hoder = (CollectViewHoder) holder;
            ImageLoader.loadImage(context,getItem(position).getThumbImg(),hoder.ivWine, R.drawable.bg_default_pic);
            hoder.tvTitle.setText(getItem(position).getProductName());
            hoder.tvDetails.setText(getItem(position).getFavoritesCount() +"人收藏");
            // Sale types 0 and 1 each get their own label and colour, and any other value,
            // negatives included, falls to the third label.
            if(getItem(position).getSaleType() ==0){
                hoder.tvSaleType.setText("仓储");
                hoder.tvSaleType.setBackgroundColor(Color.parseColor("#f48f0e"));
            }else if(getItem(position).getSaleType() ==1){
                hoder.tvSaleType.setText("直购");
                hoder.tvSaleType.setBackgroundColor(Color.parseColor("#222222"));
            }else{
                hoder.tvSaleType.setText("预售");
                hoder.tvSaleType.setBackgroundColor(Color.parseColor("#14a8ba"));
            }

            // The price text follows the buy type: 0 shows the cash price with 元, 1 shows the
            // points, and any other value shows both, so sellScore 200 and newprice 99 print as
            // 200积分99元.
            if(getItem(position).getBuyType() == 0){
                //购买类型：0 现金换取，1 积分兑换
                hoder.tvCredit.setText(getItem(position).getNewprice() +"元");
            }else if(getItem(position).getBuyType() ==1){
                hoder.tvCredit.setText(getItem(position).getSellScore() +"积分");
            }else{
                hoder.tvCredit.setText(getItem(position).getSellScore() +"积分" + getItem(position).getNewprice()+"元");
            }
        }
    }

    class CollectViewHoder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_wine)
        ImageView ivWine;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_details)
        TextView tvDetails;
        @Bind(R.id.tv_sale_type)
        TextView tvSaleType;
        @Bind(R.id.tv_credit)
        TextView tvCredit;

        public CollectViewHoder(View view) {
            super(view);
            // Binding in the constructor sets the five fields before the holder is ever bound to
            // data.
            ButterKnife.bind(this, view);
        }
    }
}
