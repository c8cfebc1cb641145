/*
 * Read-only access to a row list by count and position, implemented by ItemAdapter.
 */
package adapter;

/**
 * The item source a clicked row came from (an ItemAdapter), handed to ItemClickListener.
 */
public interface ViewHolderInfo {

    int getAdapterItemCount();

    AdapterItem getAdapterItem(int position);
}
