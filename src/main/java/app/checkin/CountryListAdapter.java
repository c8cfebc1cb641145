/*
 * Supplies the country picker list with rows built from the Countries activity's countryItems.
 * Each row shows the ItemName of the PossibleValue at its position. A view holder kept in the
 * row's tag lets recycled rows skip the view lookup.
 */
package app.checkin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;
import com.jalmevel.corendonairlines.ui.activities.checkin.Countries;

public final class CountryListAdapter extends BaseAdapter {
    public CountryViewHolder holder;
    public LayoutInflater inflater;
    public final Countries countries;

    public CountryListAdapter(Countries countries) {
        this.inflater = null;
        this.countries = countries;
        this.inflater = (LayoutInflater)countries.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        // Count and items read countryItems directly, and getItemId returns the position itself,
        // so an id follows the position rather than the country.
        return this.countries.countryItems.size();
    }

    @Override
    public final Object getItem(int n) {
        return this.countries.countryItems.get(n);
    }

    @Override
    public final long getItemId(int n) {
        return n;
    }

    @Override
    public final View getView(int n, View object, ViewGroup viewGroup) {
        // A recycled view without a tag is treated like a missing one and inflated afresh, so
        // every returned row carries a holder.
        if (object == null || object.getTag() == null) {
            object = this.inflater.inflate(R.layout.country_row, null);
            this.holder = new CountryViewHolder();
            this.holder.label = (TextView)((View)object).findViewById(R.id.name);
            ((View)object).setTag((Object)this.holder);
        } else {
            // The holder field just points at whichever row was bound last.
            this.holder = (CountryViewHolder)((View)object).getTag();
        }
        CheckInWithPnrResponse.PossibleValue value = (CheckInWithPnrResponse.PossibleValue)this.countries.countryItems.get(n);
        this.holder.label.setText(value.ItemName);
        return object;
    }
}
