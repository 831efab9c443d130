/*
 * Resizes the Activity's first content child so it fits above the soft keyboard. A global layout
 * listener records the child's height on its first layout. On every later layout it compares the
 * window's visible frame with the root view height. When more than a quarter of the root is
 * hidden, the child's height is set to the visible height, plus paddingOffset on KITKAT and later;
 * otherwise it returns to the recorded height.
 */
package app.billing;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftInputAdjuster {


    public FrameLayout.LayoutParams contentLayoutParams;
    public boolean layoutPending = true;
    /**
     * No code in this class assigns it, so it adds 0 unless it is set from outside.
     */
    public int paddingOffset;
    public int lastVisibleHeight;
    public int contentHeight;
    public View contentView;

    public SoftInputAdjuster(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Only the first layout pass records the unshrunk height used to restore the view.
                if (layoutPending) {
                    contentHeight = contentView.getHeight();
                    layoutPending = false;
                }

                onLayoutChanged();
            }
        });

        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * The instance is not returned; the anonymous listener holds it, so it stays alive through the
     * view tree observer.
     */
    public static void attach(Activity activity) {
        new SoftInputAdjuster(activity);
    }

    public final int computeVisibleHeight() {
        Rect visibleFrameRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleFrameRect);
        return visibleFrameRect.bottom - visibleFrameRect.top;
    }

    public final void onLayoutChanged() {
        int visibleHeight = computeVisibleHeight();

        // Changes are applied only when the visible height differs from the last pass. For
        // example, root 2000 and visible 1200 give a difference of 800, which is more than 500, so
        // the height becomes 1200 + paddingOffset.
        if (visibleHeight != lastVisibleHeight) {
            int rootViewHeight = this.contentView.getRootView().getHeight();
            int heightDifference = rootViewHeight - visibleHeight;

            // A hidden area larger than a quarter of the root view is taken as the soft keyboard being shown
            if (heightDifference > (rootViewHeight / 4)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    contentLayoutParams.height = rootViewHeight - heightDifference + paddingOffset;
                } else {
                    contentLayoutParams.height = rootViewHeight - heightDifference;
                }
            } else {
                contentLayoutParams.height = contentHeight;
            }

            this.contentView.requestLayout();
            this.lastVisibleHeight = visibleHeight;
        }
    }
}
