/*
 * Immutable wrapper carrying a single ScopeOwner in a public final field.
 */
package org.koin.generated.DefaultKy;

import org.jetbrains.annotations.NotNull;

public final class DependencyHolder {
    @NotNull
    public final ScopeOwner resolver;

    public DependencyHolder(@NotNull ScopeOwner resolver) {
        this.resolver = resolver;
    }
}
