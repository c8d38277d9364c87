/*
 * Binds the delegate to getFloat and putFloat, returning the default for unset keys.
 */
package ru.cyrafen.talvira.utils

import android.content.SharedPreferences

class SharedPrefsFloatDelegate(
    sharedPrefs: () -> SharedPreferences,
    default: Float
) : SharedPrefDelegate<Float>(
    sharedPrefs,
    default,
    { key, default -> getFloat(key, default) },
    { key, value -> putFloat(key, value) }
)
