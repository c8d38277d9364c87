/*
 * Value object around an ArrayDescriptor whose equality, hash code and string form all delegate to
 * that descriptor.
 */
package unnamed;

public final class NormalClassWrapper extends ClassLiteralValue {

    public final ArrayDescriptor value;

    public NormalClassWrapper(ArrayDescriptor value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean cond;
        // Identity gives true at once; otherwise only another NormalClassWrapper with an equal
        // value matches, and null gives false.
        if (this != obj) {
            cond = false;
            if (obj instanceof NormalClassWrapper) {
                cond = this.value.equals(((NormalClassWrapper) obj).value);
            }
        } else {
            cond = true;
        }
        return cond;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "NormalClass(value=" + this.value + ")";
    }

}
