/*
 * Builds the order confirmation list from a mixed list of `BaseData`: an address row, one row per
 * goods entry, and a payment summary row for any other item. Binding the payment row walks all
 * goods entries and sums the price, pre-sale deposit and score into adapter fields, then fills the
 * layout for the last entry's sale type. It then posts one shared `PriceInfo` through EventBus.
 * The goods rows change buy counts in place and call `notifyDataSetChanged`, and `setFreight` does
 * the same. Both rebind the payment row, which recomputes the totals and posts them again.
 */
package com.pritedor.jwj.ui.mall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.BaseRecyclerAdapter;
import com.base.lib.image.ImageLoader;
import com.base.lib.util.ActivityNavigator;
import com.base.lib.util.DateFormatter;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.info.PriceInfo;
import com.pritedor.jwj.data.entity.AddressEntity;
import com.pritedor.jwj.data.entity.BaseData;
import com.pritedor.jwj.data.entity.OrderGoodsEntity;
import com.pritedor.jwj.ui.base.WebViewActivity;
import com.pritedor.jwj.util.MoneyFormat;

import org.greenrobot.eventbus.EventBus;

public class MakeOrderAdapter extends BaseRecyclerAdapter<BaseData> {

    /**
     * There is no initializer, so the value is 0. Together with 1 and 2 these ids link
     * `getItemViewType` to `onCreateViewHolder`.
     */
    private static int ITEM_TYPE_ADDRESS;
    private static int ITEM_TYPE_GOODS = 1;
    private static int ITEM_TYPE_PAYMENT = 2;
    /**
     * The freight is charged only for goods bought below their standard quantity.
     */
    private double freight;
    private String remark;
    private int saleType;
    private int buyType;
    private String presellEndTime;
    private int buyNum;
    private int notAgreed = 0;
    /**
     * This single instance is filled and reposted on every update, so subscribers get the same
     * object each time.
     */
    PriceInfo orderEvent = new PriceInfo();
    /**
     * These totals are recomputed on each payment bind. The toggle and remark listeners read them
     * later, when they post.
     */
    private double totalPrice;
    private double fullPrice;
    private int totalScore;

    public MakeOrderAdapter(Context context) {
        super(context);
    }

    /**
     * The full rebind lets the payment row pick up the new freight and repost the total.
     */
    public void setFreight(double freight) {
        this.freight = freight;
        notifyDataSetChanged();
    }


