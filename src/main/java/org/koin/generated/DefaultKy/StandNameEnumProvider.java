/*
 * Singleton supplier that builds a kotlinx.serialization EnumSerializer for StandName, naming it
 * by the enum's fully qualified name and listing every constant from StandName.values(). A new
 * serializer is built on each invoke.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import sid.sdk.global.models.StandName;

import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.internal.EnumSerializer;

public final class StandNameEnumProvider extends Lambda implements Function0 {
    public static final StandNameEnumProvider INSTANCE = new StandNameEnumProvider();

    public StandNameEnumProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StandName[] values = StandName.values();
        values.getClass();
        return new EnumSerializer("sid.sdk.global.models.StandName", values);
    }
}
