/*
 * Immutable wrapper carrying a single ServiceProvider in a public final field.
 */
package org.koin.generated.DefaultKy;

import org.jetbrains.annotations.NotNull;

public final class ProviderHolder {
    @NotNull
    public final ServiceProvider provider;

    public ProviderHolder(@NotNull ServiceProvider provider) {
        this.provider = provider;
    }
}
