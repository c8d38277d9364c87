/*
 * Stores a ComponentSource; both constructor arguments are null-checked via getClass, but only the
 * source is kept.
 */
package org.koin.generated.DefaultKy;

public final class ComponentHolder {
    public final ComponentSource source;

    public ComponentHolder(ComponentSource source, ComponentScope scope) {
        source.getClass();
        scope.getClass();
        this.source = source;
    }
}
