/*
 * Enumerates three pharmacy list modes: ByMinPrice, ByDistance and ByDistanceStrict.
 */
package ru.talvira.app.model.local

enum class PharmListType {
    ByMinPrice, ByDistance, ByDistanceStrict
}
