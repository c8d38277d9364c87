/*
 * Debug mode is a constant here: isDebug always returns false.
 */
package ru.talvira.app.utils

fun isDebug(): Boolean = false
