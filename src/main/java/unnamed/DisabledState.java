/*
 * An f38 value object that holds one boolean. Equality and hashCode depend only on that flag, and
 * toString builds its text through StringTemplates.concat.
 */
package unnamed;

public final class DisabledState implements f38 {
    public final boolean otherRegion;

    public DisabledState(boolean otherRegion) {
        this.otherRegion = otherRegion;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Null and objects of other classes are never equal.
        if (!(object instanceof DisabledState)) {
            return false;
        }
        DisabledState disabledState = (DisabledState)object;
        return this.otherRegion == disabledState.otherRegion;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.otherRegion);
    }

    @Override
    public final String toString() {
        return StringTemplates.concat("Disabled(otherRegion=", ")", this.otherRegion);
    }
}
