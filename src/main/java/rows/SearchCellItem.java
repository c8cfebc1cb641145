/*
 * Row model for the flight change search box. It holds the airports, the date and the passenger
 * text to show, plus the activity that owns the screen. It reports its layout and row id and
 * creates a NewSearchCell$ViewHolder bound by ButterKnife.
 */
package rows;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.cells.changeflight.NewSearchCell$ViewHolder;
import com.jalmevel.corendonairlines.model.Airport;
import com.jalmevel.corendonairlines.ui.activities.booking.FlightChangeNewSearchActivity;

import org.joda.time.DateTime;

/**
 * The new-flight search box of the flight change: airports, date, passengers and the search button.
 */
public class SearchCellItem extends BaseCell {
    /**
     * A direct reference to the hosting activity, kept for as long as this row object lives.
     */
    public FlightChangeNewSearchActivity activity;
    public Airport from;
    public Airport to;
    public DateTime date;
    public String passengers;

    @Override
    public int getLayoutId() {
        return R.layout.cell_new_search;
    }

    @Override
    public int getRowId() {
        return R.id.new_search_row_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        NewSearchCell$ViewHolder holder = new NewSearchCell$ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }
}
