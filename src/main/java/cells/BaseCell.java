package cells;

import adapter.AdapterItem;

/**
 * Base of the RowAdapter rows (menu, news, booking detail, baggage…): each gives its layout, its
 * row id and a holder for an inflated row view.
 */
public abstract class BaseCell implements AdapterItem {
    /** The row's id; -1 until one is given (see common2.ActivityErrorAction.assignMissingIds). */
    public long id = -1;
}
