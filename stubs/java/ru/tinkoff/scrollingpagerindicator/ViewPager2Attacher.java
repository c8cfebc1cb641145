// Stand-in for the ScrollingPagerIndicator library (ru.tinkoff.scrollingpagerindicator), which no
// reachable registry serves: keeps an indicator's dot count and current dot in step with a ViewPager2.
package ru.tinkoff.scrollingpagerindicator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class ViewPager2Attacher implements ScrollingPagerIndicator.PagerAttacher<ViewPager2> {

    private ViewPager2 pager;
    private RecyclerView.Adapter<?> attachedAdapter;
    private RecyclerView.AdapterDataObserver dataObserver;
    private ViewPager2.OnPageChangeCallback pageCallback;

    @Override
    public void attachToPager(final ScrollingPagerIndicator indicator, final ViewPager2 pager) {
        this.pager = pager;
        attachedAdapter = pager.getAdapter();
        if (attachedAdapter == null) {
            throw new IllegalStateException("Set adapter before call attachToPager() method");
        }
        indicator.setDotCount(attachedAdapter.getItemCount());
        indicator.setCurrentPosition(pager.getCurrentItem());
        dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                indicator.reattach();
            }
        };
        attachedAdapter.registerAdapterDataObserver(dataObserver);
        // Only page selection is followed; the library's attacher also tracks scroll offsets to
        // move the dots while swiping.
        pageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentPosition(position);
            }
        };
        pager.registerOnPageChangeCallback(pageCallback);
    }

    @Override
    public void detachFromPager() {
        if (attachedAdapter != null && dataObserver != null) {
            attachedAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        if (pager != null && pageCallback != null) {
            pager.unregisterOnPageChangeCallback(pageCallback);
        }
    }
}
