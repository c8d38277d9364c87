/*
 * Code-confirmation step of the partner-search registration. Once the code is confirmed, it asks
 * the repository to choose the held partner, then opens the catalog from runRequest's second
 * callback. The partner id is set through withPartnerId and kept across save and restore under the
 * PartnerId key.
 */
package ru.talvira.app.screens.account

import android.os.Bundle
import ru.talvira.app.screens.catalog.CatalogScreen

class PartnerSearchRegisterCodeScreen : ARegisterCodeScreen() {

    /**
     * Stays -1 unless withPartnerId sets it or a bundle restores it.
     */
    private var partnerId = -1L

    override fun onCodeConfirmed() {
        runRequest(
            { repository().choosePartner(partnerId) },
            { openScreen(CatalogScreen()) }
        )
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        partnerId = bundle.getLong("PartnerId", -1L)
    }

    override fun saveState(): Bundle = super.saveState().apply {
        putLong("PartnerId", partnerId)
    }

    fun withPartnerId(id: Long): PartnerSearchRegisterCodeScreen {
        partnerId = id
        return this
    }

}
