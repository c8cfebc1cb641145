package app.extractor;

import java.util.HashSet;
import java.util.Set;

/**
 * The extraction side of the asset-pack service: its state listeners, the session store and the
 * loop that runs the extraction tasks.
 */
public final class AppServiceHost {
    public final Set listeners = new HashSet();
    public final ExtractorSessionStoreView sessionStore;
    public final ExtractorLooper looper;

    public AppServiceHost(ExtractorSessionStoreView sessionStore, ExtractorLooper looper) {
        this.sessionStore = sessionStore;
        this.looper = looper;
    }
}
