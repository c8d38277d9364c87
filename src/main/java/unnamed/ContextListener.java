/*
 * Modifier node interface whose implementers handle an action given a ViewCallback.
 */
package unnamed;

public interface ContextListener extends ModifierNode {
    void handleAction(ViewCallback viewCallback);
}
