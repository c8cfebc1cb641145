/*
 * Holds a banner cell's image view, which BannerAdapter assigns after construction.
 */
package app.ui.clicks;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class BannerViewHolder extends RecyclerView.ViewHolder {

    public ImageView bannerImage;

    public BannerViewHolder(View itemView) {
        super(itemView);
    }
}
