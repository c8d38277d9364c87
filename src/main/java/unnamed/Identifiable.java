/*
 * Anything that exposes a long identifier through getId.
 */
package unnamed;

public interface Identifiable {
    long getId();
}
