package ru.talvira.app.screens.cart

import java.time.LocalDate

/**
 * Converts a date to its epoch day count, a Long usable for ordering dates.
 */
private object LocalDateEpochDay : (LocalDate) -> Long by LocalDate::toEpochDay
