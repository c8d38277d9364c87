/*
 * Predicate that accepts any ApiPartnerSummary unconditionally, so no partner is ever filtered
 * out.
 */
package ru.talvira.app.screens

import ru.talvira.api.model.ApiPartnerSummary

private object AlwaysVisiblePartner : (ApiPartnerSummary) -> Boolean {
    override fun invoke(p1: ApiPartnerSummary): Boolean = true
}
