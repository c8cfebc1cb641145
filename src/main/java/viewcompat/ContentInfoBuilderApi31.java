/*
 * Adds no state or behaviour of its own and passes clip and source straight to ContentInfoBuilder.
 */
package viewcompat;

import android.content.ClipData;

/**
 * The content description builder used from API 31.
 */
public final class ContentInfoBuilderApi31 extends ContentInfoBuilder {
    public ContentInfoBuilderApi31(ClipData clip, int source) {
        super(clip, source);
    }
}
