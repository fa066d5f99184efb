/*
 * Shows a list of logistics steps, each with its status text and time. The row at position 0 gets
 * an indicator in the background colour and the unchecked icon. Every other row gets the golden
 * indicator and the checked icon. Holders are inflated from item_logistics, and ButterKnife binds
 * their views.
 */
package com.pritedor.jwj.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.BaseRecyclerAdapter;
import com.base.lib.util.ResourceUtils;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.LogisticsEntity;

public class LogisticsAdapter extends BaseRecyclerAdapter<LogisticsEntity.ListBean> {
    public LogisticsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics, parent, false);
        return new LogisticsViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base adapter's binding runs before this row's text and icons are set.
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            LogisticsViewHoder hoder = (LogisticsViewHoder) holder;
            // The status goes into the details text and the time into the time text, both exactly
            // as the item returns them.
            hoder.tvDetails.setText(getItem(position).getStatus());
            hoder.tvTime.setText(getItem(position).getTime());

            // Both branches set the indicator colour and the icon. A recycled holder is therefore
            // fully restyled, whichever row it showed before.
            if (position == 0) {
                hoder.vIndicator.setBackgroundColor(ResourceUtils.getColor(App.getAppContext(), R.color.theme_background_color));
                hoder.ivCheck.setImageResource(R.mipmap.ic_logistics_uncheck);
            } else {
                hoder.vIndicator.setBackgroundColor(ResourceUtils.getColor(App.getAppContext(), R.color.theme_golden_color));
                hoder.ivCheck.setImageResource(R.mipmap.ic_logistics_check);
            }

        }
    }

    class LogisticsViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_details)
        TextView tvDetails;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.v_indicator)
        View vIndicator;
        @Bind(R.id.iv_check)
        ImageView ivCheck;

        public LogisticsViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
