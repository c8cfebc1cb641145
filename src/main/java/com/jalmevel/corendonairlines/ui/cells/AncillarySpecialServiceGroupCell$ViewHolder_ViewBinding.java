/*
 * Binds the group holder's nested SimpleRecyclerView by id. findRequiredView throws if the layout
 * lacks R.id.recyclerView, and castView throws if that view is not a SimpleRecyclerView. unbind is
 * empty.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;
import com.jaychang.srv.SimpleRecyclerView;

public class AncillarySpecialServiceGroupCell$ViewHolder_ViewBinding implements Unbinder {
    public AncillarySpecialServiceGroupCell$ViewHolder_ViewBinding(
            AncillarySpecialServiceGroupCell$ViewHolder holder,
            View view)
    {
        holder.recyclerView = (SimpleRecyclerView) Utils.castView(
                Utils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"),
                R.id.recyclerView, "field 'recyclerView'", SimpleRecyclerView.class);
    }

    @Override
    public void unbind()
    {
    }
}
