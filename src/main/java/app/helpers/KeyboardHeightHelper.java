/*
 * Resizes an activity's content view so it stays above the soft keyboard. The constructor attaches
 * a global-layout listener to the first child of android.R.id.content; each layout pass records
 * the full height once, then compares the root view height with the bottom of the visible window
 * frame and sets the child's layout height to the visible area when the gap exceeds a quarter of
 * the screen. assistActivity installs it in one call, and the registered listener keeps the helper
 * reachable.
 */
package app.helpers;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

public class KeyboardHeightHelper {
    public View contentView;
    public int lastVisibleBottom;
    public int fullContentHeight;
    public boolean firstLayout = true;

    public FrameLayout.LayoutParams contentLayoutParams;
    public int navigationOffset;

    public KeyboardHeightHelper(Activity activity) {
        // Requires the content view to be set already so the content frame has a child, and the
        // child's params must be FrameLayout.LayoutParams or the cast throws.
        FrameLayout content =  activity.findViewById(android.R.id.content);
        this.contentView = content.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            onGlobalLayout();
        });

        this.contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void assistActivity (Activity activity) {
        new KeyboardHeightHelper(activity);
    }

    private void onGlobalLayout() {
        // The first pass records the uncovered height, which is restored when the keyboard hides.
        if (firstLayout) {
            this.fullContentHeight = contentView.getHeight();
            this.firstLayout = false;
        }
        resizeContent();
    }

    public final int getVisibleBottom() {
        Rect visibleRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleRect);
        // navigationOffset starts at 0 and is added to the visible bottom edge.
        return visibleRect.bottom + navigationOffset;
    }

    public final void resizeContent() {
        int visibleBottom = getVisibleBottom();

        // Acts only when the visible bottom moved, so the layout pass triggered by requestLayout
        // does not resize again.
        if (visibleBottom != lastVisibleBottom) {
            int rootViewHeight = contentView.getRootView().getHeight();

            // a difference above a quarter of the screen means the soft keyboard is shown
            int heightDifference = rootViewHeight - visibleBottom;
            // Example: root 2000 and visible bottom 1200 give a difference of 800, above 500, so
            // the height becomes 1200, plus navigationOffset on API 19 and later.
            if (heightDifference > (rootViewHeight / 4)) {
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
                    contentLayoutParams.height = rootViewHeight - heightDifference + navigationOffset;
                }else{
                    contentLayoutParams.height = rootViewHeight - heightDifference;
                }
            } else {
                contentLayoutParams.height = fullContentHeight;
            }
            contentView.requestLayout();

            this.lastVisibleBottom = visibleBottom;
        }
    }
}
