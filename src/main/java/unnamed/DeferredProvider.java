/*
 * Lazy supplier bound to a CartActionFlow, where the kind chosen at construction selects which of
 * two member queries it runs.
 */
package unnamed;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

public final class DeferredProvider implements Function0 {
    public final int kind;
    public final CartActionFlow owner;

    public DeferredProvider(CartActionFlow pairDeliver, int i) {
        this.kind = i;
        this.owner = pairDeliver;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        CartActionFlow pairDeliver = owner;
        // Kind 0 collects every member with unrestricted kind and name filters; any other kind
        // returns the items of the value computed by the owner's scope holder.
        switch (i) {
            case 0:
                return pairDeliver.collectMembers(KindFilter.ALL_KINDS, NameFilter.ACCEPT_ALL);
            default:
                ScopeHolder holder = pairDeliver.scopeHolder;
                Collection collection = ((MemberCollection) (LazyValue) holder.compute()).items();
                return collection;
        }
    }
}
