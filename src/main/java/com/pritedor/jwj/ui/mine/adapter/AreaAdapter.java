/*
 * Lists area names, one text row per AreaEntity, and every position uses the same item_area
 * layout. onBindViewHolder picks which name to show from the entity's level and colours the text
 * by its click flag.
 */
package com.pritedor.jwj.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.lib.util.ResourceUtils;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.AreaEntity;
import com.base.BaseRecyclerAdapter;

public class AreaAdapter extends BaseRecyclerAdapter<AreaEntity> {

    public AreaAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder==null)return;
        AreaViewHoder hoder = (AreaViewHoder) holder;
        // Level 1 shows the province name and level 2 the city name; any other level, such as 0 or
        // 3, shows the district name.
        if (getItem(position).getLevel()==1){
            hoder.tvName.setText(getItem(position).getProvinceName());
        }else if (getItem(position).getLevel()==2){
            hoder.tvName.setText(getItem(position).getCityName());
        }else {
            hoder.tvName.setText(getItem(position).getDistrictName());
        }
        // The colour is set in both branches because holders are reused: a clicked entity gets
        // theme_golden_color, and any other gets theme_black_color.
        if (getItem(position).isClick()) {
            hoder.tvName.setTextColor(ResourceUtils.getColor(App.getContext(), R.color.theme_golden_color));
        }else {
            hoder.tvName.setTextColor(ResourceUtils.getColor(App.getContext(), R.color.theme_black_color));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_area, parent, false);
        return new AreaViewHoder(v);
    }

    class AreaViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;

        public AreaViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
