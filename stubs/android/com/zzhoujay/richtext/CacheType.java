// Stand-in for RichText, which no registry serves: how a text's images may be cached.
package com.zzhoujay.richtext;

public enum CacheType {
    /** Images are fetched afresh and not kept. */
    none
}
