/*
 * Binds the delegate to getBoolean and putBoolean, returning the default for unset keys.
 */
package ru.cyrafen.talvira.utils

import android.content.SharedPreferences

class SharedPrefsBooleanDelegate(
    sharedPrefs: () -> SharedPreferences,
    default: Boolean
) : SharedPrefDelegate<Boolean>(
    sharedPrefs,
    default,
    { key, default -> getBoolean(key, default) },
    { key, value -> putBoolean(key, value) }
)
