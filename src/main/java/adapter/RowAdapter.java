/*
 * Connects an ItemAdapter to RecyclerView. getItemViewType records the first item seen for each
 * row id, and onCreateViewHolder then uses that item to inflate and build the holder. This works
 * because RecyclerView always looks up the type first. Binding records which item each holder
 * shows so recycling can unbind that exact item.
 */
package adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter over one ItemAdapter: the view type of a row is its item's row id, its view
 * is inflated from the item's layout and its holder comes from the item. Taps on a row go to
 * itemClickListener.
 */
public class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ItemAdapter itemAdapter;
    public ItemClickListener itemClickListener;

    /** One item per row id, used to make holders for that row type. */
    private final SparseArray<AdapterItem> prototypes = new SparseArray<>();

    /** The item each holder shows now. */
    private final java.util.Map<RecyclerView.ViewHolder, AdapterItem> boundItems = new java.util.WeakHashMap<>();

    public RowAdapter(ItemAdapter itemAdapter) {
        this.itemAdapter = itemAdapter;
        itemAdapter.rowAdapter = this;
    }

    public static RowAdapter with(ItemAdapter itemAdapter) {
        return new RowAdapter(itemAdapter);
    }

    public static RowAdapter create(ItemAdapter itemAdapter) {
        return with(itemAdapter);
    }

    public static RowAdapter of(ItemAdapter itemAdapter) {
        return with(itemAdapter);
    }

    public static RowAdapter wrap(ItemAdapter itemAdapter) {
        return with(itemAdapter);
    }

    public AdapterItem getItem(int position) {
        // Unlike getAdapterItem, an out-of-range position such as -1 or the row count returns null
        // instead of throwing.
        if (position < 0 || position >= itemAdapter.getAdapterItemCount()) {
            return null;
        }
        return itemAdapter.getAdapterItem(position);
    }

    @Override
    public int getItemCount() {
        return itemAdapter.getAdapterItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        AdapterItem item = itemAdapter.getAdapterItem(position);
        int type = item.getRowId();
        // Only the first item per row id is kept, so all rows that share an id must share a layout
        // and holder type; a later one would be inflated with the first one's layout.
        if (prototypes.get(type) == null) {
            prototypes.put(type, item);
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView asks for a position's view type before it creates a holder for that type,
        // so the prototype is already stored here.
        AdapterItem prototype = prototypes.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(prototype.getLayoutId(), parent, false);
        RecyclerView.ViewHolder holder = prototype.createViewHolder(view);
        // One listener per created view; it is reused across rebinds because it reads the holder's
        // position at tap time.
        view.setOnClickListener(new RowClick(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Holders not derived from BaseViewHolder are created but never bound or tracked here.
        if (holder instanceof BaseViewHolder) {
            AdapterItem item = itemAdapter.getAdapterItem(position);
            // The holder is a weak key, so the entry also goes once RecyclerView drops the holder
            // without recycling it.
            boundItems.put(holder, item);
            ((BaseViewHolder) holder).bind(item, payloads);
        }
    }

    /**
     * Unbinds with the item the holder was bound to: the row at its position may have been
     * replaced by another kind of row meanwhile.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // A holder recycled without ever being bound yields null here and is not unbound.
        AdapterItem item = boundItems.remove(holder);
        if (holder instanceof BaseViewHolder && item != null) {
            ((BaseViewHolder) holder).unbind(item);
        }
    }

    /**
     * The notify and refresh methods from here on are aliases that forward to RecyclerView's
     * notify calls without checking positions.
     */
    public void notifyAdapterDataSetChanged() {
        notifyDataSetChanged();
    }

    public void refreshRows() {
        notifyDataSetChanged();
    }

    public void refreshAll() {
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyAdapterDataSetChanged();
    }

    public void refreshItem(int position) {
        notifyAdapterItemChanged(position);
    }

    public void notifyAdapterItemChanged(int position) {
        notifyItemChanged(position);
    }

    public void notifyAdapterItemRangeChanged(int position, int count, Object payload) {
        // The payload reaches onBindViewHolder's payload list and then bind, so a holder can
        // update part of a row; rows 2 to 4 would be (2, 3, payload).
        notifyItemRangeChanged(position, count, payload);
    }

    public void notifyRowChanged(int position) {
        notifyItemChanged(position);
    }

    public void notifyAdapterItemRangeChanged(int position, int count) {
        notifyItemRangeChanged(position, count);
    }

    /** Sends a row tap to the listener with the row's current position. */
    static final class RowClick implements View.OnClickListener {
        final RowAdapter adapter;
        final RecyclerView.ViewHolder holder;

        RowClick(RowAdapter adapter, RecyclerView.ViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION comes back while the row is being removed or an update is pending, and
            // the tap is then dropped.
            int position = holder.getAdapterPosition();
            ItemClickListener listener = adapter.itemClickListener;
            if (listener == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            // The item is fetched by the current position, so after inserts above the row the
            // listener still gets the tapped row's item.
            listener.onItemClick(v, adapter.itemAdapter, adapter.itemAdapter.getAdapterItem(position), position);
        }
    }
}
