package ru.talvira.app.utils

/**
 * The typed text as a search query: trimmed, and null when nothing is left.
 */
fun String.toSearchQuery(): String? = trim().takeIf { it.isNotEmpty() }
