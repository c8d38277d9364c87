/*
 * Immutable value for a page state holding two button offsets and two callbacks, with equality,
 * hashing and text built from all four fields.
 */
package unnamed;

public final class Page2State implements StateParams {
    public final int nextButtonOffset;
    public final int positionButtonOffset;
    public final ActionCallback closeSheet;
    public final ActionLambda2 onButtonNextClick;

    public Page2State(int nextButtonOffset, int positionButtonOffset, ActionCallback closeSheet, ActionLambda2 onButtonNextClick) {
        this.nextButtonOffset = nextButtonOffset;
        this.positionButtonOffset = positionButtonOffset;
        this.closeSheet = closeSheet;
        this.onButtonNextClick = onButtonNextClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Page2State) || this.nextButtonOffset != ((Page2State) other).nextButtonOffset || this.positionButtonOffset != ((Page2State) other).positionButtonOffset) {
            return false;
        }
        // Callbacks count as equal only when they are the same instance, not by their own equals.
        if (this.closeSheet != ((Page2State) other).closeSheet) {
            return false;
        }
        return this.onButtonNextClick == ((Page2State) other).onButtonNextClick;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash: ((next*31 + position)*31 + closeSheet)*31 +
        // onButtonNextClick, so offsets 1 and 2 contribute 33*961 before the callback hashes. Both
        // callbacks are dereferenced, so they must be non-null here.
        return this.onButtonNextClick.hashCode() + ((this.closeSheet.hashCode() + ((Integer.hashCode(this.positionButtonOffset) + Integer.hashCode(this.nextButtonOffset) * 31) * 31)) * 31);
    }

    @Override
    public final String toString() {
        int length = this.nextButtonOffset;
        int height = this.positionButtonOffset;
        ActionCallback action = this.closeSheet;
        ActionLambda2 callback = this.onButtonNextClick;
        // Output follows constructor order, for example Page2(nextButtonOffset=1,
        // positionButtonOffset=2, ...).
        StringBuilder result = new StringBuilder("Page2(nextButtonOffset=").append(length).append(", positionButtonOffset=").append(height).append(", closeSheet=");
        result.append(action);
        result.append(", onButtonNextClick=");
        result.append(callback);
        result.append(")");
        return result.toString();
    }
}
