package widget;

/**
 * Listener of a menu view's item clicks.
 */
public interface ItemClickListener {
}
