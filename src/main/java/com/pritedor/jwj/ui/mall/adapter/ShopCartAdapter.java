/*
 * Shows the shopping cart as a list whose first slot is a header row and whose later slots are
 * ShopCartEntity items with an image, name, price, spec, count and checkbox. getItemViewType marks
 * position 0 as the header, and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * fills only item rows and wires their plus, minus and checkbox buttons. Those buttons change the
 * entity in place and report over the default EventBus with CartCheckEvent or the shared
 * positionEvent.
 */
package com.pritedor.jwj.ui.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.BaseRecyclerAdapter;
import com.base.lib.image.ImageLoader;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.info.CartSingleCheckEvent;
import com.pritedor.jwj.data.info.CartCheckEvent;
import com.pritedor.jwj.data.entity.ShopCartEntity;

import org.greenrobot.eventbus.EventBus;

public class ShopCartAdapter extends BaseRecyclerAdapter<ShopCartEntity> {
    /**
     * The two values only need to differ. onCreateViewHolder compares viewType against
     * headViewType alone, so any other value yields an item row.
     */
    private int headViewType = 0x10;  // 用于区别 item 的类型
    private int itemViewType = 0x11;  // 用于区别 item 的类型

    public ShopCartAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Only adapter position 0 is the header. Rows after it call getItem with that same adapter
        // position.
        if (position == 0) {
            return headViewType;
        } else {
            return itemViewType;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == headViewType) {//头部
            View headView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_cart_head, parent, false);
            return new HeadViewHolder(headView);
        } else {//普通
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_cart, parent, false);
            return new ShopCartViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // super.onBindViewHolder runs before the type check, so it is called for the header row as
        // well.
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            // The header row takes no data, so its branch is empty and only item rows are filled
            // below.
            if (holder instanceof HeadViewHolder) {
            } else {

                ShopCartViewHolder viewHolder = (ShopCartViewHolder) holder;
                ImageLoader.load(context, getItem(position).getThumbImg(), viewHolder.ivWine, R.mipmap.bg_default_pic);
                viewHolder.tvName.setText(getItem(position).getProductName());
                viewHolder.tvPrice.setText(getItem(position).getNewPrice() + "元");
                // standard is shown as the bottles in one case. For example, 6 gives 规格:一箱6瓶.
                viewHolder.tvSpec.setText("规格:一箱" + getItem(position).getStandard() + "瓶");
                // Appending an empty string turns the int count into text. setText with a bare int
                // would be read as a string resource id.
                viewHolder.tvCalculate.setText(getItem(position).getBuyNum() + "");
                // The checkbox is set from the entity's flag on every bind, so a recycled row
                // shows this item's state and not the state of the item it last held.
                viewHolder.cbCheck.setChecked(getItem(position).isChecked());
                // shelvesStatus 0 shows the tvShelves label. Any other status hides it with GONE,
                // so it takes no space.
                if (getItem(position).getShelvesStatus() == 0) {
                    viewHolder.tvShelves.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvShelves.setVisibility(View.GONE);
                }
                // The last row, at getItemCount()-1, hides its divider with INVISIBLE, which keeps
                // the divider's space. For example, with a count of 4 the row at position 3 has no
                // visible divider.
                if (position == getItemCount() - 1) {
                    viewHolder.vDivider.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.vDivider.setVisibility(View.VISIBLE);
                }
                //加
                viewHolder.tvPlus.setOnClickListener(v -> {
                    // position is captured when the row is bound, and this check keeps the header
                    // slot out. The count goes up by one, for example 3 to 4. CartCheckEvent is posted
                    // only when the item is checked.
                    if (position > 0) {
                        int buyNum = getItem(position).getBuyNum();
                        // ++buyNum already increments, and the assignment stores that same value
                        // back.
                        buyNum = ++buyNum;
                        getItem(position).setBuyNum(buyNum);
                        viewHolder.tvCalculate.setText(getItem(position).getBuyNum() + "");
                        if (getItem(position).isChecked()) {
                            EventBus.getDefault().post(new CartCheckEvent());
                        }
                    }
                });
                //减
                viewHolder.tvMinus.setOnClickListener(v -> {
                    if (position > 0) {
                        int buyNum = getItem(position).getBuyNum();
                        // The count never drops below 1. For example, 3 becomes 2, while 1 stays 1
                        // and shows a toast. Even at 1, the value is written back and CartCheckEvent
                        // is still posted for a checked item.
                        if (buyNum > 1) {
                            buyNum = --buyNum;
                        } else {
                            ToastUtil.show(App.getInstance(), "商品数目不能小于1");
                        }
                        // The entity is updated first, and the text is then read back from it, so
                        // the shown count matches the model.
                        getItem(position).setBuyNum(buyNum);
                        viewHolder.tvCalculate.setText(getItem(position).getBuyNum() + "");
                        if (getItem(position).isChecked()) {
                            EventBus.getDefault().post(new CartCheckEvent());
                        }
                    }
                });
                // Flips the model's checked flag. Turning it on posts positionEvent carrying this
                // position. Turning it off posts a new CartCheckEvent instead.
                viewHolder.cbCheck.setOnClickListener(v -> {
                    // The CheckBox has already toggled itself on click. Flipping the entity's flag
                    // keeps the model in step, so the next bind restores the same state. Unlike
                    // the count buttons, this handler has no position > 0 check.
                    getItem(position).setChecked(!getItem(position).isChecked());
                    if (getItem(position).isChecked()) {
                        positionEvent.position = position;
                        EventBus.getDefault().post(positionEvent);
                    } else {
                        EventBus.getDefault().post(new CartCheckEvent());
                    }
                });
            }
        }
    }
    /**
     * One CartSingleCheckEvent instance is reused for every check, so each post overwrites position. A
     * receiver that reads it later sees only the latest position.
     */
    CartSingleCheckEvent positionEvent = new CartSingleCheckEvent();
    /**
     * HeadViewHolder declares no bound fields, and this adapter puts no data into the header's
     * views.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds an item row's ten views. ButterKnife.bind fills them in the constructor, and
     * onBindViewHolder and its click handlers read them.
     */
    class ShopCartViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cb_check)
        CheckBox cbCheck;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_spec)
        TextView tvSpec;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_minus)
        TextView tvMinus;
        @Bind(R.id.tv_calculate)
        TextView tvCalculate;
        @Bind(R.id.tv_plus)
        TextView tvPlus;
        @Bind(R.id.v_divider)
        View vDivider;
        @Bind(R.id.iv_wine)
        ImageView ivWine;
        @Bind(R.id.tv_shelves)
        TextView tvShelves;

        public ShopCartViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
