/*
 * Sign-in step of the partner-search flow. After a successful sign-in, it asks the repository to
 * choose the held partner, then opens the catalog from runRequest's second callback. The id comes
 * from withPartnerId and is kept in the bundle under PartnerId.
 */
package ru.talvira.app.screens.account

import android.os.Bundle
import ru.talvira.app.screens.catalog.CatalogScreen

class PartnerSearchSignInTalviraScreen : ASignInTalviraScreen() {

    private var partnerId = -1L

    fun withPartnerId(id: Long): PartnerSearchSignInTalviraScreen {
        partnerId = id
        return this
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // Falls back to -1 when the bundle has no PartnerId entry.
        partnerId = bundle.getLong("PartnerId", -1L)
    }

    override fun saveState(): Bundle = Bundle().apply {
        putLong("PartnerId", partnerId)
    }

    override fun onSignInSuccess() {
        runRequest(
            { repository().choosePartner(partnerId) },
            { openScreen(CatalogScreen()) }
        )
    }

}
