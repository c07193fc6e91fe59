package app.ui;

import android.widget.TextView;

/**
 * Writes the text for one item, at its position, into a view.
 */
public interface TextBinder<T> {

    /**
     * Sets the text for the given item in the given TextView
     */
    void bindView(final TextView textView, final T item, final int index);

}
