/*
 * Integer-keyed string lookup with an optional fetch and a presence check.
 */
package unnamed;

public interface StringResolver {

    String getOptionalString(final int n);

    String getString(final int n);

    boolean hasString(final int n);
}
