/*
 * Exception that carries a string array, with Arrays.toString of the array as its message. Two
 * instances are equal only when both are exactly this class and their arrays match element by
 * element, and the hash follows that same equality.
 */
package unnamed;

import java.util.Arrays;

public final class StringArrayException extends Exception {

    public final String[] values;

    public StringArrayException(final String[] values) {
        super(Arrays.toString(values));
        this.values = values;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !StringArrayException.class.equals(o.getClass())) {
            return false;
        }
        return Arrays.equals(this.values, ((StringArrayException)o).values);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.values);
    }
}
