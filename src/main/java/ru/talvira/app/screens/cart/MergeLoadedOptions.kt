package ru.talvira.app.screens.cart

import java.time.ZoneId

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

import ru.talvira.api.model.ApiDeliveryPartnerOptions
import ru.talvira.api.model.Call
import ru.talvira.app.R
import ru.talvira.app.model.storable.DeliveryOption
import ru.talvira.app.model.storable.mergeWith

/**
 * Merges freshly loaded partner options into the screen's loaded options.
 */
private suspend fun CoroutineScope.mergeLoadedOptions(
    screen: ADeliveryConfirmStep2Screen, request: Call?
) : Boolean {

    // make sure we have not cancelled before proceeding
    if(!isActive) return true

    // Stop the refresh spinner before the early returns below, so it never stays spinning.
    screen.binding.swipeRefresh.isRefreshing = false

    // A missing request is reported as a load failure.
    if(request == null) return false

    // make sure we have options loaded
    @Suppress("UNCHECKED_CAST")
    val optionList = (request.result as List<ApiDeliveryPartnerOptions>?)
        ?: return false

    // Keyed by partner so each arriving entry replaces or extends one option; with duplicate
    // partnerIds the last one wins.
    val optionsByPartnerId: MutableMap<Long, DeliveryOption> = screen.loadedOptions
        .associateBy(DeliveryOption::partnerId)
        .toMutableMap()

    val timeZone: ZoneId = screen.localData.timeZone

    // individually update every option which has arrived
    for (options in optionList) {
        // Option is null for a partner not loaded before; if mergeWith returns null, compute drops
        // that partner.
        optionsByPartnerId.compute(options.partnerId) { _, option ->
            option.mergeWith(options, timeZone)
        }
    }

    // The map keeps insertion order, so known partners keep their position and new ones are
    // appended.
    screen.loadedOptions = optionsByPartnerId.values.toList()

    screen.refreshOptionList()

    screen.showOptionButtons(
        mainButtonTitle = R.string.proceed,
        mainButtonClick = LoadListProceedClick(screen)
    )

    screen.setLoading()

    // True means options are ready; the caller then shows the list, not the error block.
    return true
}
