/*
 * Exposes app-wide values through lazily computed holders: a shared Context and the package name.
 * getAppLabel reads the context holder, asks its package manager for the application label, and
 * falls back to the context's package name when that label is blank.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import kotlin.text.StringsKt;

import unnamed.DeferredValue;
import unnamed.LazyFactory2;
import kotlin.LazyThreadSafetyMode;

public final class AppInfo {

    /**
     * Synchronized mode means concurrent first reads compute the context only once; every later
     * read returns that same instance.
     */
    public static final DeferredValue context = LazyFactory2.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, ContextProvider3.INSTANCE);
    public static final DeferredValue packageNameLazy = LazyFactory2.createSynchronizedLazy(DefaultProviderLambda.INSTANCE);

    public static final String getAppLabel() {
        DeferredValue contextLazy;
        CharSequence label = ((Context) (contextLazy = context).getValue()).getPackageManager().getApplicationLabel(((Context) contextLazy.getValue()).getApplicationInfo());
        label.getClass();
        // Example: a label of only spaces counts as blank, so the package name is returned
        // instead.
        return !StringsKt.isBlank(label) ? label.toString() : ((Context) contextLazy.getValue()).getPackageName();
    }

    public static String getPackageName2() {
        return (String) packageNameLazy.getValue();
    }
}
