/*
 * Stream map step that turns an element into its position in the captured list using List.indexOf.
 * indexOf uses equals, returns the first match and gives -1 when absent. The type only picks the
 * cast: MonthPrice for 1 and 3, and DayPrice for every other value.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import com.jalmevel.corendonairlines.model.calendar.DayPrice;
import com.jalmevel.corendonairlines.model.calendar.MonthPrice;

import java.util.List;
import java.util.function.Function;

public final class IndexOfFunction implements Function {
    public final int type;
    /**
     * In MonthlyPricesResponseHandler this is the list being streamed, so a matched element maps
     * to its own index or that of an earlier equal one.
     */
    public final List list;

    public IndexOfFunction(int type, List list) {
        this.type = type;
        this.list = list;
    }

    @Override public final Object apply(Object obj) {
        int type = this.type;
        List list = this.list;
        switch (type) {
            case 0:
                return list.indexOf((DayPrice) obj);
            case 1:
                return list.indexOf((MonthPrice) obj);
            case 2:
                return list.indexOf((DayPrice) obj);
            case 3:
                return list.indexOf((MonthPrice) obj);
            case 4:
                return list.indexOf((DayPrice) obj);
            default:
                return list.indexOf((DayPrice) obj);
        }
    }
}
