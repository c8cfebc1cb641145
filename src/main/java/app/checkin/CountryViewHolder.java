/*
 * Holds the name label of one country row, stored in the row's tag by CountryListAdapter.
 */
package app.checkin;

import android.widget.TextView;

public final class CountryViewHolder {
    public TextView label;
}
