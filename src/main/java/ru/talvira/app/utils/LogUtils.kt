package ru.talvira.app.utils

/**
 * Always false, so branches guarded by this flag never run.
 */
val isDebug: Boolean = false
