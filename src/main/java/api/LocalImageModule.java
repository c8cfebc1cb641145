/*
 * Hooks into Glide's model loading for GlideUrl. Every http picture request passes through Loader,
 * which rewrites the address with ApiConfig.localUrl. It then delegates the actual download to
 * Glide's HttpGlideUrlLoader.
 */
package api;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Glide's picture downloads follow the API base URL setting: while it is overridden (runs and
 * tests against the stand-in server), a picture's address goes to the same path on that host
 * (ApiConfig.localUrl), as the REST calls do. Registered in the manifest as a GlideModule.
 */
public final class LocalImageModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // replace drops Glide's existing GlideUrl-to-InputStream loaders, so this factory is the
        // only one for that pair.
        registry.replace(GlideUrl.class, InputStream.class, new Factory());
    }

    /** Glide's own HTTP loader, handed the address ApiConfig.localUrl gives. */
    static final class Loader implements ModelLoader<GlideUrl, InputStream> {
        private final HttpGlideUrlLoader http = new HttpGlideUrlLoader();

        @Override
        public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
            String url = model.toStringUrl();
            String local = ApiConfig.localUrl(url);
            // When localUrl leaves the address unchanged, the original model is passed on as it
            // is. Otherwise a new GlideUrl is built, so the cache key follows the rewritten
            // address.
            return http.buildLoadData(local.equals(url) ? model : new GlideUrl(local), width, height, options);
        }

        @Override
        public boolean handles(GlideUrl model) {
            // Claims every GlideUrl, so no address bypasses the rewrite.
            return true;
        }
    }

    static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Each build returns a new Loader; each Loader owns its own HttpGlideUrlLoader.
            return new Loader();
        }

        @Override
        public void teardown() {
        }
    }
}
