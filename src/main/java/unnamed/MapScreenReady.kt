package unnamed

import android.view.View
import androidx.lifecycle.withStarted
import ru.talvira.app.screens.pharmacies.AMapScreen

/** Suspends until the map screen is started (its views exist), so its results can be shown. */
suspend fun AMapScreen.awaitReady() {
    lifecycle.withStarted { }
}

/** Without statistics no filter option can be offered: the filter row goes. */
fun AMapScreen.resetFilterUi() {
    binding.filterOptionsList.visibility = View.INVISIBLE
}
