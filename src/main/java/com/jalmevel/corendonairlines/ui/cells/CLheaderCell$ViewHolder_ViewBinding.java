/*
 * Assigns the header holder's title TextView from the row view. Utils throws when the id is
 * missing or the view is not a TextView. unbind does nothing.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;

public class CLheaderCell$ViewHolder_ViewBinding implements Unbinder {
    public CLheaderCell$ViewHolder_ViewBinding(CLheaderCell$ViewHolder holder,
            View view)
    {
        holder.title = (TextView) Utils.castView(
                Utils.findRequiredView(view, R.id.title, "field 'title'"),
                R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind()
    {
    }
}
