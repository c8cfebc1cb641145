package app.geofence;

import config.ConfigOptions;

import engine.ResourceHandle;

/**
 * Maps a resource handle under the given options. It may return the same handle.
 */
public interface Transformer {
    ResourceHandle transform(ResourceHandle resource, ConfigOptions options);
}
