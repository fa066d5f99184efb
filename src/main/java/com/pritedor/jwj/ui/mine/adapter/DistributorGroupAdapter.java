/*
 * Lists distributor group members as a table whose first row is a header. Every row gets a
 * background that alternates by position. Position 0 then gets larger grey text and fixed column
 * labels. Later positions get smaller black text and their item's nickname, creation date and
 * mobile value. Style and text are set again on every bind, so a recycled holder does not keep the
 * look of the row it showed before.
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
import com.pritedor.jwj.data.entity.DistributorGroupEntity;

public class DistributorGroupAdapter extends BaseRecyclerAdapter<DistributorGroupEntity> {

    public DistributorGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_distributor_group, parent, false);
        return new DistributorGroupViewHolder(view);
    }

    // Type 0 styles the header row, any other type a data row
    private void applyTextStyle(TextView textView, int type) {
        // Header text is size 14 and data text size 12. setTextSize with a single float takes
        // scaled pixels, so both sizes follow the user's font scale.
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
            DistributorGroupViewHolder tradeViewHolder = (DistributorGroupViewHolder) holder;
            // Even positions get a white background and odd ones #fafafa. For example, 0 is white,
            // 1 is #fafafa and 2 is white again, which stripes the rows.
            if (position % 2 == 0) {
                tradeViewHolder.llList.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                tradeViewHolder.llList.setBackgroundColor(Color.parseColor("#fafafa"));
            }

            if (position == 0) {
                applyTextStyle(tradeViewHolder.tvName, 0);
                applyTextStyle(tradeViewHolder.tvTel, 0);
                applyTextStyle(tradeViewHolder.tvDate, 0);
            } else {
                applyTextStyle(tradeViewHolder.tvName, 1);
                applyTextStyle(tradeViewHolder.tvTel, 1);
                applyTextStyle(tradeViewHolder.tvDate, 1);
            }

            // Only positions above 0 read an item. Position 0 shows fixed labels and never calls
            // getItem.
            if (position > 0) {
                tradeViewHolder.tvName.setText(getItem(position).getNickname());
                // createTime goes through DateFormatter with the yyyy-MM-dd pattern, so only the
                // day is shown.
                tradeViewHolder.tvDate.setText(DateFormatter.format(getItem(position).getCreateTime(), "yyyy-MM-dd"));
                // Concatenating with an empty string turns the mobile value into text. If it were
                // an int, setText would treat it as a resource id instead.
                tradeViewHolder.tvTel.setText("" + getItem(position).getMobile());
            } else {
                tradeViewHolder.tvName.setText("昵称");
                tradeViewHolder.tvDate.setText("时间");
                tradeViewHolder.tvTel.setText("电话");
            }
        }
    }

    class DistributorGroupViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_tel)
        TextView tvTel;
        @Bind(R.id.ll_list)
        LinearLayout llList;

        public DistributorGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
