package ru.cyrafen.talvira.screens.profile

import android.view.View
import android.widget.ScrollView
import ru.cyrafen.talvira.R

class OrderDetailScrollToTop(private val screen: OrderDetailScreen, private val view: View?) {
    // scroll the order details back to the top
    suspend fun scroll() = view?.findViewById<ScrollView>(R.id.scroll_pane)?.apply {
                // Returns the ScrollView, or null if view or the pane is missing.
                smoothScrollTo(0, 0)
            }
}
