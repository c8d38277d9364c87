/*
 * Mutable holder of three BigIntegers that is compared and hashed by value, so equal triples work
 * as map keys.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntTriple {

    public BigInteger lowerBound;

    public BigInteger upperBound;

    public BigInteger offset;

    @Override
    public final boolean equals(Object obj) {
        // offset may be null, and two null offsets count as equal. lowerBound and upperBound are
        // compared with equals, so both must be non-null on this object and on the other one.
        if (!(obj instanceof BigIntTriple)) {
            return false;
        }
        BigIntTriple bigIntTriple = (BigIntTriple) obj;
        BigInteger offset = this.offset;
        BigInteger otherOffset = bigIntTriple.offset;
        if (offset != null) {
            if (!offset.equals(otherOffset)) {
                return false;
            }
        } else if (otherOffset != null) {
            return false;
        }
        return bigIntTriple.upperBound.equals(this.upperBound) && bigIntTriple.lowerBound.equals(this.lowerBound);
    }

    @Override
    public final int hashCode() {
        // The three hashes are combined with XOR, and a null offset contributes 0. This agrees
        // with equals: equal triples always give the same hash.
        int hashCode = this.upperBound.hashCode() ^ this.lowerBound.hashCode();
        BigInteger offset = this.offset;
        return (offset != null ? offset.hashCode() : 0) ^ hashCode;
    }
}
