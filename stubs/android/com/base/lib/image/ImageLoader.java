// Stand-in for the maker's utility library, which no registry serves: loads images into views,
// handing URLs on to Picasso.
package com.base.lib.image;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageLoader {

    /** Shows a drawable or mipmap resource. */
    public static void load(Context context, int resId, ImageView view) {
        view.setImageResource(resId);
    }

    public static void display(Context context, int resId, ImageView view) {
        view.setImageResource(resId);
    }

    /** Loads the image at url, showing placeholder meanwhile and when it fails or is empty. */
    public static void load(Context context, String url, ImageView view, int placeholder) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(placeholder);
            return;
        }
        Picasso.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        load(context, url, view, placeholder);
    }

    public static void loadAvatar(Context context, String url, ImageView view, int placeholder) {
        load(context, url, view, placeholder);
    }

    public static void display(Context context, String url, ImageView view, int placeholder) {
        load(context, url, view, placeholder);
    }
}
