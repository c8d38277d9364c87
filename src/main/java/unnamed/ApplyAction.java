/*
 * Immutable value holding one boolean target state; equality, hashing and text form all come only
 * from that flag, so two instances with the same flag compare equal.
 */
package unnamed;

public final class ApplyAction extends ItemWithFixedId {
    public final boolean newState;

    public ApplyAction(boolean newState) {
        this.newState = newState;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ApplyAction
                && this.newState == ((ApplyAction) other).newState;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.newState);
    }

    public final String toString() {
        return BuilderUtils.formatBoolean("Apply(newState=", ")", this.newState);
    }
}
