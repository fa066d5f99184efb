/*
 * Supplies ConvenientBanner with pages from resource ids. createView makes and keeps one cropping
 * ImageView, and UpdateUI sets the given resource on it.
 */
package com.pritedor.jwj.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

/**
 * One banner page showing a drawable or mipmap resource, cropped to fill the page.
 */
public class LocalImageHolderView implements Holder<Integer> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Integer data) {
        // data is unboxed here, so it must be a non-null id of a drawable or mipmap resource.
        imageView.setImageResource(data);
    }
}
