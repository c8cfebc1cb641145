/*
 * Describes a list row to RowAdapter, which inflates getLayoutId, groups rows by getRowId and gets
 * holders from createViewHolder.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of a RowAdapter list: its layout, the id of its row type (rows with the same id share
 * view holders), and how a holder is made for an inflated row view.
 */
public interface AdapterItem {

    int getLayoutId();

    int getRowId();

    RecyclerView.ViewHolder createViewHolder(View view);
}
