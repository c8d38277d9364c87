/*
 * Immutable state holding a hint text, used as both an offer state and a map state.
 */
package unnamed

import ru.talvira.app.model.local.Text

data class NoOffersState(
    val hint: Text,
) : OfferState, MapState {

    override fun toString(): String = "NoOffers(hint=$hint)"
}
