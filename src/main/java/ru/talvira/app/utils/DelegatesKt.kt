/*
 * Builds property delegates backed by SharedPreferences for booleans, ints, longs, strings, enums,
 * objects and ZonedDateTime values. Each factory hands its delegate a reader that takes the
 * preferences, a key and a default, plus a matching Editor writer. Adding a stored type therefore
 * means pairing one read function with one write function.
 */
package ru.talvira.app.utils

import android.content.SharedPreferences
import java.lang.reflect.Type
import java.time.ZonedDateTime

fun SharedPreferences.booleanVariable(defaultValue: Boolean = false): SharedPrefsDelegate<Boolean> =
        SharedPrefsDelegate(this, defaultValue, SharedPreferences::getBoolean, SharedPreferences.Editor::putBoolean)

fun <T : Enum<T>> SharedPreferences.enumPrefs(enumClass: Class<T>, defaultValue: T): SharedPrefsDelegate<T> =
        SharedPrefsDelegate(this, defaultValue, enumClass::readEnum, SharedPreferences.Editor::writeEnum)

// Enums are stored by ordinal; an unknown ordinal falls back to the default value
private fun <T : Enum<T>> Class<T>.readEnum(preferences: SharedPreferences, key: String, defValue: T): T =
        this.enumConstants?.getOrNull(preferences.getInt(key, -1)) ?: defValue

/**
 * Because only the ordinal is saved, reordering or inserting enum constants changes which constant
 * a stored value maps to. A missing key reads as -1, so getOrNull yields null and the default is
 * used.
 */
private fun SharedPreferences.Editor.writeEnum(key: String, value: Enum<*>): SharedPreferences.Editor =
        putInt(key, value.ordinal)

fun SharedPreferences.intVariable(defaultValue: Int): SharedPrefsDelegate<Int> =
        SharedPrefsDelegate(this, defaultValue, SharedPreferences::getInt, SharedPreferences.Editor::putInt)

fun SharedPreferences.longVariable(defaultValue: Long): SharedPrefsDelegate<Long> =
        SharedPrefsDelegate(this, defaultValue, SharedPreferences::getLong, SharedPreferences.Editor::putLong)

fun <T> SharedPreferences.objectPrefs(type: Class<T>): SharedPrefsObjectDelegate<T?> =
        objectPrefs(type, null, null, null)

/**
 * The stored type is the default's runtime class, so generic type arguments are not carried.
 */
fun <T : Any> SharedPreferences.objectPrefs(defaultValue: T): SharedPrefsObjectDelegate<T?> =
        objectPrefs(defaultValue.javaClass, defaultValue)

fun <T> SharedPreferences.objectPrefs(
    type: Type,
    defaultValue: T,
    onSet: ((T) -> Unit)? = null,
    initializer: (() -> T?)? = null
): SharedPrefsObjectDelegate<T> =
        SharedPrefsObjectDelegate(this, type, defaultValue, onSet, initializer)

fun SharedPreferences.stringVariable(defaultValue: String = ""): SharedPrefsDelegate<String> =
        SharedPrefsDelegate(this, defaultValue, SharedPreferences::readString, SharedPreferences.Editor::putString)

/**
 * A null from getString becomes an empty string, not defValue.
 */
private fun SharedPreferences.readString(key: String, defValue: String): String =
        getString(key, defValue) ?: ""

/**
 * Dates are saved as ZonedDateTime text and read back with parse, which accepts that format, zone
 * id included.
 */
fun SharedPreferences.zonedDateTimeVariable(time: ZonedDateTime? = null): SharedPrefsAsStringDelegate<ZonedDateTime?> =
        SharedPrefsAsStringDelegate(this, time, nullSafe(ZonedDateTime::toString), nullSafe(ZonedDateTime::parse))
