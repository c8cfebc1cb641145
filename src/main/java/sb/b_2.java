package sb;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import o.j_2;

import rb.e_2;
import rb.g_2;
import rb.h_2;

public final class b_2 extends Filter {

    /**
     * Snapshot of the items taken before filtering began. Null means no filter is active.
     */
    public ArrayList a;

    public c_2 b;

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        Object obj = filterResults.values;
        if (obj != null) {
            List list = (List) obj;
            c_2 itemAdapter = this.b;
            if (itemAdapter.e) {
                h_2.o.h(list);
            }
            for (vb.a_2 extension : (Iterable<vb.a_2>) (j_2) itemAdapter.a.g.values()) {
                extension.getClass();
            }
            itemAdapter.h(list);
            // The offset is read before the store changes, so the notification uses the old
            // layout.
            int preItemCount = itemAdapter.a.s(itemAdapter.b);
            wb.b_2 listItemStore = (wb.b_2) itemAdapter.c;
            listItemStore.getClass();
            int size = list.size();
            List storedItems = listItemStore.b;
            int previousSize = storedItems.size();
            // The same list passed back in skips the copy, since clear() would otherwise empty it
            // before addAll.
            if (list != storedItems) {
                if (!storedItems.isEmpty()) {
                    storedItems.clear();
                }
                storedItems.addAll(list);
            }
            e_2 rowAdapter = listItemStore.a;
            if (rowAdapter != null) {
                g_2.n.y(rowAdapter, size, previousSize, preItemCount);
            }
        }
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Filter.FilterResults filterResults = new Filter.FilterResults();
        // No snapshot and an empty query give empty results. Their null values make publishResults
        // do nothing.
        if (this.a == null && (charSequence == null || charSequence.length() == 0)) {
            return filterResults;
        }
        c_2 itemAdapter = this.b;
        for (vb.a_2 extension : (Iterable<vb.a_2>) (j_2) itemAdapter.a.g.values()) {
            extension.getClass();
        }
        // The first filtering call saves the current items so that an empty query can restore them
        // later.
        if (this.a == null) {
            this.a = new ArrayList(itemAdapter.f());
        }
        // A non-empty query returns the current items as they are, with no matching applied.
        if (charSequence != null && charSequence.length() != 0) {
            new ArrayList();
            List items = itemAdapter.f();
            filterResults.values = items;
            filterResults.count = items.size();
        } else {
            // An empty query restores the snapshot and ends filtering by clearing it.
            ArrayList arrayList = this.a;
            filterResults.values = arrayList;
            filterResults.count = arrayList.size();
            this.a = null;
        }
        return filterResults;
    }
}
