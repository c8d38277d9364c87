/*
 * Builds one characteristics line for a product from its dosage fields, joined with ", ", skipping
 * any that are null or blank.
 */
package ru.talvira.app.utils

import ru.talvira.api.model.ProductSummary

fun ProductSummary.getDosageInfo(): String {
    val characteristics = StringBuilder()
    // Dose wins over dosage form size, so at most one of the two is shown.
    if (!dose.isNullOrBlank()) {
        characteristics.append(dose)
    } else if (!dosageFormSize.isNullOrBlank()) {
        characteristics.append(dosageFormSize)
    }
    if (!dosage.isNullOrBlank()) {
        // A comma goes in only after earlier text, so dose "5 mg" and amount "30" give "5 mg, 30";
        // all blank gives "".
        if (characteristics.isNotEmpty()) characteristics.append(", ")
        characteristics.append(dosage)
    }
    if (!dfc.isNullOrBlank()) {
        if (characteristics.isNotEmpty()) characteristics.append(", ")
        characteristics.append(dfc)
    }
    if (!packDosage.isNullOrBlank()) {
        if (characteristics.isNotEmpty()) characteristics.append(", ")
        characteristics.append(packDosage)
    }
    if (amountText.isNotBlank()) {
        if (characteristics.isNotEmpty()) characteristics.append(", ")
        characteristics.append(amountText)
    }
    return characteristics.toString()
}
