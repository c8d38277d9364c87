/*
 * Holds prefetch bookkeeping for a non-empty list of states, with one request-list slot per state.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class NestedPrefetchController {
    public final PrefetchHost prefetchHost;
    public final List states;
    public final List[] stateRequests;
    public int pendingCount;
    public int activeIndex;
    public boolean isPrefetching;

    public NestedPrefetchController(PrefetchHost prefetchHost, List states) {
        this.prefetchHost = prefetchHost;
        this.states = states;
        // One slot per state; an empty list gives a zero-length array before Checks.fail is
        // called.
        this.stateRequests = new List[states.size()];
        if (((Collection) states).isEmpty()) {
            Checks.fail("NestedPrefetchController shouldn't be created with no states");
        }
    }
}
