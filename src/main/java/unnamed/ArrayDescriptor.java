/*
 * Immutable value pairing a class identifier with an array nesting depth, compared field by field
 * and printed as nested kotlin/Array generics.
 */
package unnamed;

public final class ArrayDescriptor {
    public final ClassIdentifier classIdentifier;

    public final int arrayDepth;

    public ArrayDescriptor(ClassIdentifier classIdentifier, int arrayDepth) {
        this.classIdentifier = classIdentifier;
        this.arrayDepth = arrayDepth;
    }

    /**
     * Equal only when both the class identifier and the depth match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArrayDescriptor)) {
            return false;
        }
        ArrayDescriptor arrayDescriptor = (ArrayDescriptor) obj;
        if (!this.classIdentifier.equals(arrayDescriptor.classIdentifier)) {
            return false;
        }
        int otherDepth = arrayDescriptor.arrayDepth;
        if (this.arrayDepth == otherDepth) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Combines the same two fields that equals compares, as 31 * identifierHash + depth, so
        // equal descriptors always hash alike.
        return Integer.hashCode(this.arrayDepth) + (this.classIdentifier.hashCode() * 31);
    }

    /**
     * Wraps the identifier in one kotlin/Array< > layer per depth level: depth 2 with identifier X
     * prints kotlin/Array<kotlin/Array<X>>, and depth 0 prints just X.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this.arrayDepth; i++) {
            sb.append("kotlin/Array<");
        }
        sb.append(this.classIdentifier);
        for (int i = 0; i < this.arrayDepth; i++) {
            sb.append(">");
        }
        String result = sb.toString();
        return result;
    }
}
