/*
 * Holds optional registration consents and personal-data fields; each defaults to null, so an
 * unset value stays distinct from false.
 */
package ru.talvira.app.model.api

data class ApiProfileRegister(
    val isMarketingNotificationEnabled: Boolean? = null,

    val withBayerPersonalData: Boolean? = null,
    val withOTCPersonalData: Boolean? = null,
    val widgetDomainPersonalData: String? = null,
    val sisPersonalData: String? = null
)
