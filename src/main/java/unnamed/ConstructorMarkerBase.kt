/*
 * Declares an empty sealed base whose subclasses must share this package and module.
 */
package unnamed

public sealed class ConstructorMarkerBase
