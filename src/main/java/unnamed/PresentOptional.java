/*
 * Present case of an optional value: it holds a value, reports itself present, and bases equality,
 * hash and string form on that value.
 */
package unnamed;

public final class PresentOptional extends OptionalValue {

    public PresentOptional(Object o) {
        this.value = o;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof PresentOptional) {
            PresentOptional other = (PresentOptional) object;
            // Comparison is by the held value; a null value makes this and hashCode throw
            // NullPointerException.
            return this.value.equals(other.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constant offset keeps this hash different from the bare value's own hash.
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        return "Optional.of(" + this.value + ")";
    }
    public final Object value;
}
