/*
 * A Filter bound to the item adapter in field b that replaces the adapter's stored items with
 * filter results and restores a snapshot when the query is emptied. performFiltering takes the
 * snapshot in field a on the first non-empty query and hands back either the current items or that
 * snapshot. publishResults writes the result into the adapter's item store, registers item types
 * and tells the FastAdapter how the size changed.
 */
package sb;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapterExtension;
import com.mikepenz.fastadapter.IAdapterNotifier;
import com.mikepenz.fastadapter.IIdDistributor;
import com.mikepenz.fastadapter.utils.DefaultItemListImpl;

public final class b_2 extends Filter {

    /**
     * Snapshot of the adapter's items, or null when no query is active. It is filled on the first
     * non-empty query and cleared when an empty query restores it.
     */
    public ArrayList a;

    public c_2 b;

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        Object obj = filterResults.values;
        // Null values mean performFiltering returned early, so the stored items are left as they
        // are.
        if (obj != null) {
            List list = (List) obj;
            c_2 itemAdapter = this.b;
            if (itemAdapter.e) {
                IIdDistributor.DEFAULT.checkIds(list);
            }
            for (IAdapterExtension extension : (Iterable<IAdapterExtension>) itemAdapter.a.getExtensions()) {
                extension.getClass();
            }
            itemAdapter.h(list);
            // Read before the store changes, so the notification is offset by the items of
            // adapters ordered before this one.
            int preItemCount = itemAdapter.a.getPreItemCountByOrder(itemAdapter.b);
            DefaultItemListImpl listItemStore = (DefaultItemListImpl) itemAdapter.c;
            listItemStore.getClass();
            int size = list.size();
            List storedItems = listItemStore.getItems();
            int previousSize = storedItems.size();
            // A non-empty query hands back the store's own list, and clearing it would empty both,
            // so the copy is skipped when they are the same object.
            if (list != storedItems) {
                if (!storedItems.isEmpty()) {
                    storedItems.clear();
                }
                storedItems.addAll(list);
            }
            FastAdapter rowAdapter = listItemStore.getFastAdapter();
            if (rowAdapter != null) {
                IAdapterNotifier.DEFAULT.notify(rowAdapter, size, previousSize, preItemCount);
            }
        }
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Filter.FilterResults filterResults = new Filter.FilterResults();
        // With no snapshot and an empty query there is nothing to restore, so the results keep
        // null values.
        if (this.a == null && (charSequence == null || charSequence.length() == 0)) {
            return filterResults;
        }
        c_2 itemAdapter = this.b;
        for (IAdapterExtension extension : (Iterable<IAdapterExtension>) itemAdapter.a.getExtensions()) {
            extension.getClass();
        }
        if (this.a == null) {
            this.a = new ArrayList(itemAdapter.f());
        }
        // For a non-empty query the result is the adapter's current item list object itself, so
        // publishResults finds it identical to the store.
        if (charSequence != null && charSequence.length() != 0) {
            new ArrayList();
            List items = itemAdapter.f();
            filterResults.values = items;
            filterResults.count = items.size();
        } else {
            // An empty query returns the snapshot and resets a, so the next query snapshots
            // afresh. For example, typing "ab" and then clearing it brings back the items held
            // before "a" was typed.
            ArrayList arrayList = this.a;
            filterResults.values = arrayList;
            filterResults.count = arrayList.size();
            this.a = null;
        }
        return filterResults;
    }
}
