/*
 * Lists score records as a table whose first row is a header. Position 0 shows fixed column titles
 * in larger grey text, and later positions show the item's remark, score, date and a type label.
 * Rows alternate white and light-grey backgrounds by position parity. Holders are recycled between
 * header and data rows, so each bind sets the background and all four texts again instead of
 * relying on what a recycled holder showed.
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
import com.pritedor.jwj.data.entity.UserScoreEntity;

public class ScoreRecordAdapter extends BaseRecyclerAdapter<UserScoreEntity> {

    public ScoreRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_score_record, parent, false);

        return new ScoreRecordViewHolder(itemView);
    }

    /**
     * A value of 0 gives the header style (grey, 14sp) and any other value gives the data style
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

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }

        ScoreRecordViewHolder viewHolder = (ScoreRecordViewHolder) holder;
        // Even positions get white and odd ones light grey, e.g. positions 0, 2 and 4 are white
        // and 1 and 3 are light grey.
        if (position % 2 == 0) {
            viewHolder.container.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.container.setBackgroundColor(Color.parseColor("#fafafa"));
        }

        if (position == 0) {
            applyTextStyle(viewHolder.tvName, 0);
            applyTextStyle(viewHolder.tvScore, 0);
            applyTextStyle(viewHolder.tvDate, 0);
            applyTextStyle(viewHolder.tvDetails, 0);
        } else {
            // Data rows leave tvDetails out here; its color is set further down from the record
            // type.
            applyTextStyle(viewHolder.tvName, 1);
            applyTextStyle(viewHolder.tvScore, 1);
            applyTextStyle(viewHolder.tvDate, 1);
        }

        // This method never reads the item at position 0 because the header takes that slot, so
        // data rows come from index 1 onward.
        if (position > 0) {
            viewHolder.tvName.setText(getItem(position).getRemark());
            viewHolder.tvScore.setText(getItem(position).getTradeScore() + "");
            viewHolder.tvDate.setText(DateFormatter.format(getItem(position).getTraderTime(), "yyyy-MM-dd"));
            // Types above 2 get the golden label, and 2 or below, including 0 and negative values,
            // get the red label.
            if (getItem(position).getType() > 2) {
                viewHolder.tvDetails.setText("购物");
                viewHolder.tvDetails.setTextColor(ResourceUtils.getColor(mContext, R.color.theme_golden_color));
            } else {
                viewHolder.tvDetails.setText("兑换");
                viewHolder.tvDetails.setTextColor(ResourceUtils.getColor(mContext, R.color.theme_red_color));
            }
        } else {
            viewHolder.tvName.setText("全部");
            viewHolder.tvDate.setText("购买时间");
            viewHolder.tvScore.setText("积分");
            viewHolder.tvDetails.setText("详细");
        }
    }

    class ScoreRecordViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_score)
        TextView tvScore;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_details)
        TextView tvDetails;
        @Bind(R.id.container)
        LinearLayout container;

        public ScoreRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
