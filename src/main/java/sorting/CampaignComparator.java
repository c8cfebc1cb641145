/*
 * Compares campaigns by beginDate alone; kind is stored but never read by compare.
 */
package sorting;

import com.jalmevel.corendonairlines.model.banner.Campaign;

import java.util.Comparator;

/**
 * Orders campaigns by their start, the one that began first on top; campaigns that start at the
 * same time keep their order. kind only tells which list it sorts (7 the campaign list).
 */
public final class CampaignComparator implements Comparator<Campaign> {
    public final int kind;

    public CampaignComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Campaign first, Campaign second) {
        if (first.beginDate == null || second.beginDate == null) {
            // Campaigns without a beginDate sort after dated ones and compare equal to each other:
            // a null date against a set one gives 1, a set one against a null gives -1.
            return first.beginDate == null ? (second.beginDate == null ? 0 : 1) : -1;
        }
        return first.beginDate.compareTo(second.beginDate);
    }
}
