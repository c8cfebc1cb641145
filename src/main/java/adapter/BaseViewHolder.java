/*
 * Base holder whose bind and unbind hooks RowAdapter calls as rows are bound and recycled;
 * subclasses override either level.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * View holder of a RowAdapter row: bind fills the views from the row's item (payload as given to
 * notifyItemChanged, empty for a full bind); unbind runs when the holder is recycled.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** A holder overrides bind, or bindView (the name some holders use), which bind then calls. */
    public void bind(AdapterItem item, List payload) {
        bindView(item, payload);
    }

    /**
     * Empty by default, so a holder that overrides neither bind nor bindView leaves the inflated
     * layout untouched.
     */
    public void bindView(AdapterItem item, List payload) {
    }

    /** A holder overrides unbind, or unbindView, which unbind then calls. */
    public void unbind(AdapterItem item) {
        unbindView(item);
    }

    /**
     * Empty by default; nothing is released unless a subclass overrides one of the unbind methods.
     */
    public void unbindView(AdapterItem item) {
    }
}
