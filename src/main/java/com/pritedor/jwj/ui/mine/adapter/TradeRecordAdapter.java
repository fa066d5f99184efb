/*
 * Binds transfer records into four text columns of one row layout, with the first row holding
 * column titles instead of data. Every row uses the same holder, so the header differs from a
 * record only in the text bound to it.
 */
package com.pritedor.jwj.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseRecyclerAdapter;
import com.base.lib.util.DateFormatter;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.TransferRecordEntity;

/**
 * Table of wine sold to the platform. Position 0 is the header row; records begin at 1.
 */
public class TradeRecordAdapter extends BaseRecyclerAdapter<TransferRecordEntity> {

    public TradeRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trade_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RecordViewHolder h = (RecordViewHolder) holder;
        // The header is bound before any getItem call, so item 0's data is never shown. Later rows
        // pass the adapter position to getItem unchanged, so row i shows the record at list index
        // i.
        if (position == 0) {
            h.tvName.setText("商品名称");
            h.tvNum.setText("数量");
            h.tvAmount.setText("金额");
            h.tvDate.setText("时间");
            return;
        }
        TransferRecordEntity record = getItem(position);
        h.tvName.setText(record.getProductName());
        // Quantity gets the bottle suffix, so 3 shows as "3瓶". The amount is printed by plain
        // string conversion, with no currency formatting.
        h.tvNum.setText(record.getBuyQuantity() + "瓶");
        h.tvAmount.setText("" + record.getOrderAmount());
        // The yyyy-MM-dd pattern drops the time of day from createTime.
        h.tvDate.setText(DateFormatter.format(record.getCreateTime(), "yyyy-MM-dd"));
    }

    /**
     * Looks up the four columns once per inflated row, so rebinding a recycled row only sets text.
     */
    static class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvNum;
        TextView tvAmount;
        TextView tvDate;

        RecordViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
        }
    }
}
