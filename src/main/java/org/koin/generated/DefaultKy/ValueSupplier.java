/*
 * Supplies the language code from the given locale provider, reading it anew on every invoke
 * rather than once at construction.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ValueSupplier extends Lambda implements Function0 {
    public final LocaleProvider owner;

    @Override
    public final Object invoke() {
        return LocaleProvider.getLanguageCode(this.owner);
    }

    public ValueSupplier(LocaleProvider localeProvider) {
        super(0);
        this.owner = localeProvider;
    }
}
