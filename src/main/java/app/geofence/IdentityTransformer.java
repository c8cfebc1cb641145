/*
 * Implements Transformer by returning the given Glide resource unchanged, ignoring the options,
 * and offers the shared IDENTITY instance for reuse.
 */
package app.geofence;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformer implements Transformer {
    public static final IdentityTransformer IDENTITY = new IdentityTransformer();

    @Override
    public final Resource transform(Resource resource, Options options) {
        return resource;
    }
}
