/*
 * Predicate that accepts every ApiReadingLink, whatever its contents.
 */
package ru.talvira.app.screens

import ru.talvira.api.model.ApiReadingLink

private object AlwaysVisiblePressLink : (ApiReadingLink) -> Boolean {
    override fun invoke(p1: ApiReadingLink): Boolean = true
}
