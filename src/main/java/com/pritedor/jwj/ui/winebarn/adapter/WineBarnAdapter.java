/*
 * Lays out a fixed three-row screen: a header row, a tab row and a row holding a nested two-column
 * wine grid. getItemViewType maps position 0 to the header, 1 to the tab row and every later
 * position to the grid. onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder picks its branch by the holder's class. Binding reads no items from the base
 * adapter: the row count is fixed, and all content comes from tabTitles and a new
 * WinePopularAdapter.
 */
package com.pritedor.jwj.ui.winebarn.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.BaseRecyclerAdapter;
import com.base.lib.util.ResourceUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.TabEntity;
import com.pritedor.jwj.ui.home.adapter.WinePopularAdapter;
import com.pritedor.jwj.ui.widget.GridDividerDecoration;

import java.util.ArrayList;

public class WineBarnAdapter extends BaseRecyclerAdapter {

    /**
     * View type ids returned by getItemViewType and compared in onCreateViewHolder; each row kind
     * needs a distinct value.
     */
    private static int viewTypeHeader = 0;
    private static int viewTypeTab = 1;
    private static int viewTypeWine = 2;

    /**
     * Captions for the tab row, which therefore shows two tabs.
     */
    private String[] tabTitles = {"仓储酒", "平台收购价"};


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return viewTypeHeader;
        }else if (position == 1) {
            return viewTypeTab;
        }
        return viewTypeWine;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeHeader) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wine_barn_header, parent, false);
            return new HeaderViewHoder(view);
        }else if (viewType == viewTypeTab) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wine_barn_tab, parent, false);
            return new TabTypeViewHoder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wine_barn_type, parent, false);
        return new WineTypeViewHoder(view);
    }

    @Override
    public int getItemCount() {
        // There are always three rows, so only position 2 reaches the grid view type.
        return 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The header row has nothing to fill.
        if (holder instanceof HeaderViewHoder) {
        } else if (holder instanceof TabTypeViewHoder) {
            TabTypeViewHoder tabTypeViewHoder = (TabTypeViewHoder) holder;
            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
            // One tab per title, in order.
            for (String tabTitle : tabTitles) {
                tabEntities.add(new TabEntity(tabTitle));
            }
            tabTypeViewHoder.tlWineBarnType.setTabData(tabEntities);
            tabTypeViewHoder.rgSearch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                }
            });
        }else{
            // Any holder that is neither a header nor a tab holder is cast here. This holds
            // because onCreateViewHolder creates a WineTypeViewHoder for every other view type.
            WineTypeViewHoder wineTypeViewHoder = (WineTypeViewHoder) holder;
            // Each bind sets a fresh two-column grid manager and a new WinePopularAdapter on the
            // nested list.
            wineTypeViewHoder.rlvWineType.setLayoutManager(new GridLayoutManager(context,2));
            wineTypeViewHoder.rlvWineType.setAdapter(new WinePopularAdapter(context));
            // The holder keeps its divider when it is bound again, so it is added only once.
            if (wineTypeViewHoder.rlvWineType.getItemDecorationCount() == 0) {
                wineTypeViewHoder.rlvWineType.addItemDecoration(new GridDividerDecoration(context, ResourceUtils.getDrawable(context, R.drawable.divider_wine_barn)));
            }

        }
    }

    /**
     * This is the only constructor. Because it is protected, it can be called only from subclasses
     * or from this package, and it passes null to the base class.
     */
    protected WineBarnAdapter() {
        super(null);
    }


    class HeaderViewHoder extends RecyclerView.ViewHolder {


        public HeaderViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class TabTypeViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.tl_wine_barn_type)
        CommonTabLayout tlWineBarnType;
        @Bind(R.id.rg_search)
        RadioGroup rgSearch;

        public TabTypeViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class WineTypeViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.rlv_wine_type)
        RecyclerView rlvWineType;

        public WineTypeViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
