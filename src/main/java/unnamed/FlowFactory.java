/*
 * Builds one Subscription per key. The handler wraps the shared BooleanPreference and the key in a
 * MultiActionFunction and then a Subscription32, and the observed source is the preference's
 * payload cast to FlowSource.
 */
package unnamed;

public final class FlowFactory {

    public final BooleanPreference source;

    public FlowFactory(final BooleanPreference source) {
        this.source = source;
    }

    public final Subscription createFlow(final CacheKey2 key) {
        final BooleanPreference source = this.source;
        final MultiActionFunction action = new MultiActionFunction(17, source, key);
        final Subscription32 action2 = new Subscription32(action, 1);
        final FlowSource payload = (FlowSource) source.payload;
        return new Subscription((ActionHandler3) action2, (Observable2) payload);
    }
}
