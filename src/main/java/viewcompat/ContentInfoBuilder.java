/*
 * Pairs a ClipData with an int source code; both are set once in the constructor and cannot change
 * afterwards.
 */
package viewcompat;

import android.content.ClipData;

/**
 * Builds the description of content passed to a view (a clip and where it came from).
 */
public class ContentInfoBuilder {
    public final ClipData clip;
    public final int source;

    public ContentInfoBuilder(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}
