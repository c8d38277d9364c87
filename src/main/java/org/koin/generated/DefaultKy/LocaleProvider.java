/*
 * Holds a Context, a locale store, a resource holder and a synchronized lazy value built from a
 * ValueSupplier bound to this provider. getLanguageCode reads the language of the first locale in
 * the context's current configuration.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.os.LocaleList;

import unnamed.DeferredValue;
import unnamed.LazyFactory2;

public final class LocaleProvider implements LanguageSource {

    public final Context context;

    public final LocaleStore localeStore;

    public final ResourceHolder resourceHolder;

    public String cachedLanguage;

    public final DeferredValue lazyValue;

    public LocaleProvider(Context context, LocaleStore localeStore, AppResourceHolder resourceHolder) {
        this.context = context;
        this.localeStore = localeStore;
        this.resourceHolder = resourceHolder;
        this.lazyValue = LazyFactory2.createSynchronizedLazy(new ValueSupplier(this));
    }

    public static final String getLanguageCode(LocaleProvider provider) {
        String str;
        LocaleList locales = provider.context.getResources().getConfiguration().getLocales();
        // An empty list returns the literal UNKNOWN instead of failing on get(0). Otherwise the
        // first, preferred locale decides; for example, a list of en-US then de-DE gives en.
        if (locales.isEmpty()) {
            str = "UNKNOWN";
        } else {
            str = locales.get(0).getLanguage();
        }
        return str;
    }
}
