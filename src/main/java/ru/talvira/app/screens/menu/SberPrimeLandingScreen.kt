/*
 * An info screen for the landing page, titled with its own string, whose view model comes from the
 * companion Factory. Once the view is bound, the web view gets a SberPrimeWebClient, and all four
 * of its margins are set to zero so the page fills its parent.
 */
package ru.talvira.app.screens.menu

import android.view.ViewGroup
import androidx.fragment.app.viewModels
import unnamed.ArgumentDelegate
import unnamed.InfoScreenBinding
import unnamed.SberPrimeViewModel
import unnamed.SberPrimeWebClient
import unnamed.Screen
import ru.talvira.app.R

class SberPrimeLandingScreen : AnInfoScreen(R.string.sber_prime_title, Screen.SberPrimeLanding) {

    val viewModel: SberPrimeViewModel by viewModels(factoryProducer = SberPrimeViewModel.Companion::Factory)

    /**
     * Both values are read lazily from the screen's argument store through the same delegate
     * arguments.
     */
    val utmMedium: String? by ArgumentDelegate(argumentsStore, 6)
    val utmContent: String? by ArgumentDelegate(argumentsStore, 6)

    override val infoViewModel get() = viewModel

    override fun onViewBound(b: InfoScreenBinding) {
        b.webView.apply {
            webViewClient = SberPrimeWebClient(this@SberPrimeLandingScreen, 0)
            // Assumes the parent gives MarginLayoutParams; the cast throws otherwise.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 0
            params.bottomMargin = 0
            params.leftMargin = 0
            params.rightMargin = 0

            // Assigning layoutParams back makes the view request a new layout with the zeroed
            // margins.
            layoutParams = params
        }
    }
}
