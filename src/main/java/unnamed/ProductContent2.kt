/*
 * Product instruction state holding the product's flags, title and content list. As a data class,
 * it compares all five fields for equality.
 */
package unnamed

import ru.talvira.app.model.local.Text

data class ProductContent2(
    val productId: Long,
    val isFavorite: Boolean,
    val hasReminder: Boolean,
    val productInstructionTitle: Text,
    val content: List<Any?>
) : ProductInstructionState {

    /**
     * Prints "Content" rather than the class name, with all five fields in order.
     */
    override fun toString(): String =
        "Content(productId=$productId, isFavorite=$isFavorite, hasReminder=$hasReminder, " +
            "productInstructionTitle=$productInstructionTitle, content=$content)"
}
