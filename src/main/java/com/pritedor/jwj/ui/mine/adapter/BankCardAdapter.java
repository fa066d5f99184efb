/*
 * Lists bank cards with a fixed header at position 0 and one row per card after it.
 * getItemViewType marks position 0 as the header, and onCreateViewHolder inflates the header or
 * card layout to match. onBindViewHolder skips the header and fills a card row with the bank name,
 * a card-number line showing only the tail, and the bank logo.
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

import com.base.lib.image.ImageLoader;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.BankCardEntity;
import com.base.BaseRecyclerAdapter;

public class BankCardAdapter extends BaseRecyclerAdapter<BankCardEntity> {

    /**
     * These are the same codes getItemViewType returns: 0 for position 0 and 1 for every other
     * position.
     */
    private static int headerViewType = 0;
    private static int itemViewType = 1;

    public BankCardAdapter(Context context) {
        super(context);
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
        if (holder instanceof BankCardHeaderViewHolder) {
            return;
        }
        BankCardViewHoder hoder = (BankCardViewHoder) holder;
        hoder.tvName.setText(getItem(position).getBankName());
        // Only the last four characters are shown, so "6222001234" gives "1234". A number shorter
        // than four characters makes substring throw StringIndexOutOfBoundsException.
        String num = getItem(position).getBankCardNo();
        // Card type 1 gets the debit-card wording, and every other type, not only one specific
        // value, gets the credit-card wording.
        if (getItem(position).getCardType() ==1){
            hoder.tvNum.setText("尾号为" + num.substring(num.length()-4,num.length()) + "的借记卡");
        }else {
            hoder.tvNum.setText("尾号为" + num.substring(num.length()-4,num.length()) + "的信用卡");
        }
        // The logo is loaded through ImageLoader, with bg_default_pic passed along as the default
        // picture.
        ImageLoader.loadImage(context,getItem(position).getBankLogo(),hoder.ivCard,R.drawable.bg_default_pic);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == headerViewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_bank_card_header, parent, false);
            return new BankCardHeaderViewHolder(v);

        }
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bank_card, parent, false);
        return new BankCardViewHoder(v);
    }

    class BankCardHeaderViewHolder extends RecyclerView.ViewHolder {

        public BankCardHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class BankCardViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_card)
        ImageView ivCard;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_num)
        TextView tvNum;

        public BankCardViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
