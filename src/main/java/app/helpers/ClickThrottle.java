/*
 * Rate-limits clicks through one shared static timestamp: each method accepts a click only if
 * enough milliseconds have passed since the last accepted one, and both methods read and reset the
 * same lastClickTime.
 */
package app.helpers;

public class ClickThrottle {
    public static long lastClickTime = 0;
    public static boolean isClickAllowed() {
        long time = System.currentTimeMillis();
        // Returns true when the click is allowed, i.e. at least 800 ms passed.
        if (time - lastClickTime >= 800) {
            lastClickTime = time;
            return true;
        }
        return false;
    }

    public static boolean isClickAllowedWithin(int timeWithin){
        long time = System.currentTimeMillis();
        if (time - lastClickTime >= timeWithin) {
            lastClickTime = time;
            return true;
        }
        return false;
    }
}
