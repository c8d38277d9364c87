/*
 * Callbacks for card lifecycle steps (created, shown, hidden, removed), each given the
 * Placeholder.
 */
package unnamed;

public interface CardStateListener {
    void onCardCreated(Placeholder placeholder);

    void onCardShown(Placeholder placeholder);

    void onCardHidden(Placeholder placeholder);

    void onCardRemoved(Placeholder placeholder);
}
