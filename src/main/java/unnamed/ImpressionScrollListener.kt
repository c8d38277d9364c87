package unnamed

import androidx.recyclerview.widget.RecyclerView
import ru.talvira.app.screens.home.HomeScreen

/**
 * Logs the first scroll of the home list once per screen.
 */
internal class ImpressionScrollListener(private val screen: HomeScreen) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy != 0 && !screen.hasScrolled) {
            screen.hasScrolled = true
            screen.logEvent("Home scroll")
        }
    }
}
