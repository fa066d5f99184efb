/*
 * Adapts a list of plain strings to a RecyclerView, each string filling one inflated label row.
 */
package com.pritedor.jwj.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseRecyclerAdapter;
import com.pritedor.jwj.R;

/**
 * The search page's quick-pick labels, one word each.
 */
public class WineLabelAdapter extends BaseRecyclerAdapter<String> {

    public WineLabelAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The root
        // of item_wine_label must itself be a TextView, since binding casts itemView straight to
        // one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wine_label, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((TextView) holder.itemView).setText(getItem(position));
    }
}
