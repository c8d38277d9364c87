/*
 * Groups seven ApiValue fields into one data class; every property is val.
 */
package ru.talvira.app.model.api

data class ApiSiteCounters(
    val economy: ApiValue,
    val networks: ApiValue,
    val pharmacies: ApiValue,
    val products: ApiValue,
    val regions: ApiValue,
    val visitors: ApiValue,
    val years: ApiValue,

    )
