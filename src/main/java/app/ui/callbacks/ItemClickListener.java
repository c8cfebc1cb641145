/*
 * Callback for a cell action, receiving view, holder info, item and position.
 */
package app.ui.callbacks;

import android.view.View;

import adapter.AdapterItem;
import adapter.ViewHolderInfo;

public interface ItemClickListener {
	void onCellAction(View view, ViewHolderInfo info, AdapterItem item, int position);
}
