/*
 * Keeps the content above the soft keyboard when the window does not resize for it. A global
 * layout listener compares the bottom of the visible window frame with the root height, then sets
 * the content's first child to the visible height, or back to match parent.
 */
package basic.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 全屏（透明状态栏）时软键盘不会缩小内容区：按可见区域调整内容高度
 */
public class AndroidBug5497Workaround {
    private final View childOfContent;
    private final ViewGroup.LayoutParams layoutParams;
    private int usableHeightPrevious;

    /**
     * Call after setContentView, since the constructor needs the content frame to have a first
     * child.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        layoutParams = childOfContent.getLayoutParams();
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        // Uses the bottom of the visible frame rather than its height, so the area under a
        // transparent status bar still counts as usable.
        int usableHeightNow = r.bottom;
        // An unchanged height skips the work, so the requestLayout below is not repeated on every
        // layout pass.
        if (usableHeightNow != usableHeightPrevious) {
            int fullHeight = childOfContent.getRootView().getHeight();
            // More than a quarter hidden means the keyboard is up.
            if (fullHeight - usableHeightNow > fullHeight / 4) {
                // For example, with a 2000 px root and a visible bottom of 1200, 800 px is hidden,
                // which is more than 500, so the child becomes 1200 px tall.
                layoutParams.height = usableHeightNow;
            } else {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