    /**
     * An `AddressEntity` maps to 0 and an `OrderGoodsEntity` to 1. Anything else falls to 2, the
     * payment row.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof AddressEntity) return ITEM_TYPE_ADDRESS;
        else if (getItem(position) instanceof OrderGoodsEntity) return ITEM_TYPE_GOODS;
        else return ITEM_TYPE_PAYMENT;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof AddressViewHoder) {
            AddressViewHoder hoder = (AddressViewHoder) holder;
            AddressEntity addressEntity = (AddressEntity) getItem(position);
            // Type 1 shows the filled address block. Any other type shows only the prompt to
            // select an address.
            if (addressEntity.getType() == 1) {
                hoder.tvSelectAddress.setVisibility(View.GONE);
                hoder.rlAddress.setVisibility(View.VISIBLE);
                hoder.tvName.setText(addressEntity.getName());
                hoder.tvMobile.setText(addressEntity.getMobile());
                if (!TextUtils.isEmpty(addressEntity.getDetailAddress())) {
                    hoder.tvAddress.setVisibility(View.VISIBLE);
                    // Joins province, city, district and detail address with commas. This happens
                    // only when the detail address is non-empty; otherwise the line is hidden.
                    hoder.tvAddress.setText(addressEntity.getProvinceName() + "," + addressEntity.getCityName() + "," + addressEntity.getDistrictName() + "," + addressEntity.getDetailAddress());
                } else {
                    hoder.tvAddress.setVisibility(View.GONE);
                }
            } else {
                hoder.tvSelectAddress.setVisibility(View.VISIBLE);
                hoder.rlAddress.setVisibility(View.GONE);
            }

        } else if (holder instanceof PaymentViewHoder) {
            PaymentViewHoder hoder = (PaymentViewHoder) holder;
            // The totals are fields, so they are zeroed before summing. Without this, each rebind
            // would add onto the previous sum.
            totalPrice = 0;
            fullPrice = 0;
            totalScore = 0;
            double webFreight = 0;
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i) instanceof OrderGoodsEntity) {
                    OrderGoodsEntity orderGoodsEntity = (OrderGoodsEntity) getItem(i);
                    // no freight once the buy count reaches the goods' standard quantity
                    if (orderGoodsEntity.getBuyNum() >= orderGoodsEntity.getStandard()){
                        // This is overwritten for each goods entry, so only the last entry
                        // decides. For example, with a buy count of 3 and a standard of 6 the
                        // freight applies, while a buy count of 6 gives 0.
                        webFreight = 0;
                    } else webFreight = freight;
                    // After the loop these fields hold the last goods entry's values. They pick
                    // the layout below and the count shown in the deposit text.
                    saleType = orderGoodsEntity.getSaleType();
                    buyType = orderGoodsEntity.getBuyType();
                    buyNum = orderGoodsEntity.getBuyNum();
                    if (saleType == 2) {
                        // Count 1 means the pre-sale agreement is not yet accepted; a rebind keeps
                        // what the toggle shows, which starts unticked.
                        notAgreed = hoder.tbAgree.isChecked() ? 0 : 1;
                        // A null end time leaves any earlier value in place.
                        if (orderGoodsEntity.getPrsellEndTime() != null)
                            presellEndTime = orderGoodsEntity.getPrsellEndTime();
                        // The values are parsed from their string form, so a non-numeric value
                        // throws `NumberFormatException`. Example: a price of 100, a pre-sale
                        // price of 20 and a count of 3 give a full price of 300 and a deposit
                        // total of 60.
                        double preSellprice = Double.parseDouble(orderGoodsEntity.getPresellPrice() + "") * buyNum;
                        double goodsFullPrice = Double.parseDouble(orderGoodsEntity.getPrice() + "") * buyNum;
                        fullPrice += goodsFullPrice;
                        totalPrice += preSellprice;
                        // Ticking or unticking the toggle posts the current deposit total with the
                        // new agreement state.
                        hoder.tbAgree.setOnClickListener(view -> {
                            notAgreed = hoder.tbAgree.isChecked() ? 0 : 1;
                            orderEvent.price = totalPrice;
                            orderEvent.remark = remark;
                            orderEvent.notAgreed = notAgreed;
                            EventBus.getDefault().post(orderEvent);
                        });
                    } else {
                        double price = Double.parseDouble(orderGoodsEntity.getPrice() + "") * buyNum;
                        // Buy type 2 sums the sell score and any other type sums the give score,
                        // each multiplied by the count. For example, a score of 50 at a count of 2
                        // adds 100.
                        int score = Integer.parseInt(buyType == 2 ? (orderGoodsEntity.getSellScore()) + "" : orderGoodsEntity.getGiveScore() + "") * buyNum;
                        totalScore += score;
                        totalPrice += price;
                    }

                }

            }
            // Sale type 2 shows the pre-sale block and sale type 0 shows the order block without
            // freight. Any other type shows the order block with freight added.
            if (saleType == 2) {
                hoder.llPresellOrder.setVisibility(View.VISIBLE);
                hoder.tvPresellEnd.setText(DateFormatter.format(presellEndTime) + "开始支付尾款");
                hoder.tvExpress.setText("￥" + MoneyFormat.format(webFreight));
                // The tail is the full price minus the deposit. For example, 300 - 60 shows 240.
                hoder.tvTailPrice.setText("￥" + MoneyFormat.format(fullPrice - totalPrice));
                hoder.tvDeposit.setText("共" + buyNum + "商品       定金需付款:    ￥" + MoneyFormat.format(totalPrice));
            } else if (saleType == 0) {
                hoder.llOrder.setVisibility(View.VISIBLE);
                hoder.tvPrice.setText("￥" + MoneyFormat.format(totalPrice));
                hoder.tvSumPrice.setText("￥" + MoneyFormat.format(totalPrice));
                // For sale type 0 the sum equals the goods total and the freight is shown as zero.
                hoder.tvFreight.setText("￥0.00");
                hoder.tvScoreType.setText(buyType == 2 ? "消耗积分" : "赠送积分");
                hoder.tvScore.setText(totalScore + "");
            } else {
                hoder.llOrder.setVisibility(View.VISIBLE);
                hoder.tvPrice.setText("￥" + MoneyFormat.format(totalPrice));
                // The freight is added after the goods price is shown, so the price line excludes
                // it and the sum line includes it. For example, goods at 50 with freight 10 show
                // 50 and 60, and 60 is posted.
                totalPrice += webFreight;
                hoder.tvSumPrice.setText("￥" + MoneyFormat.format(totalPrice));
                hoder.tvFreight.setText("￥" + MoneyFormat.format(webFreight));
                hoder.tvScoreType.setText(buyType == 2 ? "消耗积分" : "赠送积分");
                hoder.tvScore.setText(totalScore + "");
            }
            hoder.etRemark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Keeps the latest remark in a field so that later posts, including those from
                    // binding and from the toggle, carry it.
                    remark = editable.toString();
                    orderEvent.price = totalPrice;
                    orderEvent.remark = remark;
                    orderEvent.notAgreed = notAgreed;
                    EventBus.getDefault().post(orderEvent);
                }
            });
            // Posting at the end of binding sends the freshly computed total every time the row is
            // rebound.
            orderEvent.price = totalPrice;
            orderEvent.remark = remark;
            orderEvent.notAgreed = notAgreed;
            EventBus.getDefault().post(orderEvent);
            // Opens the web view with a title and the fixed agreement page address in the bundle.
            hoder.tvSellRules.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("title", "预售协议");
                bundle.putString("transString", "http://shop.example/app/contract/dist/index.html#/bookingmessage");
                ActivityNavigator.startActivity(context, WebViewActivity.class, bundle);
            });

        } else {
            GoodsViewHoder hoder = (GoodsViewHoder) holder;
            OrderGoodsEntity orderGoodsEntity = (OrderGoodsEntity) getItem(position);
            hoder.tvTitle.setText(orderGoodsEntity.getName());
            ImageLoader.load(context, orderGoodsEntity.getImgUrl(), hoder.ivWine, R.mipmap.bg_default_pic);
            hoder.tvSpec.setText("容量:" + orderGoodsEntity.getCapacity());
            hoder.tvCalculate.setText(orderGoodsEntity.getBuyNum() + "");
            // Lowers the entry's buy count in place, down to 1 at the least. At 1 it shows a toast
            // instead. The rebind always follows, so the payment totals are recomputed.
            hoder.tvMinus.setOnClickListener(view -> {
            int buyNum = orderGoodsEntity.getBuyNum();
            if (buyNum > 1) {
                buyNum--;
                orderGoodsEntity.setBuyNum(buyNum);
                hoder.tvCalculate.setText(buyNum + "");
            } else {
                ToastUtil.show(App.getContext(), "商品数目不能小于1");
            }
            notifyDataSetChanged();
        });
            // Raises the count until it reaches the entry's total number. At that point it shows
            // an out-of-stock toast and leaves the count unchanged.
            hoder.tvPlus.setOnClickListener(view -> {
                int buyNum = orderGoodsEntity.getBuyNum();
                if (buyNum >= orderGoodsEntity.getTotalNum()){
                    ToastUtil.show(context,"库存不足");
                }else {
                    buyNum++;
                    orderGoodsEntity.setBuyNum(buyNum);
                    hoder.tvCalculate.setText(buyNum + "");
                }
                notifyDataSetChanged();

            });
        }
    }

    /**
     * The view type picks the layout: 0 inflates the address layout and 2 the payment layout. Any
     * other value, such as 1 for goods, inflates the goods layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == ITEM_TYPE_ADDRESS) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_order_address_details, parent, false);
            return new AddressViewHoder(itemView);
        } else if (viewType == ITEM_TYPE_PAYMENT) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_order_payment_details, parent, false);
            return new PaymentViewHoder(itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_order_goods_details, parent, false);
            return new GoodsViewHoder(itemView);
        }
    }


    /**
     * Its fields are filled by the generated binder when the constructor calls `ButterKnife.bind`.
     */
    class AddressViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_select_address)
        TextView tvSelectAddress;
        @Bind(R.id.tv_mobile)
        TextView tvMobile;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.rl_address)
        RelativeLayout rlAddress;

        public AddressViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * This holder has both the normal and the pre-sale blocks. Binding makes one of them visible
     * depending on the sale type.
     */
    class PaymentViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_sell_rules)
        TextView tvSellRules;
        @Bind(R.id.tv_score_type)
        TextView tvScoreType;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_score)
        TextView tvScore;
        @Bind(R.id.tv_freight)
        TextView tvFreight;
        @Bind(R.id.tv_sum_price)
        TextView tvSumPrice;
        @Bind(R.id.et_remark)
        EditText etRemark;
        @Bind(R.id.ll_order)
        LinearLayout llOrder;
        @Bind(R.id.tv_presell_end)
        TextView tvPresellEnd;
        @Bind(R.id.tb_agree)
        ToggleButton tbAgree;
        @Bind(R.id.tv_deposit)
        TextView tvDeposit;
        @Bind(R.id.ll_presell_order)
        LinearLayout llPresellOrder;
        @Bind(R.id.tv_tail_price)
        TextView tvTailPrice;
        @Bind(R.id.tv_express)
        TextView tvExpress;

        public PaymentViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * This holder shows one goods entry, with minus and plus controls that edit that entry's buy
     * count.
     */
    class GoodsViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_wine)
        ImageView ivWine;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_spec)
        TextView tvSpec;
        @Bind(R.id.tv_minus)
        TextView tvMinus;
        @Bind(R.id.tv_calculate)
        TextView tvCalculate;
        @Bind(R.id.tv_plus)
        TextView tvPlus;

        public GoodsViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
