/*
 * Wraps one SIDPartnerColors value as a no-argument Kotlin function, so every invoke call returns
 * the same instance passed to the constructor.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import sid.sdk.ui.models.SIDPartnerColors;

import kotlin.jvm.internal.Lambda;

public final class ColorsSupplier extends Lambda implements Function0 {
    public final SIDPartnerColors colors;

    public ColorsSupplier(SIDPartnerColors sIDPartnerColors) {
        super(0);
        this.colors = sIDPartnerColors;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.colors;
    }
}
