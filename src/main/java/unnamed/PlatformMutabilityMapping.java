/*
 * Value type that holds a Java class identifier with its read-only and mutable Kotlin
 * counterparts. Equality, hash and string form are derived from all three fields.
 */
package unnamed;

public final class PlatformMutabilityMapping {
    public final ClassIdentifier javaClass;
    public final ClassIdentifier kotlinReadOnly;
    public final ClassIdentifier kotlinMutable;

    public PlatformMutabilityMapping(ClassIdentifier javaClass, ClassIdentifier kotlinReadOnly, ClassIdentifier kotlinMutable) {
        this.javaClass = javaClass;
        this.kotlinReadOnly = kotlinReadOnly;
        this.kotlinMutable = kotlinMutable;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference short-circuits to true; otherwise all three fields must match by
        // equals, and a null field on this side throws NullPointerException.
        if (this != o) {
            if (o instanceof PlatformMutabilityMapping) {
                PlatformMutabilityMapping other = (PlatformMutabilityMapping) o;
                if (this.javaClass.equals(other.javaClass) &&
                        this.kotlinReadOnly.equals(other.kotlinReadOnly) &&
                        this.kotlinMutable.equals(other.kotlinMutable)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as (j * 31 + r) * 31 + m over the field hashes; e.g. hashes 1, 2 and 3 give (31
        // + 2) * 31 + 3 = 1026.
        int result = this.javaClass.hashCode() * 31;
        int temp = (this.kotlinReadOnly.hashCode() + result) * 31;
        return this.kotlinMutable.hashCode() + temp;
    }

    @Override
    public final String toString() {
        return "PlatformMutabilityMapping(javaClass=" + this.javaClass +
                ", kotlinReadOnly=" + this.kotlinReadOnly +
                ", kotlinMutable=" + this.kotlinMutable + ")";
    }
}
