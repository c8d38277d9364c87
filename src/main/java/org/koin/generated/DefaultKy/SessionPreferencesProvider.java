/*
 * Produces the session SharedPreferences on invoke. The file name is the app's package name joined
 * with "session_store", and PreferencesFactory.create receives the context together with the
 * master key held by the ContextHolder.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Lambda;
import unnamed.MasterKeyHolder;
import unnamed.PreferencesFactory;
import kotlin.ResultKt;
public final class SessionPreferencesProvider extends Lambda implements Function0 {
    public final ContextHolder owner;

    public SessionPreferencesProvider(ContextHolder contextHolder) {
        super(0);
        this.owner = contextHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final SharedPreferences invoke() {
        ContextHolder contextHolder = this.owner;
        Context context = ContextHolder.getContext(contextHolder);
        String strConcat = CommonUtils.concat(ContextHolder.getContext(contextHolder).getPackageName(), "session_store");
        Object masterKey = ContextHolder.getMasterKey(contextHolder);
        // The master key is held as a Kotlin result value, and throwOnFailure rethrows its failure
        // here, so no preferences are created without a key.
        ResultKt.throwOnFailure(masterKey);
        return PreferencesFactory.create(context, strConcat, (MasterKeyHolder) masterKey);
    }
}
