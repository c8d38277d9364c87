/*
 * Describes one order status by id, with name, description, color and optional image references.
 */
package ru.cyrafen.talvira.model

data class OrderStatus(
    val statusId: Int,
    val name: String,
    val description: String,
    val color: String,
    val imageSvg: String?,
    val imagePng3x: String?
)
