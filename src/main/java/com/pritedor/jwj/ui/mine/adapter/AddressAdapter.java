/*
 * Shows receive addresses in a RecyclerView, with a fixed header at position 0 and one address row
 * at each later position. getItemViewType marks position 0 as the header, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills address rows from getItem(position) and
 * leaves the header untouched. Delete, modify and set-default taps go out through
 * OnAddressActionListener with the row's adapter position, so the caller makes the data changes.
 */
package com.pritedor.jwj.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.AddressEntity;
import com.base.BaseRecyclerAdapter;

public class AddressAdapter extends BaseRecyclerAdapter<AddressEntity> {

    /**
     * getItemViewType returns 0 only for position 0 and 1 for every other position, and
     * onCreateViewHolder compares against these same values.
     */
    private static int headerViewType = 0;
    private static int itemViewType = 1;
    private OnAddressActionListener actionListener;

    public AddressAdapter(Context context) {
        super(context);
    }

    public void setActionListener(OnAddressActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return headerViewType;
        return itemViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The header holder has no bound views, so binding ends after the base class call.
        if (holder instanceof AddressHeaderViewHolder) {
            return;
        }
        ReceiveAddressViewHoder hoder = (ReceiveAddressViewHoder) holder;
        hoder.tvName.setText(getItem(position).getName());
        hoder.tvMobile.setText(getItem(position).getMobile());
        // Joins province, city, district and street detail with commas, giving "P,C,D,street" with
        // no spaces.
        hoder.tvDetails.setText(getItem(position).getProvinceName() + "," + getItem(position).getCityName() + "," + getItem(position).getDistrictName() + "," + getItem(position).getDetailAddress());
        // Both the checked and enabled states are set on every bind because holders are reused;
        // leaving either unset would carry an earlier row's state over.
        if (getItem(position).getIsDefault() ==1) {
            hoder.cbDefault.setChecked(true);
        }else {
            hoder.cbDefault.setChecked(false);
        }
        // The lambdas capture position at bind time, and setActionListener must have been called
        // before any tap reaches these handlers.
        hoder.tvDelete.setOnClickListener(v -> actionListener.delete(position));
        hoder.tvModify.setOnClickListener(v -> actionListener.modify(position));
        // The current default row's box is checked and disabled, so it cannot be unticked; only
        // other rows can request setDefault.
        if (getItem(position).getIsDefault() == 1) {
            hoder.cbDefault.setEnabled(false);
        } else {
            hoder.cbDefault.setEnabled(true);
        }
        hoder.cbDefault.setOnClickListener(v -> {
            actionListener.setDefault(position);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == headerViewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_address_header, parent, false);
            return new AddressHeaderViewHolder(v);

        }
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_receive_address, parent, false);
        return new ReceiveAddressViewHoder(v);
    }

    class AddressHeaderViewHolder extends RecyclerView.ViewHolder {

        public AddressHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ReceiveAddressViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_mobile)
        TextView tvMobile;
        @Bind(R.id.tv_details)
        TextView tvDetails;
        @Bind(R.id.cb_default)
        CheckBox cbDefault;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.tv_modify)
        TextView tvModify;

        public ReceiveAddressViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each callback gets the adapter position, in which the header occupies 0.
     */
    public interface OnAddressActionListener {
        void delete(int position);
        void modify(int position);
        void setDefault(int position);
    }
}
