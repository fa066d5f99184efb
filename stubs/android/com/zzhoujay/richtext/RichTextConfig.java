// Stand-in for RichText, which no registry serves: the options of one text, then the view it goes into.
package com.zzhoujay.richtext;

import android.widget.TextView;

public class RichTextConfig {

    final String source;
    boolean autoFix;
    boolean clickable;
    CacheType cacheType;

    RichTextConfig(String source) {
        this.source = source;
    }

    /** true scales each image to the width of the view. */
    public RichTextConfig autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    /** true lets a tap on a link open it. */
    public RichTextConfig clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public RichTextConfig cache(CacheType cacheType) {
        this.cacheType = cacheType;
        return this;
    }

    public RichText into(TextView textView) {
        return new RichText(this, textView);
    }
}
