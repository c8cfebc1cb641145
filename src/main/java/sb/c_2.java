package sb;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import k6.t_2;

import rb.e_2;
import rb.f_2;
import rb.h_2;
import rb.i_2;
import rb.j_2;

/**
 * Holds items in a list store. Positions passed to the row adapter are adapter-wide, meaning store
 * indices plus the offset from a.s(b).
 */
public abstract class c_2 implements f_2 {

    public e_2 a;

    /**
     * Starts at -1 and is passed to a.s() to get this block's offset.
     */
    public int b = -1;
    public final i_2 d;
    public final wb.a_2 c;

    public final boolean e = true;

    public c_2() {
        z3.a_2 interceptor = i_2.p;
        ArrayList arrayList = new ArrayList();
        wb.b_2 listItemStore = new wb.b_2();
        listItemStore.b = arrayList;
        new b_2().b = this;
        this.d = interceptor;
        this.c = listItemStore;
    }

    /**
     * Requires a to be set. Nulls are dropped first, and nothing changes if none remain. Example:
     * offset 3 and position 5 insert at store index 2 and notify at 5.
     */
    public final void a(int position, List list) {
        ArrayList arrayList = g(list);
        if (this.e) {
            h_2.o.h(arrayList);
        }
        if (arrayList.size() > 0) {
            int preItemCount = this.a.s(this.b);
            wb.b_2 listItemStore = (wb.b_2) this.c;
            listItemStore.b.addAll(position - preItemCount, arrayList);
            e_2 rowAdapter = listItemStore.a;
            if (rowAdapter != null) {
                rowAdapter.w(position, arrayList.size());
            }
            h(arrayList);
        }
    }

    /**
     * Appends at the end of the store. Without an attached adapter the offset counts as 0.
     * Example: offset 3 and 4 stored items notify an insertion at 7.
     */
    public final void b(Object... items) {
        ArrayList arrayList = g(Arrays.asList(items));
        if (this.e) {
            h_2.o.h(arrayList);
        }
        e_2 rowAdapter = this.a;
        wb.a_2 itemList = this.c;
        if (rowAdapter != null) {
            int preItemCount = rowAdapter.s(this.b);
            wb.b_2 listItemStore = (wb.b_2) itemList;
            List storedItems = listItemStore.b;
            int size = storedItems.size();
            storedItems.addAll(arrayList);
            e_2 storeAdapter = listItemStore.a;
            if (storeAdapter != null) {
                storeAdapter.w(preItemCount + size, arrayList.size());
            }
        } else {
            wb.b_2 listItemStore = (wb.b_2) itemList;
            List storedItems = listItemStore.b;
            int size = storedItems.size();
            storedItems.addAll(arrayList);
            e_2 storeAdapter = listItemStore.a;
            if (storeAdapter != null) {
                storeAdapter.w(size, arrayList.size());
            }
        }
        h(arrayList);
    }

    /**
     * Requires a to be set. Notifies removal of all previous items, starting at the offset.
     */
    public final void c() {
        int preItemCount = this.a.s(this.b);
        wb.b_2 listItemStore = (wb.b_2) this.c;
        List storedItems = listItemStore.b;
        int size = storedItems.size();
        storedItems.clear();
        e_2 rowAdapter = listItemStore.a;
        if (rowAdapter != null) {
            rowAdapter.x(preItemCount, size);
        }
    }

    public final j_2 d(int position) {
        return (j_2) ((wb.b_2) this.c).b.get(position);
    }

    public final int e() {
        return ((wb.b_2) this.c).b.size();
    }

    public final List f() {
        return ((wb.b_2) this.c).b;
    }

    /**
     * Copies the list without nulls, so the result may be shorter than the input.
     */
    public final ArrayList g(List list) {
        ArrayList arrayList = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((z3.a_2) this.d).getClass();
            j_2 item = (j_2) it.next();
            if (item != null) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    /**
     * Registers each item under item.b(), and the first item seen for a key wins. Nothing is
     * registered before a is set.
     */
    public final void h(List list) {
        if (list != null && this.a != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                j_2 item = (j_2) it.next();
                e_2 rowAdapter = this.a;
                if (rowAdapter.d == null) {
                    rowAdapter.d = new t_2(17, null);
                }
                t_2 typeCache = rowAdapter.d;
                if (((SparseArray) typeCache.b).indexOfKey(item.b()) < 0) {
                    ((SparseArray) typeCache.b).put(item.b(), item);
                }
            }
        }
    }

    /**
     * Removes one item at an adapter-wide position. With f at 0 no offset applies. Otherwise the
     * offset is the key in e at or just below position. Example: keys {0, 5} and position 7 give
     * indexOfKey ~2, then keyAt(1) = 5, so store index 2 is removed.
     */
    public final void i(int position) {
        int offset;
        e_2 rowAdapter = this.a;
        if (rowAdapter.f == 0) {
            offset = 0;
        } else {
            SparseArray sparseArray = rowAdapter.e;
            int indexOfKey = sparseArray.indexOfKey(position);
            offset = sparseArray.keyAt(indexOfKey < 0 ? ~indexOfKey - 1 : indexOfKey);
        }
        wb.b_2 listItemStore = (wb.b_2) this.c;
        listItemStore.b.remove(position - offset);
        e_2 storeAdapter = listItemStore.a;
        if (storeAdapter != null) {
            storeAdapter.x(position, 1);
        }
    }
}
