/*
 * Contract for objects that can be released and later asked whether they already were.
 */
package app.lifecycle;

public interface Disposable {
    void dispose();
    boolean isDisposed();
}
