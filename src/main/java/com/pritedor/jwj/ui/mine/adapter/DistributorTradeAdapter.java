/*
 * Shows distributor trade records as a table with a header at position 0. Each bind stripes the
 * row background by position parity and styles the text as header or data through applyTextStyle.
 * It then fills either fixed column labels or the item's remark, nickname, consumed amount,
 * commission, creation date and settlement state. The settlement cell gets its own label and
 * colour, depending on whether settleStatus is 0.
 */
package com.pritedor.jwj.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.BaseRecyclerAdapter;
import com.base.lib.util.DateFormatter;
import com.base.lib.util.ResourceUtils;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.DistributorTradeEntity;

public class DistributorTradeAdapter extends BaseRecyclerAdapter<DistributorTradeEntity> {

    public DistributorTradeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_distributor_trade, parent, false);
        return new DistributorTradeViewHolder(view);
    }

    // Type 0 styles the header row, any other type a data row
    private void applyTextStyle(TextView textView, int type) {
        // Header cells get the grey colour at size 14 and data cells the black colour at size 12.
        // Both sizes are in scaled pixels, as setTextSize(float) uses.
        float textSize;
        if (type == 0) {
            textView.setTextColor(ResourceUtils.getColor(App.getAppContext(), R.color.theme_grey_color));
            textSize = 14;
        } else {
            textView.setTextColor(ResourceUtils.getColor(App.getAppContext(), R.color.theme_black_color));
            textSize = 12;
        }
        textView.setTextSize(textSize);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            DistributorTradeViewHolder tradeViewHolder = (DistributorTradeViewHolder) holder;
            // Parity decides the stripe. Position 3 gives 3 % 2 = 1, so #fafafa; position 4 gives
            // 0, so white.
            if (position % 2 == 0) {
                tradeViewHolder.llList.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                tradeViewHolder.llList.setBackgroundColor(Color.parseColor("#fafafa"));
            }

            // Position 0 is the header, so its six text cells get the header style.
            if (position == 0) {
                applyTextStyle(tradeViewHolder.tvProductName, 0);
                applyTextStyle(tradeViewHolder.tvAmount, 0);
                applyTextStyle(tradeViewHolder.tvDate, 0);
                applyTextStyle(tradeViewHolder.tvBrokerage, 0);
                applyTextStyle(tradeViewHolder.tvNickname, 0);
                applyTextStyle(tradeViewHolder.tvState, 0);
            } else {
                applyTextStyle(tradeViewHolder.tvProductName, 1);
                applyTextStyle(tradeViewHolder.tvAmount, 1);
                applyTextStyle(tradeViewHolder.tvDate, 1);
                applyTextStyle(tradeViewHolder.tvBrokerage, 1);
                applyTextStyle(tradeViewHolder.tvNickname, 1);
            }

            if (position > 0) {
                // The product-name cell is filled from the item's remark.
                tradeViewHolder.tvProductName.setText(getItem(position).getRemark());
                tradeViewHolder.tvNickname.setText(getItem(position).getNickname());
                // Amount and commission become text by concatenation with an empty string. setText
                // therefore gets a string, not a number it could read as a resource id.
                tradeViewHolder.tvAmount.setText("" + getItem(position).getConsumeAmount());
                tradeViewHolder.tvBrokerage.setText("" + getItem(position).getDealerCommission());
                // The yyyy-MM-dd pattern shows only the day of createTime.
                tradeViewHolder.tvDate.setText(DateFormatter.format(getItem(position).getCreateTime(), "yyyy-MM-dd"));
                // A settleStatus of exactly 0 picks the first label and its colour. Any other
                // value, such as 1 or 2, picks the second label and colour.
                if (getItem(position).getSettleStatus() == 0) {
                    tradeViewHolder.tvState.setText("未结算");
                    tradeViewHolder.tvState.setTextColor(Color.parseColor("#e4634c"));
                } else {
                    tradeViewHolder.tvState.setText("已结算");
                    tradeViewHolder.tvState.setTextColor(Color.parseColor("#25a67c"));
                }
            } else {
                // Position 0 never reads an item. It shows fixed labels for all six columns.
                tradeViewHolder.tvProductName.setText("商品名称");
                tradeViewHolder.tvDate.setText("时间");
                tradeViewHolder.tvAmount.setText("消费金额");
                tradeViewHolder.tvBrokerage.setText("提成");
                tradeViewHolder.tvNickname.setText("昵称");
                tradeViewHolder.tvState.setText("状态");
            }
        }
    }

    class DistributorTradeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.tv_brokerage)
        TextView tvBrokerage;
        @Bind(R.id.tv_nickname)
        TextView tvNickname;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.ll_list)
        LinearLayout llList;

        public DistributorTradeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
