package ru.talvira.app.utils

/** The text trimmed, with every run of whitespace made one space (search suggestion descriptions). */
fun String.normalizeText(): String = trim().replace(Regex("\\s+"), " ")
