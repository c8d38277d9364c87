/*
 * Concrete NamedOrdinalBase that only passes a name and ordinal up.
 */
package unnamed;

public final class NamedOrdinal extends NamedOrdinalBase {

    public NamedOrdinal(String name, int ordinal) {
        super(name, ordinal);
    }
}
