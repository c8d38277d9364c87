package ru.talvira.app.storage

import ru.talvira.app.utils.AccessibleAsync
import ru.talvira.app.utils.AccessibleWithDefaultAsync

interface LocalCachedData {

    suspend fun loadAll()

    suspend fun refreshCache()

    val profileCache: AccessibleWithDefaultAsync

    val cartCache: AccessibleWithDefaultAsync

    val favoritesCache: AccessibleWithDefaultAsync

    val addressesCache: AccessibleWithDefaultAsync

    val citiesCache: AccessibleWithDefaultAsync

    val regionsCache: AccessibleWithDefaultAsync

    val searchCache: AccessibleWithDefaultAsync

    /**
     * userCache and ordersCache are plain AccessibleAsync, unlike the other caches here, which are
     * AccessibleWithDefaultAsync.
     */
    val userCache: AccessibleAsync

    val ordersCache: AccessibleAsync

    val promoCache: AccessibleWithDefaultAsync

}
