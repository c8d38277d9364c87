package ru.talvira.app.screens.profile

import android.os.Bundle
import ru.talvira.api.model.ApiPrescriptionSummary
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.setIfExistsTo

class PrescriptionDetailsScreen : APrescriptionDetailsScreen() {

    private var prescription: ApiPrescriptionSummary? = null

    /**
     * Only the id is taken from the stored summary, and the full prescription is fetched by it.
     * With no summary set, this returns null.
     */
    override suspend fun loadPrescription() = prescription?.let { getRpc().getPrescription(it.prescriptionId) }

    /**
     * Falls back to the generic title while there is no prescription or no creation time.
     */
    override val screenTitle: CharSequence get() {
        return prescription?.createdAt?.let {
            // The time is shifted to the app's configured zone before formatting, so it matches
            // what the list shows.
            getString(R.string.Xa, it.withZoneSameInstant(getAppSettings().zoneId).format(Format.signedMoneyIntFormat))
        } ?: getText(R.string.Ya)
    }

    override fun getAnalyticsParams(includeArgs: Boolean): Map<String, Any?>? {
        return mapOf("prescription" to prescription?.prescriptionId)
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)

        // If the key is absent, the current value is kept.
        bundle.setIfExistsTo("Prescription", ::prescription)
    }

    override fun saveState(): Bundle {
        return Bundle().apply {
            // The key is left out when there is no prescription, so a restore keeps null.
            prescription?.let { putObjectToBundle("Prescription", it) }
        }
    }

    fun setPrescription(prescription: ApiPrescriptionSummary): AppScreen = this.apply {
        this.prescription = prescription
    }
}
