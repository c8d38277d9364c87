/*
 * Immutable pairing of a name string with the HandlerFunction it labels.
 */
package unnamed;

public final class NamedHandler {
    public final String name;
    public final HandlerFunction handler;

    public NamedHandler(String name, HandlerFunction handler) {
        this.name = name;
        this.handler = handler;
    }
}
