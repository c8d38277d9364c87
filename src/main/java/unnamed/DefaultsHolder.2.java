/*
 * Exposes the shared DefaultValues.DEFAULT instance as a constant to implementers.
 */
package unnamed;

public interface DefaultsHolder {
    DefaultValues defaults = DefaultValues.DEFAULT;
}
