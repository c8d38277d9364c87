/*
 * Lazily loaded snapshot of the device's current UTC offset in minutes and its language-country
 * tag. refreshLocale fills both fields, and each getter calls ensureInitialized before reading.
 * Callers must use the getters rather than the public fields to be sure the values are loaded.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class LocaleInfo extends LazyLoadable {
    public String localeTag;
    public long utcOffsetMinutes;

    public LocaleInfo(
        CoroutineRuntime provider
    ) {
        super(provider);
    }

    @Override
    public final boolean refreshLocale() {
        Calendar calendar = Calendar.getInstance();
        // Zone and daylight offsets are in milliseconds, so dividing their sum by 60000 gives
        // minutes. For example, UTC+3 without daylight time gives 10800000 / 60000 = 180.
        utcOffsetMinutes = (calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 60000L;

        Locale locale = Locale.getDefault();
        // Both parts are lowercased with the English locale so the result doesn't depend on the
        // default locale's casing rules. Russian in Russia yields "ru-ru", and an empty country
        // yields a tag ending in "-".
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
        // Capacity is sized to the exact tag length, so the builder never has to grow.
        StringBuilder sb = new StringBuilder(String.valueOf(language).length() + 1 + String.valueOf(country).length());
        localeTag = StringBuilders.concat(sb, language, "-", country);
        return false;
    }

    public final long getUtcOffsetMinutes() {
        ensureInitialized();
        return utcOffsetMinutes;
    }

    public final String getLocaleTag() {
        ensureInitialized();
        return localeTag;
    }
}
