/*
 * Receives settings changes through eleven setters: seven boolean toggles, one set of selected
 * topics, and three option values for language, display mode and currency.
 */
package unnamed;

import java.util.Set;

public interface SettingsListener {
    void setAnalyticsEnabled(boolean z);
    void setDarkTheme(boolean z);
    void setEmailEnabled(boolean z);
    void setHapticFeedback(boolean z);
    void setSelectedTopics(Set set);
    void setLanguage(LanguageOption value);
    void setLocationEnabled(boolean z);
    void setPushEnabled(boolean z);
    void setDisplayMode(DisplayModeOption value);
    void setCurrency(CurrencyOption value);
    void setSmsEnabled(boolean z);
}
