/*
 * Shape description with two variants, chosen by constructor. Kind 0 holds a position and a size,
 * and create builds RectangleShapeContent for it. Kind 1 holds an origin, a position and a
 * ShapeValue size, and create builds SecondaryShapeContent.
 */
package unnamed;

public final class RectangleShape implements ShapeModel {

    public final int kind;
    public final String label;
    public final PositionValue position;
    /**
     * Typed Object because it holds a SizeValue for kind 0 and a ShapeValue for kind 1.
     */
    public final Object size;
    public final ScalarValue origin;
    public final boolean flag;

    public RectangleShape(final String label, final PositionValue position, final SizeValue size, final ScalarValue origin, final boolean flag) {
        this.kind = 0;
        this.label = label;
        this.position = position;
        this.size = size;
        this.origin = origin;
        this.flag = flag;
    }

    public RectangleShape(final String label, final ScalarValue origin, final ScalarValue position, final ShapeValue size, final boolean flag) {
        this.kind = 1;
        this.label = label;
        this.origin = origin;
        this.position = position;
        this.size = size;
        this.flag = flag;
    }

    @Override
    public final ShapeContent create(final StringTarget stringTarget, final DrawableContext drawableContext, final DrawableState drawableState) {
        switch (this.kind) {
            case 1:
                return new SecondaryShapeContent(stringTarget, drawableState, this);
            default:
                return new RectangleShapeContent(stringTarget, drawableState, this);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                // Kind 1 falls back to Object's default text.
                return super.toString();
            default:
                return "RectangleShape{position=" + this.position + ", size=" + (PositionValue)this.size + "}";
        }
    }
}
