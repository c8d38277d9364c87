/*
 * Predicate that accepts every ApiKitSummary, so no kit is ever filtered out.
 */
package ru.talvira.app.screens

import ru.talvira.api.model.ApiKitSummary

private object AlwaysVisibleMedicKit : (ApiKitSummary) -> Boolean {
    override fun invoke(p1: ApiKitSummary): Boolean = true
}
