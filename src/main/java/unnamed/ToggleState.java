/*
 * Three states for a toggle: on, off, or indeterminate.
 */
package unnamed;

public enum ToggleState {
    On,
    Off,
    Indeterminate;

    ToggleState() {
    }
}
