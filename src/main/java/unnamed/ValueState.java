/*
 * Three states a value can be in: set, unset or reset.
 */
package unnamed;

public enum ValueState {
    Set,
    Unset,
    Reset
}
