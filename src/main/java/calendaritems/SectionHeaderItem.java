/*
 * Header cell with plain public fields and no logic of its own; both layout ids name the same
 * layout, and createViewHolder builds a CalendarSectionHeaderCell$ViewHolder and runs
 * ButterKnife.bind on it.
 */
package calendaritems;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;
import com.jalmevel.corendonairlines.ui.cells.calendar.CalendarSectionHeaderCell$ViewHolder;

import java.util.List;

/**
 * Month strip of one leg on the monthly prices screen: the leg's title and route, its months with
 * their cheapest prices and the chosen month (selectedIndex, -1 for none). daysHidden hides the
 * weekday row (graphic view).
 */
public final class SectionHeaderItem extends BaseCell {
    public int way;
    public String routeWay;
    public FlightRouteKeyValue route;
    public int selectedIndex = -1;
    public List monthPrices;
    public String currency;
    public boolean daysHidden;

    @Override
    public final int getRowId() {
        return R.layout.cell_calendar_section_header;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cell_calendar_section_header;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View itemView) {
        CalendarSectionHeaderCell$ViewHolder holder = new CalendarSectionHeaderCell$ViewHolder(itemView);
        // Binding once at creation fills the holder's annotated view fields, so later binds of the
        // recycled holder need no new lookups.
        ButterKnife.bind(holder, itemView);
        return holder;
    }
}
