/*
 * Builds a mixed list for the storage screen. getItemViewType fixes position 0 as a header and
 * position 1 as a tab bar with sort buttons. Later items are transfer records when they are
 * ListTransferRecordEntity and wine rows otherwise. onCreateViewHolder inflates the layout for
 * each type. onBindViewHolder sends tab and sort events to the OnBarnActionListener when one is
 * set, and gives each wine row a nested list. The ascending field persists across binds and flips
 * on each sort change.
 */
package com.pritedor.jwj.ui.mine.adapter;

import android.support.v7.widget.LinearLayoutManager;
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
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.BaseData;
import com.pritedor.jwj.data.entity.ListTransferRecordEntity;
import com.pritedor.jwj.data.entity.TabEntity;
import com.pritedor.jwj.ui.widget.DividerItemDecoration;

import java.util.ArrayList;

public class MyBarnAdapter extends BaseRecyclerAdapter<BaseData> {

    /**
     * Passes null to the base adapter; the wine rows later read the inherited context field for
     * their layout manager, divider and nested adapter.
     */
    protected MyBarnAdapter() {
        super(null);
    }

    private OnBarnActionListener listener;

    public void setListener(OnBarnActionListener l) {
        listener = l;
    }
    /**
     * These values tie getItemViewType to onCreateViewHolder. TYPE_WINE is the fallback in both,
     * so any type other than the first three gets a wine row.
     */
    private static int TYPE_HEADER = 0;
    private static int TYPE_TAB = 1;
    private static int TYPE_WINE = 2;
    private static int TYPE_TRANSFER = 3;

    /**
     * The tabs built at position 1: tab 0 is the normal wine list, tab 1 the transfer records.
     */
    private String tabTitles[] = {"仓库的酒", "交易记录"};

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);
        if (viewHolder instanceof HeaderViewHolder) {


        } else if (viewHolder instanceof TabTypeViewHoder) {
            TabTypeViewHoder tabTypeViewHoder = (TabTypeViewHoder) viewHolder;

            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
            for (String tabTitle : tabTitles) {
                tabEntities.add(new TabEntity(tabTitle));
            }
            tabTypeViewHoder.tlBarnType.setTabData(tabEntities);
            tabTypeViewHoder.tlBarnType.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    if (null != listener) {
                        // Tab 0 reports true and tab 1 false; a tap on the already selected tab
                        // goes to onTabReselect and is ignored.
                        listener.onTabSelected(position == 0);
                    }
                }

                @Override
                public void onTabReselect(int position) {

                }
            });

            tabTypeViewHoder.rgCheckType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (null != listener) {
                        // rb_time sends 4, rb_rise_fall 5, and any other id 3, including -1 when
                        // the group is cleared. The direction then flips on every change,
                        // whichever button was picked. With no listener, nothing is sent and
                        // ascending is left unchanged.
                        if (checkedId == R.id.rb_time) {
                            listener.onSortChanged(4);
                        } else if (checkedId == R.id.rb_rise_fall) {
                            listener.onSortChanged(5);
                        } else {
                            listener.onSortChanged(3);
                        }
                        ascending = !ascending;
                        listener.onOrderChanged(ascending);
                    }
                }
            });

        } else if (viewHolder instanceof TransferRecordViewHolder) {


        } else {
            WineTypeViewHoder wineTypeViewHoder = (WineTypeViewHoder) viewHolder;
            // A new layout manager and a new WineStoreAdapter are set on every bind, so the nested
            // list starts over each time the row is bound.
            wineTypeViewHoder.rlvWineType.setLayoutManager(new LinearLayoutManager(context));
            // The holder keeps its divider when it is bound again, so it is added only once.
            if (wineTypeViewHoder.rlvWineType.getItemDecorationCount() == 0) {
                wineTypeViewHoder.rlvWineType.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, ResourceUtils.getDrawable(context, R.drawable.divider_common)));
            }
            wineTypeViewHoder.rlvWineType.setAdapter(new WineStoreAdapter(context));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_barn_header, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else if (viewType == TYPE_TAB) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_barn_tab, parent, false);
            viewHolder = new TabTypeViewHoder(view);
        } else if (viewType == TYPE_TRANSFER) {
            // Transfer rows reuse the header layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_barn_header, parent, false);
            viewHolder = new TransferRecordViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_barn_wines, parent, false);
            viewHolder = new WineTypeViewHoder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 never consult the item: a ListTransferRecordEntity at position 2 gives
        // TYPE_TRANSFER, but at position 1 it would still give TYPE_TAB.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == 1) {
            return TYPE_TAB;
        } else if (getItem(position) instanceof ListTransferRecordEntity) {
            return TYPE_TRANSFER;
        }
        return TYPE_WINE;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    class TabTypeViewHoder extends RecyclerView.ViewHolder {

        @Bind(R.id.tl_barn_type)
        CommonTabLayout tlBarnType;
        @Bind(R.id.rg_check_type)
        RadioGroup rgCheckType;

        public TabTypeViewHoder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    class TransferRecordViewHolder extends RecyclerView.ViewHolder {
        public TransferRecordViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    class WineTypeViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.rlv_wine_type)
        RecyclerView rlvWineType;

        public WineTypeViewHoder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public interface OnBarnActionListener {
        void onSortChanged(int type);

        void onTabSelected(boolean isNormal);

        void onOrderChanged(boolean ascending);
    }

    /**
     * Starts false, so the first sort change reports true, the next false.
     */
    private boolean ascending = false;
}
