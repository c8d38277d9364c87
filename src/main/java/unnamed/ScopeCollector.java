/*
 * Collects the owners registered in a ComposeScope into the caller's list and fails at once on a
 * conflict.
 */
package unnamed;

import java.util.ArrayList;

public final class ScopeCollector extends ScopeObserver {
    public final ArrayList items;
    public final ComposeScope scope;

    public ScopeCollector(ArrayList arrayList, ComposeScope composeScope) {
        this.items = arrayList;
        this.scope = composeScope;
    }

    @Override // unnamed.ScopeObserver
    public final void onRegister(ReflectOwner reflectOwner) {
        reflectOwner.getClass();
        // Each owner goes to ScopeUtils.registerOwner with null before it is appended, so the list
        // keeps registration order and repeats an owner registered twice.
        ScopeUtils.registerOwner(reflectOwner, null);
        this.items.add(reflectOwner);
    }

    @Override // unnamed.ScopeObserver
    public final void onConflict(ReflectOwner reflectOwner, ReflectOwner reflectOwner2) {
        reflectOwner2.getClass();
        // A conflict is never resolved: it always throws IllegalStateException naming the scope
        // and both owners.
        throw new IllegalStateException(("Conflict in scope of " + this.scope.name + ": " + reflectOwner + " vs " + reflectOwner2).toString());
    }
}
