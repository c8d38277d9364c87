package ru.talvira.app.utils

import java.time.ZoneId

/**
 * The string itself, or null when it is empty.
 */
fun String.nonEmptyOrNull(): String? = ifEmpty { null }

/**
 * Parses a zone id such as "Europe/Moscow" or "+03:00"; null when the text is no valid zone.
 */
fun String.toZoneIdOrNull(): ZoneId? = runCatching { ZoneId.of(this) }.getOrNull()

/**
 * Lifts f to nullable values: null goes through as null, anything else is passed to f.
 */
fun <A : Any, B> nullSafe(f: (A) -> B): (A?) -> B? = { value -> value?.let(f) }
