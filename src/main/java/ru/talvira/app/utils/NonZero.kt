package ru.talvira.app.utils

/** The number, or null when it is 0. */
val Int.nonZeroOrNull: Int? get() = takeIf { it != 0 }
