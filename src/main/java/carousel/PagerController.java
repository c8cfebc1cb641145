/*
 * Wraps the ViewPager2 it is constructed with; the reference stays fixed for the controller's
 * lifetime.
 */
package carousel;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Moves a pager on page by page.
 */
public final class PagerController {
    public final ViewPager2 pager;

    public PagerController(ViewPager2 pager) {
        this.pager = pager;
    }
}
