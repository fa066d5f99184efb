/*
 * Binds withdrawal records into date, bank, amount and status columns, with row 0 holding column
 * titles instead of a record. All rows share one layout and holder.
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
import com.pritedor.jwj.data.entity.WithdrawEntity;

/**
 * Withdrawal table. Position 0 is the header row with the column titles; records begin at 1.
 */
public class WithdrawRecordAdapter extends BaseRecyclerAdapter<WithdrawEntity> {

    public WithdrawRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RecordViewHolder h = (RecordViewHolder) holder;
        // The header is set without touching item 0. Later rows read list index i for row i.
        if (position == 0) {
            h.tvDate.setText("时间");
            h.tvBank.setText("银行卡");
            h.tvAmount.setText("金额");
            h.tvState.setText("状态");
            return;
        }
        WithdrawEntity record = getItem(position);
        h.tvDate.setText(DateFormatter.format(record.getCreateTime(), "yyyy-MM-dd"));
        // A null card number becomes empty so the substring below cannot fail, and the row then
        // shows the bank name followed by "()".
        String cardNo = record.getBankCardNo() == null ? "" : record.getBankCardNo();
        // Keeps at most the last four characters. "1234567890" gives "(7890)". A three-digit "123"
        // gives start max(0, -1) = 0, so it is shown whole.
        h.tvBank.setText(record.getBankName() + "(" + cardNo.substring(Math.max(0, cardNo.length() - 4)) + ")");
        h.tvAmount.setText("" + record.getAmount());
        // Status 0 shows as 处理中. Every other value shows as 已到账.
        h.tvState.setText(record.getStatus() == 0 ? "处理中" : "已到账");
    }

    /**
     * Finds the four column views once per inflated row, so rebinding only sets text.
     */
    static class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        TextView tvBank;
        TextView tvAmount;
        TextView tvState;

        RecordViewHolder(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvBank = (TextView) itemView.findViewById(R.id.tv_bank);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }
}
