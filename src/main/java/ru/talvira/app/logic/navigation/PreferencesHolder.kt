package ru.talvira.app.logic.navigation

import unnamed.AppPreferences

/** Hands the app preferences to targets that decide by the app settings. */
class PreferencesHolder(val appPreferences: AppPreferences)
