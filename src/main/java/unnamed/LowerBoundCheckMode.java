/*
 * Choices for how a lower bound is checked: on its own, together with a subtype check, or not at
 * all.
 */
package unnamed;

public enum LowerBoundCheckMode {
    CHECK_ONLY_LOWER,

    CHECK_SUBTYPE_AND_LOWER,

    SKIP_LOWER
}
