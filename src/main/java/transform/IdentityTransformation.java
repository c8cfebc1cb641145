/*
 * Glide Transformation that returns the given resource unchanged for any width and height. It adds
 * nothing to the disk cache key, and one shared INSTANCE serves all uses.
 */
package transform;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    /**
     * Writes no bytes, so this transformation does not change the cache key.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) { }

    @Override
    public Resource transform(
            Context glideContext,
            Resource resource,
            int width,
            int height) {
        return resource;
    }
}
