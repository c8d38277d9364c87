/*
 * Pairs a search query with a reminder product as block content.
 */
package unnamed

data class Product(
    val query: String,
    val product: ReminderProduct,
) : BlockContent
