/*
 * Immutable pair of a LeftPart and a RightPart, stored as given.
 */
package unnamed;

public final class TypedPair
{
    public final LeftPart left;
    public final RightPart right;

    public TypedPair(final LeftPart left, final RightPart right) {
        super();
        this.left = left;
        this.right = right;
    }
}
