/*
 * Three rendering choices, automatic, hardware and software, in this ordinal order.
 */
package unnamed;

public enum RenderMode {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE;

    RenderMode() {
    }
}
