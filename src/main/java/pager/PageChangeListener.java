/*
 * Reports banner impressions on the home screen each time the pager selects a page.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

import app.support.AnalyticsEvents;

import com.jalmevel.corendonairlines.ui.fragments.HomeFragment;

/**
 * Banner page changes on the home screen: a banner that comes into view is reported to analytics
 * with its position.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final HomeFragment fragment;

    public PageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Skips positions outside the banner list and banners whose id is 0. Every other banner is
        // tracked together with its page index.
        if (position >= 0 && position < fragment.banners.size() && fragment.banners.get(position).id != 0) {
            AnalyticsEvents.trackPromotionView(fragment.banners.get(position), position);
        }
    }
}
