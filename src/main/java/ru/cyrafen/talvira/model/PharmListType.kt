/*
 * Names two pharmacy orderings, spelled exactly like PharmList's byMinPrice and byDistance
 * properties.
 */
package ru.cyrafen.talvira.model

enum class PharmListType {
    byMinPrice,
    byDistance
}
