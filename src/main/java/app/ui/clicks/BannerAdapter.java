/*
 * Binds a list of banners to image cells in a RecyclerView, loading each banner's first picture
 * with Glide and attaching a PositionClickListener of kind 0 to handle the tap. The context,
 * banners and languageCode fields are set from outside and must be filled before the list is laid
 * out.
 */
package app.ui.clicks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.banner.Banner;

import java.util.ArrayList;

public final class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList banners;
    public String languageCode;

    @Override
    public final int getItemCount() {
        return banners.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder vh = (BannerViewHolder) holder;
        Banner obj = (Banner) banners.get(position);
        if (obj.id == 0) {
            vh.bannerImage.setImageResource(R.drawable.banner_default);
            // Holders are recycled, so the listener from a banner bound earlier must be cleared
            // for the placeholder with id 0.
            vh.bannerImage.setOnClickListener(null);
        } else {
            if (obj.pictures.size() > 0) {
                Glide.with(context).load(obj.pictures.get(0).url()).into(vh.bannerImage);
            }
            // Kind 0 tells the listener to treat this adapter as target and the banner as item.
            vh.bannerImage.setOnClickListener(new PositionClickListener(position, 0, this, obj));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner, parent, false);
        BannerViewHolder vh = new BannerViewHolder(view);
        vh.bannerImage = view.findViewById(R.id.image);
        return vh;
    }
}
