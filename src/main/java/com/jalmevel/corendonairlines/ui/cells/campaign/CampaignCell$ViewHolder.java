/*
 * Binds a CampaignItem to a card: a picture, the campaign name, its date range, and a share
 * button. The picture is the first one that passes MatchFilter(4, item); if none passes, the first
 * picture in the list is used instead. Glide loads it with a cross-fade, then crops it to the view
 * and rounds its corners. An empty picture list clears the image. The share button gets an
 * ActionClickListener tied to the bound item.
 */
package com.jalmevel.corendonairlines.ui.cells.campaign;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import campaigns.CampaignItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.banner.Campaign;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

import app.handlers.ActionClickListener;
import app.handlers.MatchFilter;

public class CampaignCell$ViewHolder extends BaseViewHolder {
    /**
     * This is the position of the fallback picture used when no picture matches the filter.
     */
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
    public final void bind(final AdapterItem adapterItem, final List payloads) {
        final CampaignItem item = (CampaignItem) adapterItem;
        final Context context = image.getContext();
        // This guard ensures that get(DEFAULT_INDEX) below cannot throw on an empty list.
        if (!item.campaign.pictures.isEmpty()) {
            // getDimension returns pixels as a float, and the int cast truncates it, so a value of
            // 8.75 becomes a radius of 8.
            final int radius = (int) context.getResources().getDimension(R.dimen.image_corner);
            final String defaultUrl = item.campaign.pictures.get(DEFAULT_INDEX).url();
            // findFirst keeps list order, so when several pictures match, the earliest one wins;
            // orElse(null) signals that none matched.
            final Campaign.CampaignPicture campaignPicture = (Campaign.CampaignPicture)
                    item.campaign.pictures.stream()
                            .filter(new MatchFilter(4, item))
                            .findFirst().orElse(null);
            // Falls back to the first picture when none matches
            final String picture = campaignPicture != null
                    ? campaignPicture.url() : defaultUrl;
            final RequestBuilder request = Glide.with(context).load(picture);
            final DrawableTransitionOptions options = new DrawableTransitionOptions();
            // The new image fades in over 300 ms, while the previous drawable is not faded out at
            // the same time.
            options.crossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build());
            final RequestBuilder transitioned = request.transition(options);
            // Order matters here: CenterCrop first fills the view bounds, then RoundedCorners
            // rounds the cropped result. In the reverse order, the crop could cut the rounded
            // corners away.
            final Transformation[] transformations = {new CenterCrop(), new RoundedCorners(radius)};
            ((RequestBuilder) transitioned.transform(new MultiTransformation(transformations))).into(image);
        } else {
            // Resource 0 clears the image, so a recycled view does not keep the picture of an
            // earlier campaign.
            image.setImageResource(0);
        }
        title.setText(item.campaign.name);
        // Both dates use the same "dd MMM yyyy" pattern and are joined by " - ", which gives a
        // start-to-end range in a single line.
        date.setText(item.campaign.beginDate.toString("dd MMM yyyy") + " - " +
                item.campaign.endDate.toString("dd MMM yyyy"));
        // A new listener is created on each bind so that the share action always refers to the
        // item currently shown.
        share.setOnClickListener(new ActionClickListener(context, 8, item));
    }

    @Override
    public final void unbind(final AdapterItem adapterItem) {
    }
}
