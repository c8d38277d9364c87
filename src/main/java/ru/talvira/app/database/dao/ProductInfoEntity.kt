/*
 * Room row in the reminder_product table, keyed by the product id itself rather than a generated
 * key.
 */
package ru.talvira.app.database.dao

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.app.utils.getDosageInfo

@Entity(
    tableName = "reminder_product",
)
data class ProductInfoEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Long,
    val title: String,
    val info: String,
    val description: String,
    val currentAmount: Float?
) {
    companion object {
        /**
         * Builds a row from an API summary: info is left empty, the dosage text becomes
         * description, and currentAmount starts null.
         */
        fun fromSummary(product: ApiProductSummary) =
            ProductInfoEntity(product.productId, product.title, info = "", product.getDosageInfo(), null)
    }
}
