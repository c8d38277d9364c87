/*
 * Lazily supplies SharedPreferences built from the host's context, a name made of the package name
 * joined with "at_store", and the host's stored key.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Lambda;
import unnamed.PreferencesFactory;
import kotlin.ResultKt;
import unnamed.StoreKey;

public final class PreferencesProvider extends Lambda implements Function0 {
    public final ContextBundle $dependencyHost;

    public PreferencesProvider(ContextBundle contextBundle) {
        super(0);
        this.$dependencyHost = contextBundle;
    }

    @Override
    public final SharedPreferences invoke() {
        Context context = ContextBundle.getContext(this.$dependencyHost);
        String concat = CommonUtils.concat(ContextBundle.getContext(this.$dependencyHost).getPackageName(), "at_store");
        Object keyResult = ContextBundle.getKeyResult(this.$dependencyHost);
        // The key is held as a result, and a stored failure is rethrown here, so preferences are
        // never created without a valid key.
        ResultKt.throwOnFailure(keyResult);
        return PreferencesFactory.create(context, concat, (StoreKey) keyResult);
    }
}
