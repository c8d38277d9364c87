/*
 * Callback pair: one method for events with a source and scope, one for plain values.
 */
package unnamed;

public interface ResultListener {
    void onEvent(EventSource source, Object obj, EventScope scope);

    void onValue(Object obj);
}
