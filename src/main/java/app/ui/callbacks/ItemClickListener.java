package app.ui.callbacks;

import android.view.View;

import app.cells.AdapterItem;
import app.cells.ViewHolderInfo;

/**
 * Callback for an action on a cell, given its holder info, item and adapter position.
 */
public interface ItemClickListener {
	void onCellAction(View view, ViewHolderInfo info, AdapterItem item, int position);
}
