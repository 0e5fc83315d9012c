// Stand-in for MvvmHelper's DefaultDecoration (not served here): a coloured divider line between list items, written from this app's calls.
package me.hgj.mvvmhelper.util.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DefaultDecoration extends RecyclerView.ItemDecoration {
    private int color = 0xFFE5E5E5;
    private int size = 1;
    /** true: also a line before the first and after the last item */
    private boolean includeVisible = false;
    /** null: follow the layout manager */
    private DividerOrientation orientation = null;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float density;

    public DefaultDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        size = Math.max(1, Math.round(density * 0.5f));
    }

    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }

    /** the line's thickness in px */
    public void setDivider(int size) { this.size = size; }

    /** the line's thickness, in dp when [dp] is true */
    public void setDivider(int size, boolean dp) { this.size = dp ? Math.round(size * density) : size; }

    public boolean getIncludeVisible() { return includeVisible; }
    public void setIncludeVisible(boolean includeVisible) { this.includeVisible = includeVisible; }

    public DividerOrientation getOrientation() { return orientation; }
    public void setOrientation(DividerOrientation orientation) { this.orientation = orientation; }

    private DividerOrientation orientationOf(RecyclerView parent) {
        if (orientation != null) return orientation;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) return DividerOrientation.GRID;
        if (lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL) {
            return DividerOrientation.HORIZONTAL;
        }
        return DividerOrientation.VERTICAL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect out, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos == RecyclerView.NO_POSITION || size <= 0) return;
        boolean first = pos == 0, last = pos == state.getItemCount() - 1;
        DividerOrientation o = orientationOf(parent);
        if (o != DividerOrientation.HORIZONTAL) {
            out.top = first && includeVisible ? size : 0;
            out.bottom = !last || includeVisible ? size : 0;
        }
        if (o != DividerOrientation.VERTICAL) {
            out.left = first && includeVisible ? size : 0;
            out.right = !last || includeVisible ? size : 0;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (size <= 0) return;
        paint.setColor(color);
        DividerOrientation o = orientationOf(parent);
        Rect r = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, r);
            int left = child.getLeft(), top = child.getTop(), right = child.getRight(), bottom = child.getBottom();
            if (o != DividerOrientation.HORIZONTAL) {
                if (bottom < r.bottom) c.drawRect(left, bottom, right, r.bottom, paint);
                if (r.top < top) c.drawRect(left, r.top, right, top, paint);
            }
            if (o != DividerOrientation.VERTICAL) {
                if (right < r.right) c.drawRect(right, r.top, r.right, r.bottom, paint);
                if (r.left < left) c.drawRect(r.left, r.top, left, r.bottom, paint);
            }
        }
    }
}
