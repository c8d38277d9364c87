/*
 * Pairs a list of rule strings with a summary of the partner they belong to.
 */
package ru.talvira.api.model

data class ApiPartnerLoyaltyProgramRules(
    val list: List<String>,
    val partner: ApiPartnerSummary
)
