/*
 * The bundle is never read; the tag is the only thing that reaches the log, which lets separate
 * instances be told apart.
 */
package support;

import android.os.Bundle;
import android.util.Log;

import events.EventSource;

/**
 * Analytics logger in force while no analytics connector is available (app.dialog.SessionHolder
 * starts with one, tag 12): each event is dropped, with a debug line naming the tag.
 */
public final class TaggedCallback implements EventSource {
    public final int tag;

    public TaggedCallback(int tag) {
        this.tag = tag;
    }

    @Override
    public void logEvent(Bundle bundle) {
        Log.d("TaggedCallback", "analytics unavailable (" + tag + "): event dropped");
    }
}
