/*
 * Callback RowAdapter makes on a row tap; the position is read at tap time and is never
 * NO_POSITION.
 */
package adapter;

import android.view.View;

/**
 * Click on a RowAdapter row: the row view, the item source, the item and its adapter position.
 */
public interface ItemClickListener {

    void onItemClick(View view, ViewHolderInfo viewHolderInfo, AdapterItem item, int position);
}
