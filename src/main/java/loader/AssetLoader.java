/*
 * Holds what a resource-id loader needs: the app's resources to look ids up in, and the Uri loader
 * it delegates to.
 */
package loader;

import android.content.res.Resources;

/**
 * Loads resources by id through the loader of their Uri.
 */
public final class AssetLoader implements DataLoader {
    public final Resources resources;
    /**
     * Does the actual loading once a resource id has become a Uri.
     */
    public final DataLoader uriLoader;

    public AssetLoader(Resources resources, DataLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
