/*
 * Lazily yields the SharedPreferences file named by the context's package name followed by
 * "config_store", opened in mode 0, private to the app; package a.b, for example, gives
 * "a.bconfig_store".
 */
package org.koin.generated.DefaultKy;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
public final class PrefsProvider extends Lambda implements Function0 {
    public final ConfigStorage this$0;

    public PrefsProvider(ConfigStorage configStorage) {
        super(0);
        this.this$0 = configStorage;
    }

    @Override
    public final SharedPreferences invoke() {
        SharedPreferences sharedPreferences$iv = ConfigStorage.getContext(this.this$0).getSharedPreferences(ConfigStorage.getContext(this.this$0).getPackageName() + "config_store", 0);
        sharedPreferences$iv.getClass();
        return sharedPreferences$iv;
    }
}
