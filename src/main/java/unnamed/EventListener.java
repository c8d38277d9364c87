/*
 * Callback interface whose implementers receive each Event passed to onEvent.
 */
package unnamed;

public interface EventListener {
   void onEvent(Event event);
}
