// Stand-in for EasyWindow (not served here): after a drag the window springs to the nearer screen edge.
package com.hjq.window.draggable;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

public class SpringDraggable extends BaseDraggable {
    private final int orientation;

    public SpringDraggable() {
        this(LinearLayout.HORIZONTAL);
    }

    /** @param orientation LinearLayout.HORIZONTAL springs to the left or right edge, VERTICAL to top or bottom */
    public SpringDraggable(int orientation) {
        this.orientation = orientation;
    }

    @Override
    protected void onDragEnd(View decor) {
        int x = getWindow().getWindowParams().x;
        int y = getWindow().getWindowParams().y;
        boolean horizontal = orientation == LinearLayout.HORIZONTAL;
        int size = horizontal ? decor.getWidth() : decor.getHeight();
        int screen = horizontal ? screenWidth() : screenHeight();
        int from = horizontal ? x : y;
        boolean far = from + size / 2 > screen / 2;
        int to = far ? screen - size : 0;
        onSpring(far);
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(Math.max(100, Math.abs(to - from) / 2));
        animator.addUpdateListener(a -> {
            int v = (int) a.getAnimatedValue();
            if (horizontal) updateLocation(v, y);
            else updateLocation(x, v);
        });
        animator.start();
    }

    /** Told the edge the window springs to: true for the right (or bottom) edge, false for the left (or top). */
    protected void onSpring(boolean farEdge) {
    }
}
