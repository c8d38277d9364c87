/*
 * Sealed root of navigation targets; implementations must sit in this module and package.
 */
package ru.talvira.app.logic.navigation

sealed interface Target
