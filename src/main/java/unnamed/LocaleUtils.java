/*
 * Moves locale lists between Configuration and LocaleListCompat, and into the default LocaleList,
 * by round-tripping through a language-tag string.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleUtils {
    public static LocaleListCompat getLocales(Configuration configuration) {
        return LocaleListCompat.forLanguageTags(configuration.getLocales().toLanguageTags());
    }

    public static void setLocales(Configuration configuration, LocaleListCompat list) {
        // Reads the compat list's underlying LocaleList through impl.localeList and rebuilds a
        // platform list from its tags.
        configuration.setLocales(LocaleList.forLanguageTags(list.impl.localeList.toLanguageTags()));
    }

    public static void copyLocalesIfChanged(Configuration sourceConfiguration, Configuration targetConfiguration, Configuration modifiedConfiguration) {
        LocaleList sourceLocales = sourceConfiguration.getLocales();
        LocaleList targetLocales = targetConfiguration.getLocales();
        // Only when the lists differ does modifiedConfiguration take the target's list and its
        // locale field; equal lists leave it untouched.
        if (!sourceLocales.equals(targetLocales)) {
            modifiedConfiguration.setLocales(targetLocales);
            modifiedConfiguration.locale = targetConfiguration.locale;
        }
    }

    public static void setDefaultLocales(LocaleListCompat list) {
        LocaleList.setDefault(LocaleList.forLanguageTags(list.impl.localeList.toLanguageTags()));
    }
}
