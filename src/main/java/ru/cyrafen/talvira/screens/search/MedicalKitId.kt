/*
 * Extracts a MedicalKitShort's id as a Long key.
 */
package ru.cyrafen.talvira.screens.search

import ru.cyrafen.talvira.model.MedicalKitShort

internal object MedicalKitId : Function1<MedicalKitShort, Long>{
    override fun invoke(medicalKit: MedicalKitShort): Long = medicalKit.id
}
