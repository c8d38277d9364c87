/*
 * Maps one Object value to another through apply; equals is redeclared here.
 */
package unnamed;

public interface Applier {
    @Override
    boolean equals(Object value);

    Object apply(Object value);
}
