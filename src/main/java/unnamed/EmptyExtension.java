/*
 * Declares a final BaseExtension subclass that adds no state or behaviour of its own.
 */
package unnamed;

public final class EmptyExtension extends BaseExtension {
}
