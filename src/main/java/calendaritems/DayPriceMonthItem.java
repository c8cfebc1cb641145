/*
 * Grid cell for one calendar day: both layout ids point to the same layout, createViewHolder
 * returns a Holder, and Holder.bind takes dayPrice from the item and writes the day number and
 * price. The selected state and the price colour are written on every bind, padding days included,
 * since recycled holders keep what an earlier bind set.
 */
package calendaritems;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterItem;
import adapter.BaseViewHolder;
import cells.BaseCell;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.calendar.DayPriceExtended;

import java.util.List;

/**
 * One day of the monthly prices calendar grid: its day number and cheapest price; blank
 * padding days (day 0) show nothing, sold-out days a dash, the chosen day is drawn selected and
 * the month's cheapest day highlighted.
 */
public final class DayPriceMonthItem extends BaseCell {
    public DayPriceExtended dayPrice;

    @Override
    public final int getRowId() {
        return R.layout.cell_day_price_month;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cell_day_price_month;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new Holder(itemView);
    }

    /** Shows one day. */
    public static final class Holder extends BaseViewHolder {
        final TextView day;
        final TextView price;

        Holder(View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.day);
            price = itemView.findViewById(R.id.price);
        }

        @Override
        public void bind(AdapterItem item, List payload) {
            DayPriceExtended dayPrice = ((DayPriceMonthItem) item).dayPrice;
            // Day 0 is a padding slot; clearing both texts keeps a recycled view from showing old
            // values.
            if (dayPrice.dayNumber == 0) {
                day.setText("");
                price.setText("");
            } else {
                day.setText(String.valueOf(dayPrice.dayNumber));
                // A price of 0.0 is treated like a sold-out day and prints "-".
                if (dayPrice.soldOut || dayPrice.cheapestPrice == 0.0f) {
                    price.setText("-");
                } else {
                    // Uses the currency stored on the day itself.
                    price.setText(utils.DialogUtils.formatPrice(dayPrice.currency, dayPrice.cheapestPrice));
                }
            }
            // Set whatever the branch above, so a recycled view does not keep another day's
            // selection.
            itemView.setSelected(dayPrice.selected);
            // A fixed colour for the cheapest day, dark grey otherwise, written each bind so
            // recycling never carries over the wrong one.
            price.setTextColor(dayPrice.cheapest ? Color.rgb(46, 125, 50) : Color.DKGRAY);
        }

        /**
         * Nothing to release; the next bind overwrites the texts.
         */
        @Override
        public void unbind(AdapterItem item) {
        }
    }
}
