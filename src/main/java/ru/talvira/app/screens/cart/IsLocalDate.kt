package ru.talvira.app.screens.cart

import java.time.LocalDate

/**
 * Predicate over any value, true only for LocalDate instances; null gives false.
 */
private object IsLocalDate : (Any?) -> Boolean by { it is LocalDate }
