/*
 * Shows the booking contact row: bind takes the contact from the row or from the first payload
 * element, then sets the name text, phone icon, edit marker and row opacity from it. A contact
 * without a first name gets a prompt and an unchecked icon. Unbind only casts the item.
 */
package com.jalmevel.corendonairlines.ui.cells.passengers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.booking.ContactInformation;

import passengeritems.ContactRow;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

import app.util.DialogUtils;

public class ContactCell$ViewHolder extends BaseViewHolder {

    @BindView(R.id.line)
    View line;
    @BindView(R.id.caption)
    TextView caption;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.edit)
    ImageView edit;
    @BindView(R.id.container)
    RelativeLayout container;

    public ContactCell$ViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(AdapterItem item, List payload) {
        ContactRow contactItem = (ContactRow) item;
        ContactInformation contact;

        // A partial update carries the new ContactInformation as its first payload element;
        // storing it in the row keeps later full binds showing the same data. Any further elements
        // are ignored.
        if (payload.size() == 0) {
            contact = contactItem.contact;
        } else {
            contact = (ContactInformation) payload.get(0);

            contactItem.contact = contact;
        }

        Context context = caption.getContext();

        if (contact.firstName == null) {
            name.setText(context.getString(R.string.Please_add_a_contact));
            icon.setImageResource(R.drawable.ic_phone);
            // INVISIBLE keeps the edit icon's space, so the name does not reflow.
            edit.setVisibility(View.INVISIBLE);
        } else {
            DialogUtils.setPersonName(context, name, contact.title, contact.fullName());
            icon.setImageResource(R.drawable.ic_phone_checked);
            edit.setVisibility(View.VISIBLE);
        }

        line.setVisibility(View.VISIBLE);
        caption.setVisibility(View.VISIBLE);

        // Dimmed to 50% only when the contact is incomplete and the row is not enabled; for
        // example, completed false with enabled true gives full opacity.
        if (!contactItem.contact.completed && !contactItem.enabled) {
            container.setAlpha(0.5f);
        } else {
            container.setAlpha(1f);
        }
    }

    @Override
    public final void unbind(AdapterItem item) {
        ContactRow contactItem = (ContactRow) item;
    }
}
