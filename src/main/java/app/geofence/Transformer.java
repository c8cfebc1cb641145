/*
 * Contract for turning one Glide resource into another, given load options.
 */
package app.geofence;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface Transformer {
    Resource transform(Resource resource, Options options);
}
