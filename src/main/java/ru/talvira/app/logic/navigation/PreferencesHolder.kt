package ru.talvira.app.logic.navigation

import ru.talvira.app.storage.AppContext as AppPreferences

/** Hands the app preferences to targets that decide by the app settings. */
class PreferencesHolder(val appPreferences: AppPreferences)
