package transform;

import b3.f0_2;

import com.bumptech.glide.f_2;

import java.security.MessageDigest;

import z2.r_2;

/**
 * Returns every resource unchanged and adds nothing to the cache-key digest.
 */
public final class IdentityTransformation implements r_2 {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public void a(MessageDigest messageDigest) { }

    @Override
    public f0_2 b(
            f_2 glideContext,
            f0_2 resource,
            int width,
            int height) {
        return resource;
    }
}
