/*
 * Value wrapper for an integer mode with value-based equality, hashing and an "AeMode(value=N)"
 * string; VALUES holds instances for 0 through 6 in order, so VALUES.get(n).value equals n.
 */
package unnamed;

import java.util.List;

public final class AeMode {

    public static final List<AeMode> VALUES = Arrays2.listOf(new AeMode[]{new AeMode(0), new AeMode(1), new AeMode(2), new AeMode(3), new AeMode(4), new AeMode(5), new AeMode(6)});

    public final int value;

    public AeMode(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Equality depends only on the int, so a fresh new AeMode(3) equals VALUES.get(3).
        return other instanceof AeMode && this.value == ((AeMode)other).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return CommonUtils3.appendIntAndChar("AeMode(value=", this.value, ')');
    }

}
