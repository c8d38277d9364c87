/*
 * Builds an encrypted SharedPreferences from the owner's context. Its name combines the package
 * name with at_store, and it uses the encryption scheme the owner supplies.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import unnamed.EncryptionScheme;
import kotlin.jvm.internal.Lambda;
import kotlin.ResultKt;
import unnamed.SharedPreferencesFactory;

public final class PreferencesProvider2 extends Lambda implements Function0 {
    public final ConfigHolder owner;

    public PreferencesProvider2(ConfigHolder owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final SharedPreferences invoke() {
        Context context = ConfigHolder.getContext(this.owner);
        // The store name comes from the package name, so the value differs between application
        // packages.
        String name = CommonUtils.concat(ConfigHolder.getContext(this.owner).getPackageName(), "at_store");
        Object encryptionScheme = ConfigHolder.getEncryptionScheme(this.owner);
        // getEncryptionScheme yields a Result-style value. A failure is rethrown here, so no
        // preferences are created without a scheme.
        ResultKt.throwOnFailure(encryptionScheme);

        return SharedPreferencesFactory.create(context, name, (EncryptionScheme) encryptionScheme);
    }
}
