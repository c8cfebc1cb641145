package com.jalmevel.corendonairlines.ui.cells.campaign;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import campaigns.CampaignItem;

import com.bumptech.glide.b_2;
import com.bumptech.glide.l_2;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.banner.Campaign;

import i3.h_2;
import i3.z_2;

import j3.c_2;

import java.util.List;

import app.handlers.ActionClickListener;
import app.handlers.MatchFilter;

import rb.d_2;
import rb.j_2;

import z2.k_2;
import z2.r_2;

/**
 * Shows one campaign with a rounded picture, its name, its date range and a share action.
 */
public class CampaignCell$ViewHolder extends d_2 {
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.share)
    ImageView share;

    public CampaignCell$ViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public final void a(final j_2 adapterItem, final List payloads) {
        final CampaignItem item = (CampaignItem) adapterItem;
        final Context context = image.getContext();
        // With no pictures the image is cleared, so a recycled cell does not keep the previous
        // campaign's picture.
        if (!item.campaign.pictures.isEmpty()) {
            final int radius = (int) context.getResources().getDimension(R.dimen.image_corner);
            // Reading index 0 is safe only because the list was just checked to be non-empty.
            final String defaultUrl = item.campaign.pictures.get(DEFAULT_INDEX).url();
            final Campaign.CampaignPicture campaignPicture = (Campaign.CampaignPicture)
                    item.campaign.pictures.stream()
                            .filter(new MatchFilter(4, item))
                            .findFirst().orElse(null);
            // Falls back to the first picture when none matches
            final String picture = campaignPicture != null
                    ? campaignPicture.url() : defaultUrl;
            final l_2 request = b_2.b(context).c(context).m(picture);
            final c_2 options = new c_2();
            // This sets a 300 ms transition on the picture load.
            options.a = new q3.a_2(300, false);
            final o3.a_2 transitioned = request.E(options);
            // The first transformation runs before corner rounding, and the radius comes from the
            // image_corner dimension.
            final r_2[] transformations = {new h_2(), new z_2(radius)};
            ((l_2) ((l_2) transitioned.u(new k_2(transformations), true)).p()).B(image);
        } else {
            image.setImageResource(0);
        }
        title.setText(item.campaign.name);
        // Both dates use the same day-month-year pattern, for example 05 Jan 2024 - 10 Feb 2024.
        date.setText(item.campaign.beginDate.l("dd MMM yyyy") + " - " +
                item.campaign.endDate.l("dd MMM yyyy"));
        share.setOnClickListener(new ActionClickListener(context, 8, item));
    }

    @Override
    public final void b(final j_2 adapterItem) {
    }
}
