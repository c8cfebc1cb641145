package app.ui.clicks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h0_2;
import androidx.recyclerview.widget.h1_2;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.banner.Banner;

import java.util.ArrayList;

/**
 * Banner carousel adapter. context, banners and languageCode must be set before binding, since
 * each is used without a null check.
 */
public final class BannerAdapter extends h0_2 {

    public Context context;
    public ArrayList banners;
    public String languageCode;

    @Override
    public final int a() {
        return banners.size();
    }

    @Override
    public final void f(h1_2 holder, int position) {
        BannerViewHolder vh = (BannerViewHolder) holder;
        Banner obj = (Banner) banners.get(position);
        // An id of 0 shows the bundled default image and gets no click listener.
        if (obj.id == 0) {
            vh.bannerImage.setImageResource(R.drawable.banner_default);
        } else {
            // Only the first picture is loaded. With no pictures, the view keeps whatever image it
            // already had.
            if (obj.pictures.size() > 0) {
                com.bumptech.glide.b_2.b(context).c(context).m(obj.pictures.get(0).url()).B(vh.bannerImage);
            }
            // The bind position travels with the listener and ends up as the analytics slot.
            vh.bannerImage.setOnClickListener(new PositionClickListener(position, 0, this, obj));
        }
    }

    @Override
    public final h1_2 h(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner, parent, false);
        BannerViewHolder vh = new BannerViewHolder(view);
        vh.bannerImage = view.findViewById(R.id.image);
        return vh;
    }
}
