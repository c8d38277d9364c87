package ru.talvira.app.utils

/** Verbose logging of the view models' state changes. */
const val LOG = true
