package unnamed

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import ru.talvira.app.screens.pharmacies.AMapV2Screen
import ru.talvira.app.R

/**
 * The map screen's observer of the view model's map state (buttonsFlow); [kind] is the caller's
 * observer number (6). The first loaded state sets the map up once per start: gestures, the
 * map tap (drops the selection) and pin tap listeners. Every
 * state then sets the overlays: loading, error (retry), nothing under these filters (reset), or
 * no offers in the region (change the location).
 */
class MapStateListener(val kind: Int, val screen: AMapV2Screen<*>, val binding: MapSearchBinding) : Observer<Any?> {

    override fun onChanged(state: Any?) {
        val value = state as MapState?
        val loadingOverlay = binding.errorOverlay
        val messagePanel = binding.sortLayout
        val title = binding.titleText
        when (value) {
            is MapLoadedState -> {
                // Listener setup runs once per start; the visibility below runs on every loaded state.
                if (!screen.mapStarted) {
                    val map = screen.getMap()
                    map.setRotateGesturesEnabled(true)
                    map.setTiltGesturesEnabled(false)
                    Log.d(screen.logTag, "Map has loaded")
                    // The view model's camera listener is already on the map (BasePresenter.attachMap).
                    val inputListener = MapTapHandler(screen)
                    screen.mapInputListener = inputListener
                    map.addInputListener(inputListener)
                    val tapListener = MapPinTapHandler(screen)
                    screen.mapTapListener = tapListener
                    val mapObjects = screen.getMapObjects()
                    // Not retried on a later loaded state when the objects are invalid now.
                    if (mapObjects.isValid) {
                        mapObjects.addTapListener(tapListener)
                    }
                    screen.mapStarted = true
                }
                screen.applyViewModelState()
                binding.bottomPanel.visibility = if (value.visibleFlag) View.VISIBLE else View.INVISIBLE
                loadingOverlay.visibility = View.GONE
                messagePanel.visibility = View.GONE
                if (value.validPrices) {
                    screen.logEventOnce("view toast valid prices")
                }
            }

            MapErrorState -> {
                messagePanel.visibility = View.VISIBLE
                loadingOverlay.visibility = View.GONE
                binding.emptyText.setText(R.string.map_error_title)
                ru.talvira.app.ui.ExternalImage.MapError.loadInto(binding.emptyStateImage)
                title.setText(R.string.map_error_retry)
                title.setOnClickListener(MapScreenClickListener(screen, 6))
            }

            LoadingMapState -> {
                loadingOverlay.visibility = View.VISIBLE
                messagePanel.visibility = View.GONE
            }

            UnavailableFiltersState -> {
                screen.updateControlsVisibility(value)
                loadingOverlay.visibility = View.GONE
                messagePanel.visibility = View.GONE
                binding.resetFiltersButton.visibility = View.VISIBLE
                binding.emptyStateImage.visibility = View.VISIBLE
                screen.logEvent("unavailable filters shown")
            }

            is NoOffersState -> {
                screen.updateControlsVisibility(value)
                loadingOverlay.visibility = View.GONE
                messagePanel.visibility = View.VISIBLE
                binding.emptyText.setTextOrHideText(value.hint, false)
                title.setText(R.string.map_action_retry)
                title.setOnClickListener(MapScreenClickListener(screen, 5))
            }

            else -> ErrorReporter.report()
        }
    }
}
