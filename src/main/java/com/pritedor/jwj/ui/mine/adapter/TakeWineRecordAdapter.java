/*
 * Shows take-wine records as a table whose position 0 is a header row of column titles. Each later
 * position shows one record: product name, date, amount taken, amount left and a status text. Rows
 * alternate white and light-grey backgrounds, and all five text views are restyled on each bind
 * because holders are recycled between header and data rows. Tapping the status cell of a record
 * with status 6 opens LogisticsActivity, passing the record's getLogisticsCoId and
 * getLogisticsNumber values under the keys id and transString.
 */
package com.pritedor.jwj.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.BaseRecyclerAdapter;
import com.base.lib.util.ActivityNavigator;
import com.base.lib.util.DateFormatter;
import com.base.lib.util.ResourceUtils;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.TakeWineEntity;
import com.pritedor.jwj.ui.mine.LogisticsActivity;

public class TakeWineRecordAdapter extends BaseRecyclerAdapter<TakeWineEntity> {
    public TakeWineRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_take_wine_record, parent, false);

        return new TakeWineRecordViewHolder(itemView);
    }

    /**
     * A value of 0 selects the header style (grey, 14sp) and any other value the data style
     * (black, 12sp); both colors are read through the application context.
     */
    private void applyTextStyle(TextView textView, int position) {
        if (position == 0) {
            textView.setTextColor(ResourceUtils.getColor(App.getAppContext(), R.color.theme_grey_color));
            textView.setTextSize(14);
        } else {
            textView.setTextColor(ResourceUtils.getColor(App.getAppContext(), R.color.theme_black_color));
            textView.setTextSize(12);
        }
    }

    /**
     * Colors the text from index 3 to its end and leaves the first three characters in the view's
     * own color; textValue must hold at least three characters, or setSpan throws. The status-6
     * text has eight characters (three, a newline, then four), so the span covers indices 3 to 8
     * and colors the whole second line.
     */
    private void setColoredText(String textValue,TextView targetTv){
        SpannableString spannableString = new SpannableString(textValue);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#789d4e"));
        spannableString.setSpan(colorSpan,3,textValue.length(), 0);
        targetTv.setText(spannableString);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }

        TakeWineRecordViewHolder viewHolder = (TakeWineRecordViewHolder) holder;
        if (position % 2 == 0) {
            viewHolder.llList.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.llList.setBackgroundColor(Color.parseColor("#fafafa"));
        }

        if (position == 0) {
            applyTextStyle(viewHolder.tvName, 0);
            applyTextStyle(viewHolder.tvTakeCount, 0);
            applyTextStyle(viewHolder.tvDate, 0);
            applyTextStyle(viewHolder.tvSurplusCount, 0);
            applyTextStyle(viewHolder.tvState, 0);
        } else {
            applyTextStyle(viewHolder.tvName, 1);
            applyTextStyle(viewHolder.tvTakeCount, 1);
            applyTextStyle(viewHolder.tvDate, 1);
            applyTextStyle(viewHolder.tvSurplusCount, 1);
            applyTextStyle(viewHolder.tvState, 1);
        }

        // This method reads items only at positions above 0, because the header occupies position
        // 0.
        if (position > 0) {
            viewHolder.tvName.setText(getItem(position).getProductName());
            viewHolder.tvDate.setText(DateFormatter.format(getItem(position).getCreateTime(), "yyyy-MM-dd"));
            viewHolder.tvTakeCount.setText(getItem(position).getAmount()+"");
            viewHolder.tvSurplusCount.setText(getItem(position).getLeaveAmount()+"");
            // Only statuses 2, 7 and 6 have a state text; any other status shows none. Status 6
            // gets the two-line coloured text that offers the logistics view.
            if (getItem(position).getStatus() == 2) {
                viewHolder.tvState.setText("待发货");
            } else if (getItem(position).getStatus() == 7) {
                viewHolder.tvState.setText("已完成");
            } else if (getItem(position).getStatus() == 6) { //已发货
                setColoredText("已发货\n查看物流",viewHolder.tvState);
            } else {
                // Clearing the text matters because a recycled holder may still show another
                // record's status.
                viewHolder.tvState.setText("");
            }
        } else {
            viewHolder.tvName.setText("名称");
            viewHolder.tvDate.setText("时间");
            viewHolder.tvSurplusCount.setText("剩余数量");
            viewHolder.tvTakeCount.setText("提酒数量");
            viewHolder.tvState.setText("状态");
        }

        // The listener is replaced on each bind, header row included, and checks the status only
        // when tapped, so a tap navigates only for records with status 6.
        viewHolder.tvState.setOnClickListener(view -> {
            if (getItem(position).getStatus()==6){
                final Bundle bundle = new Bundle();
                // The record's getLogisticsCoId value goes under key id and its logistics number
                // under transString.
                bundle.putString("id",getItem(position).getLogisticsCoId());
                bundle.putString("transString",getItem(position).getLogisticsNumber());
                ActivityNavigator.startActivity(mContext, LogisticsActivity.class, bundle);
            }
        });
    }

    class TakeWineRecordViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_take_count)
        TextView tvTakeCount;
        @Bind(R.id.tv_surplus_count)
        TextView tvSurplusCount;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.ll_list)
        LinearLayout llList;

        public TakeWineRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
