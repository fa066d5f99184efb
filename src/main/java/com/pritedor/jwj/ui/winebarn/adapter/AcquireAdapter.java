/*
 * Shows a list of platform acquisition offers, one row per PlatformAcquireEntity held by the base
 * adapter. onCreateViewHolder inflates the row layout and wraps it in AcquireViewHoder, whose
 * constructor binds its fields through ButterKnife. onBindViewHolder then reads the item at the
 * position and fills in the image, the name and four labelled lines. Each labelled line goes
 * through applyTextSpans, which styles only the value that follows a fixed-length label.
 */
package com.pritedor.jwj.ui.winebarn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.BaseRecyclerAdapter;
import com.base.lib.image.ImageLoader;
import com.base.lib.util.DateFormatter;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.PlatformAcquireEntity;
import com.pritedor.jwj.util.MoneyFormat;

public class AcquireAdapter extends BaseRecyclerAdapter<PlatformAcquireEntity> {


    public AcquireAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_platform_acquire, parent, false);
        return new AcquireViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            AcquireViewHoder acquireViewHoder = (AcquireViewHoder) holder;
            // Row backgrounds alternate: even positions such as 0 get #ffffff, and odd ones such
            // as 3 (3 % 2 = 1) get #fafafa.
            acquireViewHoder.container.setBackgroundColor(Color.parseColor(position % 2 == 0 ? "#ffffff" : "#fafafa"));
            ImageLoader.load(context,getItem(position).getThumbImg(),acquireViewHoder.ivWine,R.mipmap.bg_default_pic);
            acquireViewHoder.tvName.setText(getItem(position).getProductName());
            // The start index equals the label's length, so only the value is styled. The price
            // label is seven characters plus two spaces, giving 9, and the price is drawn 1.3
            // times larger. The other labels come to 7, 7 and 8.
            applyTextSpans("今日平台收购价  " + MoneyFormat.format(getItem(position).getRecyclePrice()),9,"#222222",1.3f,acquireViewHoder.tvPrice);
            applyTextSpans("收购数量   " + getItem(position).getRecycleQuantity() +"瓶",7,"#222222",1f,acquireViewHoder.tvNumber);
            applyTextSpans("发布时间   " + DateFormatter.format(getItem(position).getCreateTime(),"yyyy-MM-dd"),7,"#222222",1f,acquireViewHoder.tvDate);
            applyTextSpans("年   份   " + getItem(position).getYear() +"年",8,"#222222",1f,acquireViewHoder.tvYear);
        }
    }


    class AcquireViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_wine)
        ImageView ivWine;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_number)
        TextView tvNumber;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_year)
        TextView tvYear;
        @Bind(R.id.container)
        LinearLayout container;

        public AcquireViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both spans run from start to the end of text, so start must not exceed text.length(). The
     * color must be a string that Color.parseColor accepts, or the call throws.
     */
    public void applyTextSpans(String text, int start, String color, float sizeProportion, TextView textView) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new RelativeSizeSpan(sizeProportion), start, text.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, text.length(), 0);
        textView.setText(spannableString);
    }
}
