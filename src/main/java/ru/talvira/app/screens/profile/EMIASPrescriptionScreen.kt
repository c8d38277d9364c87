/*
 * Prescription details screen built from a collection of prescription numbers. The numbers must be
 * set through withNumbers or restored from state before any other use, because reading the
 * lateinit field earlier throws. The numbers then drive loading, saved state, screen params and
 * the same-screen check.
 */
package ru.talvira.app.screens.profile

import android.os.Bundle
import ru.talvira.api.model.ApiPrescription
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import unnamed.BaseScreenFragment

class EMIASPrescriptionScreen : APrescriptionDetailsScreen(Screen.EMIASDetails, true) {
    private lateinit var numbers: Collection<String>

    override suspend fun loadPrescription(): ApiPrescription? {
        // An empty collection yields no prescription without calling the server.
        if (numbers.isEmpty()) {
            return null
        }
        return App.rpc.loadPrescriptions(numbers)
    }

    fun withNumbers(numbers: Collection<String>): AppScreen<*> {
        this.numbers = numbers
        return this
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // A bundle without the key leaves an empty set.
        numbers = bundle.getStringArrayList("Numbers") ?: emptySet()
    }

    override fun saveState(): Bundle {
        return Bundle().apply {
            putStringArrayList("Numbers", numbers.toCollection(ArrayList()))
        }
    }

    override fun getScreenParams(source: Boolean): Map<String, Any> {
        return mapOf(
            "numbers" to numbers
        )
    }

    override fun getScreenTitle(): CharSequence = getText(R.string.emias_prescription_title)

    override fun isSameScreen(other: BaseScreenFragment<*>): Boolean {
        // Equality uses the collections' own equals.
        return other is EMIASPrescriptionScreen && other.numbers == numbers
    }
}
