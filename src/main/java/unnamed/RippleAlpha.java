/*
 * Immutable value holding alpha levels for four ripple states, dragged, focused, hovered and
 * pressed, compared, hashed and printed field by field.
 */
package unnamed;

public final class RippleAlpha {
    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RippleAlpha)) {
            return false;
        }
        RippleAlpha rippleAlpha = (RippleAlpha) object;
        // Fields compare with ==, so an instance holding NaN equals only itself, through the
        // identity check above.
        if (draggedAlpha != rippleAlpha.draggedAlpha) {
            return false;
        }
        if (focusedAlpha != rippleAlpha.focusedAlpha) {
            return false;
        }
        if (hoveredAlpha != rippleAlpha.hoveredAlpha) {
            return false;
        }
        return pressedAlpha == rippleAlpha.pressedAlpha;
    }
    @Override
    public final int hashCode() {
        // The hash is built with multiplier 31 in field order; with all four fields at 0f each
        // Float.hashCode is 0, so the result is 0.
        int n = Float.hashCode(draggedAlpha);
        n = n * 31 + Float.hashCode(focusedAlpha);
        n = n * 31 + Float.hashCode(hoveredAlpha);
        return n * 31 + Float.hashCode(pressedAlpha);
    }
    @Override
    public final String toString() {
        return "RippleAlpha(draggedAlpha=" + draggedAlpha + ", focusedAlpha=" + focusedAlpha + ", hoveredAlpha=" + hoveredAlpha + ", pressedAlpha=" + pressedAlpha + ')';
    }

    /**
     * Values are stored as given, with no range check.
     */
    public RippleAlpha(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
        this.draggedAlpha = draggedAlpha;
        this.focusedAlpha = focusedAlpha;
        this.hoveredAlpha = hoveredAlpha;
        this.pressedAlpha = pressedAlpha;
    }
}
