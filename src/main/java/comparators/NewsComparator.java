/*
 * Comparator on News.orderNumber.
 */
package comparators;

import com.jalmevel.corendonairlines.model.news.News;

import java.util.Comparator;

/**
 * Orders news by their order number, lowest first. kind only tells which list it sorts (9 the news
 * list).
 */
public final class NewsComparator implements Comparator<News> {
    public final int kind;

    public NewsComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(News first, News second) {
        // Integer.compare avoids the overflow that subtraction could hit; orders 3 and 1 give a
        // positive result, which puts 1 first.
        return Integer.compare(first.orderNumber, second.orderNumber);
    }
}
