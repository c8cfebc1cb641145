/*
 * List row model for the contact section. Both the row id and the layout are the contact cell
 * layout. Each new view holder is bound with ButterKnife before it is returned.
 */
package passengeritems;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.booking.ContactInformation;
import com.jalmevel.corendonairlines.ui.cells.passengers.ContactCell$ViewHolder;

/**
 * The contact person's row on the passengers screen, below the travellers.
 */
public final class ContactRow extends BaseCell {
    public ContactInformation contact;
    public boolean enabled;

    @Override
    public final int getRowId() {
        return R.layout.cell_contact;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cell_contact;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View itemView) {
        ContactCell$ViewHolder holder = new ContactCell$ViewHolder(itemView);
        // Binding fills the holder's annotated view fields from itemView; without it those fields
        // stay unset.
        ButterKnife.bind(holder, itemView);
        return holder;
    }
}
