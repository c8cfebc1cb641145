// Stand-in for the SimpleRecyclerView library's SimpleCell (not served by Maven Central): one list
// row holding its item, its layout and how it binds a view holder.
package com.jaychang.srv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class SimpleCell<T, VH extends SimpleViewHolder> {

    public interface OnCellClickListener<T> {
        void onCellClicked(T item);
    }

    private T item;
    private OnCellClickListener<T> onCellClickListener;

    public SimpleCell(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public OnCellClickListener<T> getOnCellClickListener() {
        return onCellClickListener;
    }

    public void setOnCellClickListener(OnCellClickListener<T> listener) {
        this.onCellClickListener = listener;
    }

    public long getItemId() {
        return item == null ? 0 : item.hashCode();
    }

    public abstract int getLayoutRes();

    public abstract VH onCreateViewHolder(ViewGroup parent, View cellView);

    public abstract void onBindViewHolder(VH holder, int position, Context context, Object payload);

    public void onUnbindViewHolder(VH holder) {
    }
}
