/*
 * Value wrapper around an int mode. Equality, hash code and text form depend only on that int, so
 * two instances holding the same value can stand in for each other as map keys.
 */
package unnamed;

public final class AudioRestrictionMode {
    public final int value;

    public AudioRestrictionMode(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof AudioRestrictionMode) && this.value == ((AudioRestrictionMode) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return StringBuilding.concat("AudioRestrictionMode(value=", this.value, ')');
    }
}
