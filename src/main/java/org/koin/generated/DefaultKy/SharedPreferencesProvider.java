/*
 * Lazily creates encrypted SharedPreferences for the store's context. The preferences are named by
 * the package name joined with "a_store", and the master key is taken from the store's
 * initialization result.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import unnamed.EncryptedPreferences;
import kotlin.jvm.internal.Lambda;
import unnamed.MasterKey;
import kotlin.ResultKt;
public final class SharedPreferencesProvider extends Lambda implements Function0 {
    public final UidPreferenceStore store;

    public SharedPreferencesProvider(UidPreferenceStore uidPreferenceStore) {
        super(0);
        this.store = uidPreferenceStore;
    }

    @Override // kotlin.jvm.functions.Function0
    public final SharedPreferences invoke() {
        Context contextContext = UidPreferenceStore.context(this.store);
        String str = CommonUtils.concat(UidPreferenceStore.context(this.store).getPackageName(), "a_store");

        // If the initialization result holds a failure, throwOnFailure rethrows its exception and
        // no preferences are created.
        Object obj = UidPreferenceStore.initResult(this.store);
        ResultKt.throwOnFailure(obj);
        return EncryptedPreferences.create(contextContext, str, (MasterKey) obj);
    }
}
