/*
 * Immutable record of a semantics node that may be scroll-captured. It holds the node's depth, its
 * viewport bounds in window coordinates and its layout coordinates, and it only overrides
 * toString.
 */
package unnamed;

public final class ScrollCaptureCandidate {
    public final ComposeMeasureNode coordinates;
    public final int depth;
    public final SemanticsHolder node;
    public final IntBounds viewportBoundsInWindow;

    public ScrollCaptureCandidate(SemanticsHolder node, int depth, IntBounds viewportBoundsInWindow, ComposeMeasureNode coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }

    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ')';
    }
}
