/*
 * Shows a prescription fetched by its numeric id. The id is set through setPrescriptionId,
 * survives recreation through the "PrescriptionId" bundle entry, and drives loadPrescription.
 */
package ru.talvira.app.screens.profile

import android.os.Bundle
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen
import unnamed.BaseScreenFragment

class PrescriptionDetailsByIdScreen : APrescriptionDetailsScreen() {

    private var prescriptionId: Long = 0L

    /**
     * Zero marks an unset id, since it is the field default and what getLong returns for a missing
     * key. In that case nothing is requested instead of asking for id 0.
     */
    override suspend fun loadPrescription() = prescriptionId.takeIf { it != 0L }?.let { App.rpc.getPrescription(it) }

    override fun getScreenTitle(): CharSequence = getText(R.string.Ya)

    override fun getScreenParams(source: Boolean): Map<String, Any> {
        // The id is reported under the key "prescription", the same key PrescriptionDetailsScreen
        // uses for a summary's id.
        return mapOf("prescription" to prescriptionId)
    }

    /** Another prescription's page counts as another screen. */
    override fun isSameScreen(other: BaseScreenFragment<*>): Boolean = other is PrescriptionDetailsByIdScreen && other.prescriptionId == prescriptionId

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)

        prescriptionId = bundle.getLong("PrescriptionId")
    }

    override fun saveState(): Bundle {
        return Bundle().apply {
            putLong("PrescriptionId", prescriptionId)
        }
    }

    /**
     * Returns this screen itself, so the call can sit inline where an AppScreen is needed.
     */
    fun setPrescriptionId(prescriptionId: Long): AppScreen<*> = this.apply {
        this.prescriptionId = prescriptionId
    }
}
