/*
 * A filter category entry whose FilterElement id is categoryId; isDisabled defaults to false.
 */
package ru.talvira.app.model.api

data class ApiFilterCategory(
    val categoryId: Long,
    override val title: String,
    val alias: String,
    override val isDisabled: Boolean = false
) : FilterElement {
    override val id: Long get() = this.categoryId
}
