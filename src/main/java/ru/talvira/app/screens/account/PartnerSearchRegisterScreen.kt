/*
 * Registration step of the partner-search flow that carries a partner id into the code screen it
 * creates. The id is set with withPartnerId, then written to and read from the bundle under the
 * PartnerId key.
 */
package ru.talvira.app.screens.account

import android.os.Bundle

class PartnerSearchRegisterScreen : ARegisterScreen() {

    private var partnerId = -1L

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        partnerId = bundle.getLong("PartnerId", -1L)
    }
    override fun saveState(): Bundle = Bundle().apply {
        putLong("PartnerId", partnerId)
    }

    /**
     * Forwards the partnerId held at call time, so it should be set beforehand.
     */
    override fun createCodeScreen() = PartnerSearchRegisterCodeScreen().withPartnerId(partnerId)

    fun withPartnerId(id: Long): PartnerSearchRegisterScreen {
        partnerId = id
        return this
    }

}
