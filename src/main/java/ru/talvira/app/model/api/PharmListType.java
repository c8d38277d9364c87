package ru.talvira.app.model.api;

/**
 * Способ сортировки аптек
 */
public enum PharmListType {
    ByMinPrice,
    ByDistance,
    /**
     * Kept distinct from ByDistance, so switches must handle both.
     */
    ByDistanceStrict,
}
