/*
 * Base for home screens that, each time l1 runs, tries to detect the device's location and offer a
 * switch to the detected city or region. The detected suggestion is always stored in app state. A
 * confirmation popup appears only when the suggested city is neither the current one nor the one
 * last suggested. Accepting it calls selectCity and then onCityChanged, and both popup answers are
 * tracked as analytics events. A region-checked flag is exposed to subclasses.
 */
package ru.talvira.app.screens

import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.isActive
import ru.talvira.app.R
import ru.talvira.app.api.titleLongOrShort
import ru.talvira.app.service.location.SuggestGeoLocationUseCase

abstract class AHomeScreen<T : ViewBinding>(
    binderClass: Class<*>,
    holdView: Boolean,
) : AProductPresenterScreen<T>(binderClass, Screen.Home, ScreenGroup.Home, holdView), IOrderCountsAware,
    IRemindersAware {

    private var regionChecked = false

    /**
     * Deferred until first use, so requireContext() and rpc() are called only when detection
     * actually runs.
     */
    private val suggestGeoLocationUseCase = lazy {
        SuggestGeoLocationUseCase(requireContext(), rpc())
    }

    private val geoLocationUseCase get() = suggestGeoLocationUseCase.value

    protected var isRegionChecked : Boolean
        get() = regionChecked
        set(value) { regionChecked = value }

    fun markRegionChecked() = this.apply { regionChecked = true }

    private fun detectRegionChanging() = launchJob {
        val ui = mainUI() ?: return@launchJob
        if (!ui.canSuggestRegion()) return@launchJob

        // Определяем гео-локацию:
        val suggest = geoLocationUseCase.detectLocation() ?: return@launchJob
        // Stops if the job was cancelled while detection was suspended, so no suggestion is saved
        // for a screen that is gone.
        if (!isActive) return@launchJob

        appState().setLocationSuggestion(suggest)

        val region = suggest.region
        val city = suggest.city // null, когда не нашли (только регион)
        // Repeated suggestions are not shown again: with current city 5 and last suggested 7, a
        // suggestion of 7 is skipped, while 9 is recorded and shown.
        if (region.cityId != appState().currentCityId() && region.cityId != appState().lastSuggestedCityId()) {
            // Recorded before the popup appears, so a dismissed or declined prompt for the same
            // city is not repeated.
            appState().setLastSuggestedCityId(region.cityId)

            val message = if (city == null) getString(R.string.is_your_region, region.titleLongOrShort())
            else getString(R.string.is_your_city, city.title)

            // The UI is fetched again after the suspension, so no popup is shown when it is no
            // longer available.
            mainUI()?.let { currentUi ->
                trackEvent("is your city popup view", "city" to city?.title, "region" to region.title)
                showConfirmation(message,
                    onCancel = { trackEvent("is your city popup button tap", "answer" to "no") },
                    cancelable = true,
                    onConfirm = {
                        trackEvent("is your city popup button tap", "answer" to "yes")
                        currentUi.selectCity(city?.geoObjectId, region, true) {
                            onCityChanged()
                        }
                    })
            }
        }
    }

    override fun l1() {
        super.l1()

        detectRegionChanging()
    }
}
