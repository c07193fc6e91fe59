/*
 * Callback that hands back a username and a message string.
 */
package app.helpers;

public interface ResultCallback {
    void callBack(String username,String message);
}
