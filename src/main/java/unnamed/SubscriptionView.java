/*
 * Modifier node receiving item batches with a load phase, and refreshable.
 */
package unnamed;

public interface SubscriptionView extends ModifierNode {
    void showItems(ItemBatch items, LoadPhase phase);

    void refresh();
}
