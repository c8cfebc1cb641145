/*
 * Opens a Glide DataFetcher for a local Uri.
 */
package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * Opens a fetcher for the data behind a local Uri.
 */
public interface FetcherFactory {
    DataFetcher openDataFetcher(Uri uri);
}
