package unnamed

import ru.talvira.app.App
import ru.talvira.app.model.commons.CartContextState

/**
 * Загружает данные аптек для текущей области карты.
 *
 * При пустом ответе уведомляет [handle] и выставляет состояние отсутствия соединения.
 * Если аптек больше, чем помещается в свёрнутый список, добавляется элемент «показать ещё».
 */
internal suspend fun PharmacyMapViewModel.refresh(handle: LoadHandle) {
    val collapsedPharmacyCount = 10
    val api = App.rpc
    val requestItems = currentBaseCart2.requestItems
    // A region context sends no cart id.
    val cartId = if (usedContext2 is CartContextState.Region) null else App.data.cartId2
    // Requests 11 entries from offset 0, one more than collapsedPharmacyCount, so an eleventh
    // entry signals that "show more" is needed.
    val response = api.getMapPharmacies(
        requestItems,
        sortMode,
        apiFilter,
        mapView,
        0,
        11,
        api.session.authToken(),
        cartId
    )
    val byPrice = response?.pharmacies
    // A missing response or missing pharmacies list is treated as a connection failure.
    if (response == null || byPrice == null) {
        handle.redrawDelayed()
        errorState.post(NoConnectionState)
        return
    }
    isLoaded = false

    val items = when (sortMode) {
        PharmacySortMode.PharmaciesByPrice -> response.byMinPrice
        else -> response.byDistance
    }

    val pharmacyList: List<Any> = when {
        // With 11 items, only 10 are built and ShowMoreItem is appended.
        items.size <= collapsedPharmacyCount -> buildPharmacyItems(items, byPrice)
        else -> {
            buildPharmacyItems(items.take(collapsedPharmacyCount), byPrice) + ShowMoreItem
        }
    }

    this.pharmacies.post(pharmacyList)
    this.errorState.post(LoadedState)
}

/**
 * Выдаёт команды разделения потока по числу подписчиков: при подписчиках — старт,
 * иначе остановку и сброс кэша повтора по истечении [WhileSubscribedPolicy.replayExpiration].
 */
internal suspend fun WhileSubscribedPolicy.emitCommands(
    collector: ValueCollector<ShareCommand>,
    subscriptionCount: Int
) {
    if (subscriptionCount > 0) {
        collector.emit(ShareCommand.START)
        return
    }
    delayMillis(0L)
    // With zero replayExpiration, the plain STOP is skipped and the replay cache is reset at once.
    if (replayExpiration > 0L) {
        collector.emit(ShareCommand.STOP)
        delayMillis(replayExpiration)
    }
    collector.emit(ShareCommand.STOP_AND_RESET_REPLAY_CACHE)
}
