/*
 * Asks a new user to confirm an automatically detected city. Each resume hides the header and
 * buttons, shows a detecting title, then resolves the city by IP, falling back first to a server
 * lookup of the default city and then to the local default. The result is stored in the session,
 * the question shows its title, and the agree button confirms it. Changing the region opens the
 * region picker with the same start path instead.
 */
package ru.talvira.app.screens.begin

import android.view.View
import bindings.LocationSuggestionBinding
import kotlinx.coroutines.isActive
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.api.model.ApiCity
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.menu.PromoSelectRegionScreen
import util.setProvidedText

class LocationSuggestionScreen : AStarterScreen<LocationSuggestionBinding>(
    LocationSuggestionBinding::class.java,
    Screen.LocationSelector
) {

    override fun resetScreen() {
        val ui = mainUI()
        // With no main UI, or when the region can't be selected, the screen is left exactly as it
        // was.
        if (ui == null || !ui.isRegionSelectable) return

        binding.welcomeScreenHeader.visibility = View.INVISIBLE
        binding.welcomeScreenTitle.setText(R.string.welcome_screen_detect)
        binding.buttonsBlock.visibility = View.INVISIBLE

        onLocationDetecting {
            // Fall back to the default city when it can't be detected
            val city = App.rpc().detectCityByIP()
                ?: App.rpc().getCityById(ApiCity.DEFAULT_CITY.cityId)
                ?: ApiCity.DEFAULT_CITY

            // The network calls may outlast the screen, so a cancelled detection stops here
            // without touching views or the session.
            if (! isActive) return@onLocationDetecting

            binding.welcomeScreenHeader.visibility = View.VISIBLE
            binding.buttonsBlock.visibility = View.VISIBLE
            App.apply {
                session().cityId = city.cityId
                session().city = city
            }

            binding.welcomeScreenTitle.setProvidedText { it.getString(R.string.question, city.title) }
            // The listener is attached only after detection, so it captures the resolved city;
            // until then the buttons block stays invisible.
            binding.agreeButton.setOnClickListener { view -> onAgreeClick(city, view) }
        }
    }

    override fun LocationSuggestionBinding.setupButtons() {
        changeRegionButton.setOnClickListener { view -> onChangeRegionClick(view) }
    }

    private fun onChangeRegionClick(view: View) {
        logEvent("change region tap")
        openScreen(PromoSelectRegionScreen().withPath(startPath))
    }

    private fun onAgreeClick(city: ApiCity, view: View) {
        logEvent("agree", "region" to city.title)
        App.analytics().setUserProperties("region" to city.alias)
        mainUI()?.selectRegion(startPath, true)
    }

    override fun onResume() {
        super.onResume()
        // Detection reruns on every resume, so returning to the screen resets its state.
        resetScreen()
    }
}
