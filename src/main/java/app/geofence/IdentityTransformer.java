package app.geofence;

import config.ConfigOptions;

import engine.ResourceHandle;

public final class IdentityTransformer implements Transformer {
    /**
     * Shared stateless instance that returns the resource unchanged and ignores options.
     */
    public static final IdentityTransformer IDENTITY = new IdentityTransformer();

    @Override
    public final ResourceHandle transform(ResourceHandle resource, ConfigOptions options) {
        return resource;
    }
}
