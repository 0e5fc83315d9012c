// Stand-in for BackgroundLibrary (not served here): builds the background a BL* view's bl_* attributes describe.
package com.noober.background.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.noober.background.R;

/**
 * Reads only shape, solid colour or two-colour gradient, corner radii and stroke from the bl_*
 * attributes into one GradientDrawable, with no pressed-state or ripple backgrounds; a shape value
 * of 1 gives an oval and every other value a rectangle.
 */
final class BLBackground {
    private BLBackground() {
    }

    /** Sets a GradientDrawable made from the bl_* attributes; a view without them keeps its background. */
    static void apply(View view, Context context, AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.background);
        try {
            if (a.getIndexCount() == 0) return;
            GradientDrawable d = new GradientDrawable();
            d.setShape(a.getInt(R.styleable.background_bl_shape, 0) == 1 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            if (a.hasValue(R.styleable.background_bl_gradient_startColor) && a.hasValue(R.styleable.background_bl_gradient_endColor)) {
                d.setColors(new int[]{a.getColor(R.styleable.background_bl_gradient_startColor, 0),
                        a.getColor(R.styleable.background_bl_gradient_endColor, 0)});
                d.setOrientation(orientation(a.getInt(R.styleable.background_bl_gradient_angle, 0)));
            } else if (a.hasValue(R.styleable.background_bl_solid_color)) {
                d.setColor(a.getColor(R.styleable.background_bl_solid_color, 0));
            }
            float r = a.getDimension(R.styleable.background_bl_corners_radius, 0f);
            float tl = a.getDimension(R.styleable.background_bl_corners_topLeftRadius, r);
            float tr = a.getDimension(R.styleable.background_bl_corners_topRightRadius, r);
            float br = a.getDimension(R.styleable.background_bl_corners_bottomRightRadius, r);
            float bl = a.getDimension(R.styleable.background_bl_corners_bottomLeftRadius, r);
            d.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
            if (a.hasValue(R.styleable.background_bl_stroke_width)) {
                d.setStroke(a.getDimensionPixelSize(R.styleable.background_bl_stroke_width, 0),
                        a.getColor(R.styleable.background_bl_stroke_color, 0));
            }
            view.setBackground(d);
        } finally {
            a.recycle();
        }
    }

    // 0 runs left to right; angles turn counter-clockwise in steps of 45 degrees.
    private static GradientDrawable.Orientation orientation(int angle) {
        switch (((angle % 360) + 360) % 360 / 45) {
            case 1: return GradientDrawable.Orientation.BL_TR;
            case 2: return GradientDrawable.Orientation.BOTTOM_TOP;
            case 3: return GradientDrawable.Orientation.BR_TL;
            case 4: return GradientDrawable.Orientation.RIGHT_LEFT;
            case 5: return GradientDrawable.Orientation.TR_BL;
            case 6: return GradientDrawable.Orientation.TOP_BOTTOM;
            case 7: return GradientDrawable.Orientation.TL_BR;
            default: return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
