/*
 * Shared constant state for FocusRingDrawable: it holds the drawable's configuration and creates
 * new drawables from it. The copy constructor clones a source state so the copy can change
 * independently. Scalar fields are copied, and a shape of either known type is rebuilt through its
 * builder. Bounds get a fresh Rect and the color-state array is copied. Changing configurations
 * combine this state's own flags with those of an optional delegate.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {

    public FocusRingState(FocusRingState state) {
        // With a null source every field keeps its declared default.
        if (state != null) {
            this.delegate = state.delegate;
            this.changingFlags = state.changingFlags;
            this.autoMirrored = state.autoMirrored;
            this.startColor = state.startColor;
            this.hasGradient = state.hasGradient;
            this.endColor = state.endColor;
            this.centerColor = state.centerColor;
            this.strokeWidth = state.strokeWidth;
            this.cornerRadius = state.cornerRadius;
            this.alpha = state.alpha;
            this.strokeColor = state.strokeColor;
            this.scale = state.scale;
            this.innerColor = state.innerColor;
            this.innerScale = state.innerScale;
            this.outerColor = state.outerColor;
            this.outerScale = state.outerScale;
            this.shadowColor = state.shadowColor;
            this.shadowScale = state.shadowScale;
            this.padding = state.padding;
            this.ringColor = state.ringColor;
            this.ringWidth = state.ringWidth;
            RingShape shape = state.shapeState;
            // Copy the shape through its builder so the new state does not share it
            if (shape instanceof ShapeModel) {
                this.shapeState = ((ShapeModel) shape).toBuilder().build();
            } else if (shape instanceof StatefulShape) {
                this.shapeState = ((StatefulShape) shape).toBuilder().build();
            } else {
                // Shapes of any other type, null included, are shared with the source as they are.
                this.shapeState = shape;
            }
            // Bounds stay null when the source has none; otherwise a new Rect keeps later edits
            // from reaching the source.
            if (state.bounds != null) {
                this.bounds = new Rect(state.bounds);
            }
            // Arrays.copyOf throws NullPointerException if the source's colorStates is null.
            this.colorStates = Arrays.copyOf(state.colorStates, state.colorStates.length);
        }
    }


    // --- Drawable.ConstantState contract ---

    @Override
    public final int getChangingConfigurations() {
        // Example: own flags 0x4 and delegate flags 0x1 give 0x5; with no delegate the result is
        // just 0x4.
        int childFlags = (this.delegate != null) ? this.delegate.getChangingConfigurations() : 0;
        return this.changingFlags | childFlags;
    }

    @Override
    public final Drawable newDrawable() {
        // Each call creates a new drawable backed by this same state; this form passes null
        // Resources.
        return new FocusRingDrawable(this, null, null);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        return new FocusRingDrawable(this, resources, null);
    }

    // --- State fields ---

    public Drawable.ConstantState delegate;

    public int changingFlags = 0;
    public boolean autoMirrored = false;
    /**
     * Int fields start at Integer.MIN_VALUE and float fields at NaN. Since NaN never equals
     * itself, code testing the float defaults must use Float.isNaN.
     */
    public int startColor = Integer.MIN_VALUE;
    public boolean hasGradient = false;
    public int endColor = Integer.MIN_VALUE;
    public int centerColor = Integer.MIN_VALUE;
    public int strokeWidth = Integer.MIN_VALUE;
    public int cornerRadius = Integer.MIN_VALUE;
    public float alpha = Float.NaN;
    public int strokeColor = Integer.MIN_VALUE;
    public float scale = Float.NaN;
    public int innerColor = Integer.MIN_VALUE;
    public float innerScale = Float.NaN;
    public int outerColor = Integer.MIN_VALUE;
    public float outerScale = Float.NaN;
    public int shadowColor = Integer.MIN_VALUE;
    public float shadowScale = Float.NaN;
    public int padding = Integer.MIN_VALUE;
    public RingShape shapeState = null;
    public int ringColor = Integer.MIN_VALUE;
    public int ringWidth = Integer.MIN_VALUE;
    public Rect bounds = null;
    /**
     * Starts as the array held in FocusRingDrawable.q; the copy constructor gives each copy its
     * own array.
     */
    public int[] colorStates = FocusRingDrawable.q;
}
