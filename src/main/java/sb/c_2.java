/*
 * An abstract FastAdapter item adapter that keeps its items in a DefaultItemListImpl held in field
 * c. Its mutating methods convert between this adapter's local indexes and the FastAdapter's
 * global positions. They do so through the count of items in adapters ordered before it, looked up
 * by the order in field b, and then notify the FastAdapter of the changed range. Incoming items
 * pass through g, which drops nulls, then get ids from IIdDistributor.DEFAULT and are registered
 * by type in h. Field a must be attached before a, c or i run, because they dereference it without
 * a check.
 */
package sb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IIdDistributor;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.IItemList;
import com.mikepenz.fastadapter.utils.DefaultItemListImpl;

import kotlin.jvm.functions.Function1;

public abstract class c_2 implements IAdapter {

    /**
     * The FastAdapter this adapter is attached to. It may be null, which b and h check for.
     */
    public FastAdapter a;

    /**
     * Order index passed to getPreItemCountByOrder; it starts at -1.
     */
    public int b = -1;
    /**
     * Identity interceptor that g touches for each item but never applies.
     */
    public final Function1 d;
    public final IItemList c;

    /**
     * Always true, so every add and every published filter result is passed through checkIds.
     */
    public final boolean e = true;

    public c_2() {
        Function1 interceptor = item -> item;
        ArrayList arrayList = new ArrayList();
        DefaultItemListImpl listItemStore = new DefaultItemListImpl(arrayList);
        new b_2().b = this;
        this.d = interceptor;
        this.c = listItemStore;
    }

    /**
     * Takes a global position, and subtracting the pre-item count gives the local index. For
     * example, with 3 items in earlier adapters, position 5 inserts at local index 2, while the
     * notification uses the global 5.
     */
    public final void a(int position, List list) {
        ArrayList arrayList = g(list);
        if (this.e) {
            IIdDistributor.DEFAULT.checkIds(arrayList);
        }
        // An empty or all-null input changes nothing and sends no notification.
        if (arrayList.size() > 0) {
            int preItemCount = this.a.getPreItemCountByOrder(this.b);
            DefaultItemListImpl listItemStore = (DefaultItemListImpl) this.c;
            listItemStore.getItems().addAll(position - preItemCount, arrayList);
            FastAdapter rowAdapter = listItemStore.getFastAdapter();
            if (rowAdapter != null) {
                rowAdapter.notifyAdapterItemRangeInserted(position, arrayList.size());
            }
            h(arrayList);
        }
    }

    /**
     * Appends at the end. With an attached FastAdapter the notification starts at the pre-item
     * count plus the old size, so 3 earlier items and 4 stored items give position 7. Without one,
     * the start is the old size alone.
     */
    public final void b(Object... items) {
        ArrayList arrayList = g(Arrays.asList(items));
        if (this.e) {
            IIdDistributor.DEFAULT.checkIds(arrayList);
        }
        FastAdapter rowAdapter = this.a;
        IItemList itemList = this.c;
        if (rowAdapter != null) {
            int preItemCount = rowAdapter.getPreItemCountByOrder(this.b);
            DefaultItemListImpl listItemStore = (DefaultItemListImpl) itemList;
            List storedItems = listItemStore.getItems();
            int size = storedItems.size();
            storedItems.addAll(arrayList);
            FastAdapter storeAdapter = listItemStore.getFastAdapter();
            if (storeAdapter != null) {
                storeAdapter.notifyAdapterItemRangeInserted(preItemCount + size, arrayList.size());
            }
        } else {
            DefaultItemListImpl listItemStore = (DefaultItemListImpl) itemList;
            List storedItems = listItemStore.getItems();
            int size = storedItems.size();
            storedItems.addAll(arrayList);
            FastAdapter storeAdapter = listItemStore.getFastAdapter();
            if (storeAdapter != null) {
                storeAdapter.notifyAdapterItemRangeInserted(size, arrayList.size());
            }
        }
        h(arrayList);
    }

    /**
     * Reports the removal from this adapter's first global position across the old item count, for
     * example positions 3 to 6 for 4 items after 3 earlier ones.
     */
    public final void c() {
        int preItemCount = this.a.getPreItemCountByOrder(this.b);
        DefaultItemListImpl listItemStore = (DefaultItemListImpl) this.c;
        List storedItems = listItemStore.getItems();
        int size = storedItems.size();
        storedItems.clear();
        FastAdapter rowAdapter = listItemStore.getFastAdapter();
        if (rowAdapter != null) {
            rowAdapter.notifyAdapterItemRangeRemoved(preItemCount, size);
        }
    }

    /**
     * Takes a local index, unlike a and i, which take global positions.
     */
    public final IItem d(int position) {
        return (IItem) ((DefaultItemListImpl) this.c).getItems().get(position);
    }

    public final int e() {
        return ((DefaultItemListImpl) this.c).getItems().size();
    }

    /**
     * b_2 uses this list both as the source of its snapshot and as the result for non-empty
     * queries.
     */
    public final List f() {
        return ((DefaultItemListImpl) this.c).getItems();
    }

    /**
     * Keeps input order and skips nulls, so [x, null, y] becomes [x, y].
     */
    public final ArrayList g(List list) {
        ArrayList arrayList = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((Function1) this.d).getClass();
            IItem item = (IItem) it.next();
            if (item != null) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    /**
     * Does nothing for a null list or while no FastAdapter is attached.
     */
    public final void h(List list) {
        if (list != null && this.a != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                IItem item = (IItem) it.next();
                FastAdapter rowAdapter = this.a;
                // The adapter's type cache keeps the first item registered for each type.
                rowAdapter.registerTypeInstance(item);
            }
        }
    }

    /**
     * Removes by global position. getPreItemCount(position) gives the items before this adapter's
     * range, so with an offset of 3, position 4 removes local index 1 and the notification uses 4.
     */
    public final void i(int position) {
        int offset;
        FastAdapter rowAdapter = this.a;
        // The adapter keeps its sizes to itself; getPreItemCount makes the same floor lookup.
        offset = rowAdapter.getPreItemCount(position);
        DefaultItemListImpl listItemStore = (DefaultItemListImpl) this.c;
        listItemStore.getItems().remove(position - offset);
        FastAdapter storeAdapter = listItemStore.getFastAdapter();
        if (storeAdapter != null) {
            storeAdapter.notifyAdapterItemRangeRemoved(position, 1);
        }
    }
}
