/*
 * Single-method callback interface whose implementers receive each Event passed to onEvent.
 */
package unnamed;

public interface EventSink {
    void onEvent(Event event);
}
