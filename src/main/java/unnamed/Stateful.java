/*
 * Reports whether an element is enabled and whether it is visible, as two separate flags.
 */
package unnamed;

public interface Stateful {
    boolean isEnabled();

    boolean isVisible();
}
