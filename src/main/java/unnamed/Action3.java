/*
 * A callback contract with one no-argument method that returns nothing.
 */
package unnamed;

public interface Action3 {
    void perform();
}
