/*
 * Supplies ConvenientBanner with pages. createView builds one cropping ImageView and keeps it, and
 * UpdateUI loads the banner entity's imgUrl into that same view.
 */
package com.pritedor.jwj.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.base.lib.image.ImageLoader;
import com.bigkoo.convenientbanner.holder.Holder;
import com.pritedor.jwj.data.entity.BannerEntity;

/**
 * One banner page: the entity's image, loaded from its imgUrl and cropped to fill the page.
 */
public class BannerImageHolder implements Holder<BannerEntity> {

    /**
     * Set by createView and reused by UpdateUI, so createView must run first, and one holder
     * serves one page view.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerEntity data) {
        // A transparent colour is passed to ImageLoader as the fourth argument, instead of a
        // default picture.
        ImageLoader.load(context, data.getImgUrl(), imageView, android.R.color.transparent);
    }
}
