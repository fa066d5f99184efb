// Stand-in for RichText, which no registry serves: shows HTML in a TextView, fetching its images
// with Picasso and showing the text again as each one arrives.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichText {

    private final RichTextConfig config;
    private final TextView textView;
    private final Map<String, Drawable> images = new HashMap<>();
    /** Picasso keeps targets weakly, so the pending ones are held here. */
    private final List<Target> loads = new ArrayList<>();

    public static RichTextConfig from(String source) {
        return new RichTextConfig(source);
    }

    /** Picasso keeps its own cache in the app's cache folder, so there is nothing to set up. */
    public static void initCacheDir(Context context) {
    }

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
        if (config.clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        show();
    }

    /** Stops the loads still pending; the text stays as it is. */
    public void clear() {
        for (Target load : loads) {
            Picasso.with(textView.getContext()).cancelRequest(load);
        }
        loads.clear();
    }

    private void show() {
        textView.setText(Html.fromHtml(config.source, this::image, null));
    }

    private Drawable image(String url) {
        Drawable image = images.get(url);
        if (image != null) {
            return image;
        }
        Drawable empty = new ColorDrawable(Color.TRANSPARENT);
        empty.setBounds(0, 0, 0, 0);
        images.put(url, empty);
        if (TextUtils.isEmpty(url)) {
            return empty;
        }
        Target load = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                loads.remove(this);
                Drawable loaded = new BitmapDrawable(textView.getResources(), bitmap);
                int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (config.autoFix && width > 0) {
                    loaded.setBounds(0, 0, width, bitmap.getHeight() * width / bitmap.getWidth());
                } else {
                    loaded.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                }
                images.put(url, loaded);
                show();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                loads.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        loads.add(load);
        RequestCreator request = Picasso.with(textView.getContext()).load(url);
        // CacheType here has only none, and only none changes Picasso's caching; a cache never set
        // stays null and leaves Picasso's usual caching, unlike RichText, whose CacheType also has
        // layout and all.
        if (config.cacheType == CacheType.none) {
            request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
        }
        request.into(load);
        return empty;
    }
}
