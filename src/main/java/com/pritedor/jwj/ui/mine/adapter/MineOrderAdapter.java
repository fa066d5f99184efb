/*
 * Fills RecyclerView rows for the user's orders. Each bind writes the order's fixed details, then
 * resets what the branches change, because holders are reused. It picks the sale-type badge and
 * total by sale type, and for presale also by payment stage and by quantity against the standard.
 * It picks the state label and up to two buttons by order status. The click handlers capture that
 * status: an unpaid order's pay button checks deadlines and opens PayActivity, while logistics and
 * image taps open their screens. Other actions go, with order id and sale type, to the
 * OnOrderActionListener from setListener, which must be set first because it is called without a
 * null check.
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

import com.base.BaseRecyclerAdapter;
import com.base.lib.image.ImageLoader;
import com.base.lib.util.ActivityNavigator;
import com.base.lib.util.DateFormatter;
import com.base.lib.util.ResourceUtils;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.MakeOrderEntity;
import com.pritedor.jwj.data.entity.MineOrderEntity;
import com.pritedor.jwj.ui.mall.GoodDetailsActivity;
import com.pritedor.jwj.ui.mall.PayActivity;
import com.pritedor.jwj.ui.mine.LogisticsActivity;
import com.pritedor.jwj.util.MoneyFormat;

import java.util.Date;

public class MineOrderAdapter extends BaseRecyclerAdapter<MineOrderEntity>{

    /**
     * Receives cancel, remind-shipment, confirm-receipt and delete taps; it stays null until
     * setListener is called.
     */
    private OnOrderActionListener listener;

    /**
     * The context goes to the base adapter; the bind step later reads an inherited context field
     * for image loading and for starting activities.
     */
    public MineOrderAdapter(Context context) {
        super(context);
    }

    public void setListener(OnOrderActionListener l) {
        listener = l;
    }

    /**
     * viewType is ignored: every row uses item_mine_order and the same holder, which is why the
     * bind step can cast any holder to MineOrderViewHoder. attachToRoot is false because
     * RecyclerView adds the row to parent itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_order, parent, false);

        return new MineOrderAdapter.MineOrderViewHoder(view);
    }

    /**
     * 从 start 位置起放大并着色文本
     *
     * @param str
     * @param start      开始变大字体位置
     * @param color      字体颜色
     * @param bigNum     放大倍数
     * @param targetView 目标textview
     */
    public void setHighlightText(String str, int start, String color, float bigNum, TextView targetView) {
        // Both spans run from start to the end of str. For a total such as "合计: ￥12.5元" with start
        // 4, indices 0 to 3 ("合计: ") stay plain, and "￥12.5元" is drawn 1.2 times larger in the
        // colour. start must not exceed str.length().
        SpannableString spannableString = new SpannableString(str);
        RelativeSizeSpan span = new RelativeSizeSpan(bigNum);
        spannableString.setSpan(span, start, str.length(), 0);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so color
        // must be a form such as "#c0a682".
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(color));
        spannableString.setSpan(colorSpan, start, str.length(), 0);
        targetView.setText(spannableString);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        if (null != viewHolder) {
            // The cast holds because onCreateViewHolder creates no other holder type.
            final MineOrderAdapter.MineOrderViewHoder mineOrderViewHoder = (MineOrderViewHoder) viewHolder;

            //订单编号
            mineOrderViewHoder.tvOrderNum.setText("订单编号:  " + getItem(position).getOrderNumber());
            ImageLoader.load(context, getItem(position).getThumbImg(), mineOrderViewHoder.ivWine,R.drawable.bg_default_pic);
            mineOrderViewHoder.tvName.setText(getItem(position).getProductName());
            //下单数量
            mineOrderViewHoder.tvNum.setText("x" + getItem(position).getBuyQuantity());
            mineOrderViewHoder.tvSpec.setText("容量:" + getItem(position).getCapacity());
            // Holders are reused across rows, so the right button's enabled state and border, the
            // state label, both buttons and the paid-deposit line are reset on every bind.
            mineOrderViewHoder.tvRight.setEnabled(true);
            mineOrderViewHoder.tvRight.setBackground(ResourceUtils.getDrawable(context, R.drawable.bg_black_border));
            mineOrderViewHoder.tvState.setText("");
            mineOrderViewHoder.tvRight.setVisibility(View.GONE);
            mineOrderViewHoder.tvLeft.setVisibility(View.GONE);
            mineOrderViewHoder.tvPayed.setVisibility(View.GONE);

            // Read once and made final so the click lambdas keep the status this row was drawn
            // with; they re-read the item through the captured position when tapped.
            final int orderStatus = getItem(position).getOrderStatus();

            // Sale types 0 and 1 show the stored order amount unformatted, with only the badge
            // differing. Every other value is treated as presale, whose total depends on status
            // and stage.
            if (0 == getItem(position).getSaleType()) {
                setHighlightText("合计: ￥" + getItem(position).getOrderAmount() + "元", 4, "#c0a682", 1.2f, mineOrderViewHoder.tvTotalAmount);
                mineOrderViewHoder.tvSaleType.setText("仓储");
                mineOrderViewHoder.tvSaleType.setBackgroundColor(Color.parseColor("#f48f0e"));
            } else if (1 == getItem(position).getSaleType()) {
                setHighlightText("合计: ￥" + getItem(position).getOrderAmount() + "元", 4, "#c0a682", 1.2f, mineOrderViewHoder.tvTotalAmount);
                mineOrderViewHoder.tvSaleType.setText("自营");
                mineOrderViewHoder.tvSaleType.setBackgroundColor(Color.parseColor("#222222"));
            } else {
                //预售
                mineOrderViewHoder.tvSaleType.setText("预售");
                mineOrderViewHoder.tvSaleType.setBackgroundColor(Color.parseColor("#14a8ba"));
                // For an unpaid presale order, stage "1" means the tail is due, and logistics is
                // added only when fewer than the standard quantity were bought. For example, tail
                // 300, logistics 15, quantity 1 and standard 2 give format(315), while quantity 2
                // gives format(300). Any other stage, null included, counts as the deposit stage.
                if (0 == orderStatus) {//未付款
                    if (TextUtils.equals("1", getItem(position).getPresaleStage())) {//付尾款
                        if (getItem(position).getBuyQuantity() < getItem(position).getStandard()) {
                            setHighlightText("合计: ￥" + MoneyFormat.format(getItem(position).getTailAmount() + getItem(position).getLogisticsPrice()) + "元", 4, "#c0a682", 1.2f, mineOrderViewHoder.tvTotalAmount);
                        } else {
                            setHighlightText("合计: ￥" + MoneyFormat.format(getItem(position).getTailAmount()) + "元", 4, "#c0a682", 1.2f, mineOrderViewHoder.tvTotalAmount);
                        }
                        mineOrderViewHoder.tvPayed.setVisibility(View.VISIBLE);
                        mineOrderViewHoder.tvPayed.setText("已付定金:" + getItem(position).getEarnest());
                    } else {//付订金
                        mineOrderViewHoder.tvPayed.setVisibility(View.GONE);
                        setHighlightText("合计: ￥" + MoneyFormat.format(getItem(position).getEarnest()) + "元", 4, "#c0a682", 1.2f, mineOrderViewHoder.tvTotalAmount);
                    }

                } else {
                    // Presale orders past the unpaid state show the full order amount, like the
                    // other sale types.
                    setHighlightText("合计: ￥" + getItem(position).getOrderAmount() + "元", 4, "#c0a682", 1.2f, mineOrderViewHoder.tvTotalAmount);
                }
            }
            // Statuses other than 0, 2, 6 and 7 show no state label and no buttons.
            if (orderStatus == 0) {//未付款
                mineOrderViewHoder.tvState.setText("买家未付款");
                mineOrderViewHoder.tvRight.setVisibility(View.VISIBLE);
                mineOrderViewHoder.tvLeft.setVisibility(View.VISIBLE);
                mineOrderViewHoder.tvRight.setText("立即付款");
                mineOrderViewHoder.tvLeft.setText("取消订单");
            } else if (orderStatus == 2) {//已付款
                mineOrderViewHoder.tvState.setText("买家已付款");
                mineOrderViewHoder.tvRight.setVisibility(View.VISIBLE);
                mineOrderViewHoder.tvRight.setText("提醒发货");
            } else if (orderStatus == 6) {//卖家已发货
                mineOrderViewHoder.tvState.setText("卖家已发货");
                mineOrderViewHoder.tvRight.setVisibility(View.VISIBLE);
                mineOrderViewHoder.tvLeft.setVisibility(View.VISIBLE);
                mineOrderViewHoder.tvRight.setText("确定收货");
                mineOrderViewHoder.tvLeft.setText("查看物流");
            } else if (orderStatus == 7) {//7完成
                mineOrderViewHoder.tvState.setText("交易成功");
                mineOrderViewHoder.tvRight.setVisibility(View.VISIBLE);
                mineOrderViewHoder.tvRight.setText("删除订单");
            }

            // The branches mirror the status branches above, so each action matches the button
            // text. Other statuses do nothing here, and the button is hidden for them anyway.
            mineOrderViewHoder.tvRight.setOnClickListener(v -> {
                // Payment deadlines are compared against the time of the tap.
                Date now = new Date();
                if (orderStatus == 0) {//未付款

                    MakeOrderEntity o = new MakeOrderEntity();
                    o.setProductId(getItem(position).getProductId());
                    o.setOverdueTime(getItem(position).getOverdueTime() + "");
                    o.setOrderAmount(getItem(position).getOrderAmount());
                    o.setSaleType(getItem(position).getSaleType());
                    o.setOrderId(getItem(position).getOrderId());
                    o.setOrderNumber(getItem(position).getOrderNumber());
                    o.setBuyType(getItem(position).getBuyType());
                    o.setSellScore(getItem(position).getSellScore());
                    o.setEarnest(getItem(position).getEarnest());
                    Bundle bundle = new Bundle();
                    // An unpaid order whose overdue time is earlier than the tap is refused before
                    // any sale-type check, so no later window can reopen it. A time equal to now
                    // still passes.
                    if (now.getTime() > getItem(position).getOverdueTime()) {
                        ToastUtil.showShort(App.getContext(), "支付时间已过期");
                        return;
                    }
                    // orderType follows the case: 5 for sale type 0, 4 for sale type 1, 3 for a
                    // presale tail and 2 for a presale deposit.
                    if (getItem(position).getSaleType() == 0) {//仓储
                        o.setOrderType(5);

                    } else if (getItem(position).getSaleType() == 1) {//自营
                        o.setOrderType(4);

                    } else {//预售
                        if (TextUtils.equals(getItem(position).getPresaleStage(), "1")) {//如果是付尾款
                            o.setOrderType(3);
                            // Uses the same quantity-versus-standard rule as the displayed total,
                            // so the amount sent matches what the row shows.
                            o.setTailAmount(getItem(position).getBuyQuantity() < getItem(position).getStandard() ?
                                    getItem(position).getTailAmount() + getItem(position).getLogisticsPrice() : getItem(position).getTailAmount());
                            // The tail is payable only from presellTailStartTime through
                            // presellTailEndTime, both ends included. Before the window, the toast
                            // gives the start time as yyyy-MM-dd HH:mm.
                            if (now.getTime() < getItem(position).getPresellTailStartTime()) {
                                ToastUtil.showLong(App.getContext(), "付尾款时间" + DateFormatter.format(getItem(position).getPresellTailStartTime(), "yyyy-MM-dd HH:mm") + "开始");
                                return;
                            } else {
                                if (now.getTime() > getItem(position).getPresellTailEndTime()) {
                                    ToastUtil.showShort(App.getContext(), "付尾款时间已结束");
                                    return;
                                }
                            }
                        } else {//付订金
                            o.setOrderType(2);

                            // The deposit stage has only an end check: any time up to and
                            // including presellEndTime passes.
                            if (now.getTime() > getItem(position).getPresellEndTime()) {
                                ToastUtil.showShort(App.getContext(), "预付时间已结束");
                                return;
                            }
                        }
                    }
                    bundle.putSerializable("order", o);
                    ActivityNavigator.startActivity(context, PayActivity.class, bundle);
                    return;
                } else if (orderStatus == 2) {//已付款
                    // Statuses 2, 6 and 7 only forward the order id and sale type; the listener
                    // decides what happens to the order.
                    listener.onRemindShipment(getItem(position).getOrderId(),  getItem(position).getSaleType());
                    return;

                } else if (orderStatus == 6) {//卖家已发货
                    listener.onConfirmReceipt(getItem(position).getOrderId(),  getItem(position).getSaleType());
                    return;

                } else if (orderStatus == 7) {//交易成功
                    listener.onDelete(getItem(position).getOrderId(),  getItem(position).getSaleType());
                    return;
                }
            });

            // Only statuses 0 and 6 show this button: 0 forwards a cancel and 6 opens the tracking
            // screen.
            mineOrderViewHoder.tvLeft.setOnClickListener(view -> {
                if (orderStatus == 0) {//未付款
                    listener.onCancel(getItem(position).getOrderId(),  getItem(position).getSaleType());
                } else if (orderStatus == 2) {//已付款
                    return;
                } else if (orderStatus == 6) {//卖家已发货
                    Bundle bundle = new Bundle();
                    bundle.putString("id", getItem(position).getLogisticsCoId());
                    bundle.putString("transString", getItem(position).getLogisticsNumber());
                    ActivityNavigator.startActivity(context, LogisticsActivity.class, bundle);
                }
            });

            // Opens the product page whatever the order status.
            mineOrderViewHoder.ivWine.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", getItem(position).getProductId());
                    ActivityNavigator.startActivity(context, GoodDetailsActivity.class, bundle);
            });
        }
    }

    class MineOrderViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_num)
        TextView tvOrderNum;
        @Bind(R.id.tv_state)
        TextView tvState;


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
        @Bind(R.id.tv_payed)
        TextView tvPayed;
        @Bind(R.id.tv_sale_type)
        TextView tvSaleType;
        @Bind(R.id.tv_right)
        TextView tvRight;
        @Bind(R.id.tv_left)
        TextView tvLeft;

        public MineOrderViewHoder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onCancel comes from the left button at status 0. onRemindShipment, onConfirmReceipt and
     * onDelete come from the right button at statuses 2, 6 and 7.
     */
    public interface OnOrderActionListener {
        void onDelete(String id, int saleType);

        void onCancel(String id, int saleType);

        void onConfirmReceipt(String id, int saleType);

        void onRemindShipment(String id, int saleType);
    }
}
