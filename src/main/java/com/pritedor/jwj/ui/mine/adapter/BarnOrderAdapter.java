/*
 * Shows orders, one row per BarnOrderEntity, and routes each row's buttons to payment,
 * cancellation or product details. onBindViewHolder fills the texts and image, then sets the state
 * label and button visibility from the order status. It then attaches click handlers that use the
 * status and position captured at bind time. The right button builds a MakeOrderEntity and opens
 * PayActivity unless the payment deadline has passed, the left button passes cancellation to
 * OnCancelOrderListener, and tapping the image opens GoodDetailsActivity.
 */
package com.pritedor.jwj.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.lib.image.ImageLoader;
import com.base.lib.util.ActivityNavigator;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.BarnOrderEntity;
import com.pritedor.jwj.data.entity.MakeOrderEntity;
import com.pritedor.jwj.ui.mall.GoodDetailsActivity;
import com.pritedor.jwj.ui.mall.PayActivity;
import com.base.BaseRecyclerAdapter;

import java.util.Date;

public class BarnOrderAdapter extends BaseRecyclerAdapter<BarnOrderEntity> {
    /**
     * Receives cancel taps; setCancelListener must have been called before the left button of a
     * status-0 row is tapped.
     */
    private OnCancelOrderListener cancelListener;

    public void setCancelListener(OnCancelOrderListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public BarnOrderAdapter(Context context) {
        super(context);
    }

    /**
     * Both spans run from start to the end of the string. With start 4, "合计: ￥12.5元" is scaled
     * 1.2 and tinted from "￥" onward.
     */
    public void highlightText(String text, int start, String color, float proportion, TextView textView) {
        SpannableString spanText = new SpannableString(text);
        spanText.setSpan(new RelativeSizeSpan(proportion), start, text.length(), 0);
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, text.length(), 0);
        textView.setText(spanText);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder == null) return;
        MineOrderViewHoder hoder = (MineOrderViewHoder) holder;
        hoder.tvOrderNum.setText("订单编号:  " + getItem(position).getOrderNumber());
        ImageLoader.loadImage(context, getItem(position).getThumbImg(), hoder.ivWine, R.drawable.bg_default_pic);
        hoder.tvName.setText(getItem(position).getProductName());
        hoder.tvNum.setText("x" + getItem(position).getBuyQuantity());
        highlightText("合计: ￥" + getItem(position).getOrderAmount() + "元", 4, "#c0a682", 1.2f, hoder.tvTotalAmount);
        hoder.tvSpec.setText("容量:" + getItem(position).getCapacity());
        // The status is read once here and captured by the click lambdas below, so a tap acts on
        // the status the row was bound with.
        int orderStatus = getItem(position).getOrderStatus();
        // Holders are reused across rows, so the state text and both buttons are reset first.
        hoder.tvState.setText("");
        hoder.tvRight.setVisibility(View.GONE);
        hoder.tvLeft.setVisibility(View.GONE);
        // Status 0 shows the pay and cancel buttons. Statuses 2 and 7 only set the state text, and
        // 6 and any other status show no state text.
        if (orderStatus == 0) {
            hoder.tvState.setText("待支付");
            hoder.tvRight.setVisibility(View.VISIBLE);
            hoder.tvLeft.setVisibility(View.VISIBLE);
            hoder.tvRight.setText("立即付款");
            hoder.tvLeft.setText("取消订单");
        } else if (orderStatus == 2) {
            hoder.tvState.setText("待入仓");
        } else if (orderStatus == 6) {
            // status 6 shows no state text
        } else if (orderStatus == 7) {
            hoder.tvState.setText("已入仓");
        }
        // Only status 0 leads anywhere from this button: it goes to payment.
        hoder.tvRight.setOnClickListener(v -> {
            // The expiry check below compares against the time of the tap.
            Date date = new Date();
            if (orderStatus == 0) {
                // The entity copies the product, deadline, amount, sale type and order ids before
                // the expiry check, so an expired order builds the entity but never sends it.
                MakeOrderEntity entity = new MakeOrderEntity();
                entity.setProductId(getItem(position).getProductId());
                // Appending "" turns the numeric overdue time into its decimal string, so 5000
                // becomes "5000".
                entity.setOverdueTime(getItem(position).getOverdueTime() + "");
                entity.setOrderAmount(getItem(position).getOrderAmount());
                entity.setSaleType(getItem(position).getSaleType());
                entity.setOrderId(getItem(position).getOrderId());
                entity.setOrderNumber(getItem(position).getOrderNumber());
                // getOverdueTime is compared with Date.getTime, which is milliseconds since the
                // epoch. With an overdue time of 5000 and a tap at 6000, the toast shows and no
                // activity opens.
                if (date.getTime() > getItem(position).getOverdueTime()) {
                    ToastUtil.show(context, "支付时间已过期");
                    return;
                }
                // The order type comes from the sale type. Sale type 0 maps to 5 and 1 maps to 4.
                // Any other sale type maps to 3 when presaleStage equals "1", and to 2 otherwise.
                if (getItem(position).getSaleType() == 0) {
                    entity.setOrderType(5);
                } else if (getItem(position).getSaleType() == 1) {
                    entity.setOrderType(4);
                } else {
                    // TextUtils.equals treats a null presaleStage as unequal to "1", so a null
                    // stage picks order type 2.
                    boolean isFlash = !TextUtils.equals(getItem(position).getPresaleStage(), "1");
                    if (isFlash) {
                        entity.setOrderType(2);
                    } else
                        entity.setOrderType(3);
                }
                Bundle bundle = new Bundle();
                // PayActivity receives the entity under the key "order", which requires
                // MakeOrderEntity to be Serializable.
                bundle.putSerializable("order", entity);
                ActivityNavigator.startActivity(context, PayActivity.class, bundle);
            } else if (orderStatus == 2) {
            }
        });
        hoder.tvLeft.setOnClickListener(v -> {
            if (orderStatus == 0) {
                // The listener gets the order id and sale type, and this adapter itself changes no
                // data.
                cancelListener.cancelOrder(getItem(position).getOrderId(), getItem(position).getSaleType());
            } else if (orderStatus == 2) {
            }
        });
        hoder.ivWine.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The product id is passed to GoodDetailsActivity under the key "id".
            bundle.putString("id", getItem(position).getProductId());
            ActivityNavigator.startActivity(context, GoodDetailsActivity.class, bundle);
        });
    }

    /**
     * Every position uses the item_mine_order layout, since this adapter defines no header type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mine_order, parent, false);
        return new MineOrderViewHoder(v);
    }

    class MineOrderViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.tv_order_num)
        TextView tvOrderNum;
        @Bind(R.id.iv_wine)
        ImageView ivWine;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_spec)
        TextView tvSpec;
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.tv_total_amount)
        TextView tvTotalAmount;
        @Bind(R.id.tv_right)
        TextView tvRight;
        @Bind(R.id.tv_left)
        TextView tvLeft;

        public MineOrderViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the owner of the list to cancel an order, given its id and sale type.
     */
    public interface OnCancelOrderListener {
        void cancelOrder(String orderId, int saleType);
    }
}
