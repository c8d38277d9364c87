/*
 * Adds null-safe checks that compare a pharmacy network's title to fixed names, ignoring case; a
 * null network or title gives false.
 */
package ru.cyrafen.talvira.model

val PharmacyNetwork?.isZdravCity: Boolean
    get() = this?.title?.equals("ЗдравСити", ignoreCase = true) ?: false

val PharmacyNetwork?.isAptekaRu: Boolean
    get() = this?.title?.equals("Аптека.ру", ignoreCase = true) ?: false
