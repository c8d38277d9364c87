/*
 * Shows a prescription opened from a list summary. The summary gives the title date at once, while
 * loadPrescription refetches the record by the summary's id. The summary is written to and read
 * from the bundle with the object helpers. Without a summary, nothing is loaded and the generic
 * title is used.
 */
package ru.talvira.app.screens.profile

import android.os.Bundle
import ru.talvira.api.model.ApiPrescriptionSummary
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.getObjectFromBundleByClass
import ru.talvira.app.utils.putObjectToBundle

class PrescriptionDetailsScreen : APrescriptionDetailsScreen() {

    private var prescription: ApiPrescriptionSummary? = null

    override suspend fun loadPrescription() = prescription?.let { App.rpc.getPrescription(it.prescriptionId) }

    override fun getScreenTitle(): CharSequence {
        // The creation time is shifted into the user's time zone before formatting. For example,
        // 23:30 UTC in a zone three hours ahead is shown with the next calendar date.
        return prescription?.createdAt?.let {
            getString(R.string.Xa, it.withZoneSameInstant(App.localData.timeZone).format(Format.dateFormatter))
        } ?: getText(R.string.Ya)
    }

    override fun getScreenParams(source: Boolean): Map<String, Any> {
        // Gives an empty map when no summary is set, because listOfNotNull drops the null pair.
        return listOfNotNull(prescription?.let { "prescription" to it.prescriptionId }).toMap()
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)

        // The field is overwritten only when the bundle holds a summary; otherwise the current
        // value is kept.
        bundle.getObjectFromBundleByClass("Prescription", ApiPrescriptionSummary::class.java)?.let { prescription = it }
    }

    override fun saveState(): Bundle {
        return Bundle().apply {
            prescription?.let { putObjectToBundle("Prescription", it) }
        }
    }

    fun setPrescription(prescription: ApiPrescriptionSummary): AppScreen<*> = this.apply {
        this.prescription = prescription
    }
}
