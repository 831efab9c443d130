/*
 * Turns RecyclerView scroll callbacks into pager-style page events for a list snapped by a
 * PagerSnapHelper. Every scroll-state change and every scroll delta is passed on to the listener,
 * but onPageSelected fires only when scrolling settles on a position other than the last one
 * reported. The helper has to be added to the RecyclerView as a scroll listener, and the last
 * reported position is its only changing state.
 */
package com.talvono.common.helper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PageChangeListenerHelper extends RecyclerView.OnScrollListener {
    public final PagerSnapHelper snapHelper;
    public final PageSelectedListener listener;
    /**
     * Starts at NO_POSITION so the first settle always reports a page; it is public, so callers
     * can reset it to force a repeat report.
     */
    public int lastPosition = RecyclerView.NO_POSITION;
    public PageChangeListenerHelper(PagerSnapHelper snapHelper, PageSelectedListener listener) {
        this.snapHelper = snapHelper;
        this.listener = listener;
    }
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Stays 0 when the snap helper finds no snapped view.
        int pos = 0;
        View view = snapHelper.findSnapView(layoutManager);
        if (view != null) {
            pos = layoutManager.getPosition(view);
        }
        if (listener != null) {
            listener.onPageScrollStateChanged(recyclerView, newState);
            // Example: the last report was 2 and the list settles on 3, so onPageSelected(3) runs;
            // settling on 3 again reports nothing.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition != pos) {
                lastPosition = pos;
                listener.onPageSelected(pos);
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (listener != null) {
            listener.onPageScrolled(recyclerView, dx, dy);
        }
    }

    /**
     * Only onPageSelected must be implemented; the other two callbacks default to doing nothing.
     */
    public static abstract class PageSelectedListener {
        public abstract void onPageSelected(int position);

        public void onPageScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {}

        public void onPageScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {}
    }
}
