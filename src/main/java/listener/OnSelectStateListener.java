package listener;

/**
 * Told of selection changes in a list of T (BaseAdapter takes one).
 */
public interface OnSelectStateListener<T> {
}
