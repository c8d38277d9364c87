/*
 * Validity contract whose id is 1 unless an implementation overrides getId.
 */
package unnamed;

public interface Identifiable3 {
    boolean isValid();

    default long getId() {
        return 1L;
    }
}
