/*
 * Holds the rows for one RowAdapter and keeps it in step with them. Each mutator changes the
 * backing ArrayList first, then sends the matching range notice if a RowAdapter is attached.
 * Changes made before attaching are silent, and the first display reads the whole list. Most extra
 * methods are aliases that forward to add, insert, removeItem or the two ViewHolderInfo getters.
 */
package adapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Ordered list of rows shown by a RowAdapter; every change is announced to the RowAdapter it is
 * attached to.
 */
public class ItemAdapter implements ViewHolderInfo {

    private final List<AdapterItem> items = new ArrayList<>();
    /**
     * Package-private, so only RowAdapter attaches itself; a second RowAdapter built on this list
     * takes over as the receiver of notices.
     */
    RowAdapter rowAdapter;

    public ItemAdapter add(AdapterItem... added) {
        return add(Arrays.asList(added));
    }

    /** Same as addItems: the rows (each an AdapterItem) go at the end. */
    public ItemAdapter add(Object[] added) {
        return addItems(added);
    }

    /** Adds the given rows (each an AdapterItem) at the end. */
    public ItemAdapter addItems(Object... added) {
        List<AdapterItem> rows = new ArrayList<>();
        for (Object row : added) {
            rows.add((AdapterItem) row);
        }
        return add(rows);
    }

    public ItemAdapter add(List<? extends AdapterItem> added) {
        // Read before addAll: with 3 rows and 2 added, the notice is range (3, 2), which covers
        // positions 3 and 4.
        int start = items.size();
        items.addAll(added);
        if (rowAdapter != null && !added.isEmpty()) {
            rowAdapter.notifyItemRangeInserted(start, added.size());
        }
        return this;
    }

    public ItemAdapter insertAll(int position, List<? extends AdapterItem> added) {
        return insert(position, added);
    }

    public ItemAdapter addItemsAt(int position, List<? extends AdapterItem> added) {
        return insert(position, added);
    }

    public ItemAdapter insert(int position, List<? extends AdapterItem> added) {
        // position must be in 0..size or ArrayList throws IndexOutOfBoundsException before any
        // notice; inserting 2 at position 1 of 4 rows notifies (1, 2) and moves old rows 1-3 to
        // 3-5.
        items.addAll(position, added);
        if (rowAdapter != null && !added.isEmpty()) {
            rowAdapter.notifyItemRangeInserted(position, added.size());
        }
        return this;
    }

    /** Replaces every row with the given ones. */
    public ItemAdapter set(List<? extends AdapterItem> rows) {
        items.clear();
        items.addAll(rows);
        if (rowAdapter != null) {
            // Old and new rows are not compared, so RecyclerView rebinds everything and cannot
            // animate the change.
            rowAdapter.notifyDataSetChanged();
        }
        return this;
    }

    /** Replaces the row at position with item. */
    public ItemAdapter set(int position, AdapterItem item) {
        items.set(position, item);
        if (rowAdapter != null) {
            // A change notice keeps the slot; RecyclerView reads the view type again, so a
            // replacement with another row id still gets a matching holder.
            rowAdapter.notifyItemChanged(position);
        }
        return this;
    }

    public ItemAdapter removeItem(int position) {
        // Later rows shift up by one; an index outside 0..size-1 throws before any notice.
        items.remove(position);
        if (rowAdapter != null) {
            rowAdapter.notifyItemRemoved(position);
        }
        return this;
    }

    public ItemAdapter clear() {
        // Counted before clearing so the removal range covers every former row; an already empty
        // list sends nothing.
        int count = items.size();
        items.clear();
        if (rowAdapter != null && count > 0) {
            rowAdapter.notifyItemRangeRemoved(0, count);
        }
        return this;
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public AdapterItem getAdapterItem(int position) {
        return items.get(position);
    }

    /** Same as getAdapterItemCount(); the name some callers use. */
    public int getItemCount() {
        return getAdapterItemCount();
    }

    /** Same as getAdapterItem(int); the name some callers use. */
    public AdapterItem getItem(int position) {
        return getAdapterItem(position);
    }

    public int size() {
        return getAdapterItemCount();
    }

    public AdapterItem get(int position) {
        return getAdapterItem(position);
    }

    /** Same as removeItem(int); the name some callers use. */
    public ItemAdapter remove(int position) {
        return removeItem(position);
    }

    public ItemAdapter add(int position, List<? extends AdapterItem> added) {
        return insert(position, added);
    }

    /** Same as insert(int, List); the name some callers use. */
    public ItemAdapter addAt(int position, List<? extends AdapterItem> added) {
        return insert(position, added);
    }

    public List<AdapterItem> getItems() {
        return getAdapterItems();
    }

    public List<AdapterItem> items() {
        return getAdapterItems();
    }

    /** The rows themselves (not a copy). */
    public List<AdapterItem> getAdapterItems() {
        // Edits made through this list skip the notices above, so the caller must notify the
        // RowAdapter itself.
        return items;
    }
}
