/*
 * Shows a prescription found by its hash. The hash is set through setPrescriptionHash before
 * display, kept across recreation by saveState and restoreState under the "PrescriptionHash"
 * bundle key, and turned into the server request by loadPrescription.
 */
package ru.talvira.app.screens.profile

import android.os.Bundle
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen
import unnamed.BaseScreenFragment

class PrescriptionDetailsByHashScreen : APrescriptionDetailsScreen() {

    private var prescriptionHash: String = ""

    /**
     * A blank hash yields null without a server call. This covers the empty default when nothing
     * was set or restored.
     */
    override suspend fun loadPrescription() = prescriptionHash.ifBlank { null }?.let { App.rpc.getPrescriptionByHash(it) }

    override fun getScreenTitle(): CharSequence = getText(R.string.Ya)

    override fun getScreenParams(source: Boolean): Map<String, Any> {
        return mapOf("prescriptionHash" to prescriptionHash)
    }

    /** Another prescription's page counts as another screen. */
    override fun isSameScreen(other: BaseScreenFragment<*>): Boolean = other is PrescriptionDetailsByHashScreen && other.prescriptionHash == prescriptionHash

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)

        // A missing key falls back to the empty string, which loadPrescription treats as nothing
        // to load.
        prescriptionHash = bundle.getString("PrescriptionHash", "")
    }

    override fun saveState(): Bundle {
        return Bundle().apply {
            putString("PrescriptionHash", prescriptionHash)
        }
    }

    /**
     * Returns the same instance, so the setter can be used inline where an AppScreen is expected.
     */
    fun setPrescriptionHash(prescriptionHash: String): AppScreen<*> = this.apply {
        this.prescriptionHash = prescriptionHash
    }
}
