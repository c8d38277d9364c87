/*
 * Immutable registration options; each field defaults to null, so any subset can be passed by
 * name.
 */
package ru.talvira.api.model

data class ApiProfileRegister(
    val isMarketingNotificationEnabled: Boolean? = null,
    val withBayerPersonalData: Boolean? = null,
    val withOTCPersonalData: Boolean? = null,
    val widgetDomainPersonalData: String? = null,
    val sisPersonalData: String? = null
)
