/*
 * Immutable holder grouping an id string with an ApiCallbacks payload and SignInOptionsBuilder
 * options.
 */
package unnamed;

public final class Descriptor2 {
    public final String id;
    public final ApiCallbacks payload;
    public final SignInOptionsBuilder options;

    public Descriptor2(String id, ApiCallbacks payload, SignInOptionsBuilder options) {
        this.id = id;
        this.payload = payload;
        this.options = options;
    }
}
