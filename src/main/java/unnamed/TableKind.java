/*
 * Two-value enum telling feature-combination tables apart from capture-session tables.
 */
package unnamed;

public enum TableKind {
    FEATURE_COMBINATION_TABLE,
    CAPTURE_SESSION_TABLES
}
