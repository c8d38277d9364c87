/*
 * A selectable property value whose FilterElement id is propertyValueId; every field has a
 * default, so it can be built with no arguments.
 */
package ru.talvira.app.model.api

data class ApiFilterPropertyValue(
    val propertyId: Long = 0L,
    val propertyValueId: Long = 0L,
    override val title: String = "",
    val alias: String = "",
    override val isDisabled: Boolean = false
) : FilterElement {
    override val id: Long get() = this.propertyValueId
}
