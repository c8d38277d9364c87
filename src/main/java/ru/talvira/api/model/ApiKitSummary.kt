/*
 * Short form of a kit; icon and url may be null.
 */
package ru.talvira.api.model

data class ApiKitSummary(
    val id: Long,
    val title: String,
    val image: String,
    val icon: String?,
    val url: String?
) {
    /**
     * Empty companion, so companion extensions can be declared for this type.
     */
    companion object
}
