/*
 * Single-method contract that builds a Layout from a width, a LayoutSpec and an outer-size array.
 */
package unnamed;

public interface LayoutFactory {
    Layout createLayout(int w, LayoutSpec spec, int[] outerSize);
}
