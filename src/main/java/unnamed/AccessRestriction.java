/*
 * Enumerates four access restriction levels as plain enum constants.
 */
package unnamed;

public enum AccessRestriction {
    Maintenance,
    None,
    Unauthorized,
    All
}
