/*
 * A bottom sheet for choosing how many units of one product to add to the cart or buy. updateGoods
 * loads a product and resets the count to 1. The minus and plus buttons keep the count between 1
 * and the product's total stock, and confirm hands the product id and count to the listener once
 * the capacity box is checked and stock is not zero. Both the plus and confirm handlers read
 * goods, so updateGoods must run with a non-null entity before they are tapped.
 */
package com.pritedor.jwj.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.lib.image.ImageLoader;
import com.base.lib.util.DateFormatter;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.GoodEntity;

public class EditGoodsDialog extends Dialog {

    @Bind(R.id.iv_wine)
    ImageView ivWine;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_price_sum)
    TextView tvPriceSum;
    @Bind(R.id.tv_minus)
    TextView tvMinus;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_plus)
    TextView tvPlus;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.cb_capacity)
    CheckBox cbCapacity;
    @Bind(R.id.tv_deposit)
    TextView tvDeposit;
    @Bind(R.id.tv_presell_price)
    TextView tvPresellPrice;
    @Bind(R.id.tv_presell_end)
    TextView tvPresellEnd;
    @Bind(R.id.rl_presell)
    RelativeLayout rlPresell;
    @Bind(R.id.ll_express)
    LinearLayout llExpress;
    @Bind(R.id.tv_express)
    TextView tvExpress;

    private GoodEntity goods;
    /**
     * Count shown in tvNum; it starts at 1 and every updateGoods call resets it to 1.
     */
    private int quantity = 1;
    private GoodsConfirmListener confirmListener;


    public EditGoodsDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_edit_goods);
        ButterKnife.bind(this);
        tvMinus.setOnClickListener(v -> {
            if (quantity > 1) {
                quantity--;

                tvNum.setText(quantity + "");
            } else {
                ToastUtil.show(App.getAppContext(), "商品数目不能小于1");
            }

        });

        tvPlus.setOnClickListener(v -> {
            // Caps the count at stock: with a total of 3 and a count of 3, plus shows the stock
            // toast and leaves the count at 3; with a total of 0 it never moves from 1.
            if (quantity >= goods.getTotalNumber()) {
                ToastUtil.show(getContext(), "库存不足");
                return;
            }
            quantity++;
            tvNum.setText(quantity + "");
        });

        tvConfirm.setOnClickListener(v -> {
            // With no listener set, confirm does nothing, not even the toasts.
            if (confirmListener != null) {
                if (!cbCapacity.isChecked()) {
                    ToastUtil.show(getContext(), "请选择商品容量");
                } else if (goods.getTotalNumber() != 0) {
                    confirmListener.onConfirm(goods.getProductId(), quantity);
                } else {
                    ToastUtil.show(getContext(), "库存不足");

                }
            }

        });
    }

    public void showAtBottom() {
        // Size, animation and gravity are set on the window before show(), giving a full-width
        // sheet of wrapped height at the bottom.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.edit_good_dialog_anim_style);
        window.setGravity(Gravity.BOTTOM);

        show();


    }

    /**
     * cartFlag 0 styles confirm as add-to-cart with white text, 1 as buy-now on a golden
     * background, and any other value as buy-now plus the presale row with its prices and, when
     * present, the end time. A null entity only resets goods and the count.
     */
    public void updateGoods(int cartFlag, GoodEntity entity) {
        goods = entity;
        quantity = 1;
        if (goods != null) {
            if (cartFlag == 0) {
                tvPriceSum.setVisibility(View.VISIBLE);
                tvConfirm.setText("放入购物车");
                tvConfirm.setTextColor(Color.parseColor("#ffffff"));
                tvConfirm.setBackgroundResource(R.drawable.bg_black_radius_border);
            } else if (cartFlag == 1) {
                tvPriceSum.setVisibility(View.VISIBLE);
                tvConfirm.setText("立即购买");
                tvConfirm.setTextColor(Color.parseColor("#222222"));
                tvConfirm.setBackgroundResource(R.drawable.bg_golden_radius_solid);
            } else {
                tvConfirm.setText("立即购买");
                tvConfirm.setTextColor(Color.parseColor("#222222"));
                tvConfirm.setBackgroundResource(R.drawable.bg_golden_radius_solid);
                rlPresell.setVisibility(View.VISIBLE);
                tvPresellPrice.setText("预售价￥" + goods.getNewPrice());
                tvDeposit.setText("定金￥" + goods.getPresellPrice());
                // A null end time leaves the earlier text in place.
                if (goods.getPresellEndTime() != null) {
                    tvPresellEnd.setText(DateFormatter.format(goods.getPresellEndTime()) + "开始支付尾款");
                }
            }
            llExpress.setVisibility(View.VISIBLE);
            tvExpress.setText("购满一箱全国免邮费,一箱" + goods.getStandard() + "瓶");
            tvNum.setText(quantity + "");

            tvName.setText(goods.getProductName());
            if (goods.getSaleType() != 2) {

                // Buy type 2 adds the score: a new price of 100 and a sell score of 50 read
                // "100元+50积分"; any other buy type reads just "100元".
                tvPriceSum.setText(goods.getBuyType() == 2 ? goods.getNewPrice() + "元+" + goods.getSellScore() + "积分" : goods.getNewPrice() + "元");
            }
            cbCapacity.setText(goods.getCapacity());
            ImageLoader.load(getContext(), goods.getThumbImg(), ivWine, R.mipmap.bg_default_pic);
        }
    }

    public void setConfirmListener(GoodsConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }


    public interface GoodsConfirmListener {
        void onConfirm(String productId, int quantity);

    }

}
