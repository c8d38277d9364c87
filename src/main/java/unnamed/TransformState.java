/*
 * Mutable set of view transform values. Scale starts at 1, and every other field starts at zero or
 * false.
 */
package unnamed;

public final class TransformState {
    public int gravity;
    public float scale;
    public float translationX;
    public float translationY;
    public float rotation;
    public float alpha;
    public boolean visible;

    public TransformState() {
        this.scale = 1.0f;
    }
}
