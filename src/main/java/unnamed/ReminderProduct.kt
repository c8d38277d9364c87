/*
 * Plain value holder for a reminder product: id, availability, texts, optional dosage, image and
 * producer, and recipe flag.
 */
package unnamed

import ru.talvira.api.model.ApiImageInfo

data class ReminderProduct(
    val productId: Long,
    val isAvailable: Boolean,
    val title: String,
    val description: String,
    val dosage: String?,
    val productImage: ApiImageInfo?,
    val producer: String?,
    val hasRecipe: Boolean
)
