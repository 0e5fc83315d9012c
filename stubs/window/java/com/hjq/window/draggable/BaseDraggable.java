// Stand-in for EasyWindow (not served here): moves a window with the finger once a touch becomes a drag.
package com.hjq.window.draggable;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.hjq.window.EasyWindow;

/**
 * Records the finger's raw position and the decor's screen location on touch down; once a move
 * passes the touch slop, each move puts the window's top-left at that location plus the finger
 * offset, and lifting or cancelling a drag calls onDragEnd.
 */
public abstract class BaseDraggable {
    private EasyWindow<?> window;
    private float downRawX;
    private float downRawY;
    private int downX;
    private int downY;
    private boolean dragging;

    public void start(EasyWindow<?> window) {
        this.window = window;
    }

    public EasyWindow<?> getWindow() {
        return window;
    }

    /** @return whether the touch is (now) a drag of the window */
    public boolean onTouch(View decor, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int[] location = new int[2];
                decor.getLocationOnScreen(location);
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = location[0];
                downY = location[1];
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                int slop = ViewConfiguration.get(decor.getContext()).getScaledTouchSlop();
                if (!dragging && Math.hypot(dx, dy) > slop) dragging = true;
                if (dragging) updateLocation(downX + (int) dx, downY + (int) dy);
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                onDragEnd(decor);
                return true;
            default:
                return dragging;
        }
    }

    /** Places the window's top-left corner at x, y on the screen. */
    public void updateLocation(int x, int y) {
        WindowManager.LayoutParams params = window.getWindowParams();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        window.update();
    }

    protected void onDragEnd(View decor) {
    }

    protected int screenWidth() {
        return window.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    protected int screenHeight() {
        return window.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
