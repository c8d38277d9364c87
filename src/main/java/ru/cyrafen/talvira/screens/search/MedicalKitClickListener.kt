/*
 * Click listener that holds one kit; on click it opens MedicalKitDetailScreen for that kit on the
 * binder's screen and ignores the clicked view.
 */
package ru.cyrafen.talvira.screens.search

import android.view.View

import ru.cyrafen.talvira.model.MedicalKitShort
import ru.cyrafen.talvira.screens.catalog.MedicalKitDetailScreen

internal class MedicalKitClickListener(private val binder: MedicalKitBinder,
                                       private val item: MedicalKitShort) : View.OnClickListener {
    override fun onClick(view: View?) {
        binder.screen.goTo(MedicalKitDetailScreen().with(item))
    }

}
