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

    public abstract void bind(AdapterItem item, List payload);

    public abstract void unbind(AdapterItem item);
}
