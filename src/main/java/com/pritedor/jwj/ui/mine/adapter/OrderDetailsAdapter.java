/*
 * Shows an order's details as a list with two row kinds: an address row for each AddressEntity
 * item and a goods row for every other item. getItemViewType picks 0 or 1 from the item's class,
 * onCreateViewHolder inflates the layout that matches that number, and onBindViewHolder dispatches
 * on the holder's class and casts the item to match. The two view-type fields are the values that
 * tie these three methods together.
 */
package com.pritedor.jwj.ui.mine.adapter;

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
import com.pritedor.jwj.data.entity.AddressEntity;
import com.pritedor.jwj.data.entity.BaseData;
import com.pritedor.jwj.data.entity.OrderGoodsEntity;

public class OrderDetailsAdapter extends BaseRecyclerAdapter<BaseData> {

    /**
     * Must differ from addressViewType, because onCreateViewHolder treats any type other than
     * addressViewType as a goods row.
     */
    private static int goodsViewType = 1;
    private static int addressViewType = 0;

    protected OrderDetailsAdapter() {
        super(null);
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof AddressEntity) {
            return addressViewType;
        }
        return goodsViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof AddressViewHoder) {
            AddressViewHoder viewHoder = (AddressViewHoder) holder;
            AddressEntity entity = (AddressEntity) getItem(position);
            // Joins the four address parts with commas, e.g. province P, city C, district D and
            // detail 12 Road give "P,C,D,12 Road".
            viewHoder.tvAddress.setText(
                    entity.getProvinceName() + "," +
                            entity.getCityName() + "," +
                            entity.getDistrictName() + "," +
                            entity.getDetailAddress()
            );
        } else {
            GoodsViewHoder viewHoder = (GoodsViewHoder) holder;
            // Every item that is not an AddressEntity must be an OrderGoodsEntity, since this cast
            // throws ClassCastException for any other BaseData subclass.
            OrderGoodsEntity entity = (OrderGoodsEntity) getItem(position);
            viewHoder.tvTitle.setText(entity.getName());
            ImageLoader.display(mContext, entity.getImgUrl(), viewHoder.ivWine, R.drawable.bg_default_pic);
            // Puts the capacity label before the number and ml after it, so a capacity of 750
            // shows as the label followed by 750ml.
            viewHoder.tvSpec.setText("容量:" + entity.getCapacity() + "ml");
            // Concatenating with "" turns the count into a String; passing the int straight to
            // setText would make it look the value up as a string resource id.
            viewHoder.tvNum.setText(entity.getBuyNum() + "");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == addressViewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_address_details, parent, false);
            return new AddressViewHoder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_goods_details, parent, false);
            return new GoodsViewHoder(itemView);
        }
    }

    class AddressViewHoder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_mobile)
        TextView tvMobile;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_address)
        TextView tvAddress;

        public AddressViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class GoodsViewHoder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_wine)
        ImageView ivWine;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_spec)
        TextView tvSpec;
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.tv_buy_num)
        TextView tvBuyNum;
        @Bind(R.id.tv_score_type)
        TextView tvScoreType;
        @Bind(R.id.tv_score)
        TextView tvScore;
        @Bind(R.id.tv_express)
        TextView tvExpress;
        @Bind(R.id.tv_order_type)
        TextView tvOrderType;
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.tv_order_no)
        TextView tvOrderNo;
        @Bind(R.id.tv_service)
        TextView tvService;

        public GoodsViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
