/*
 * Holds one medical kit's text, availability, share link, image and mutable product list.
 */
package ru.cyrafen.talvira.model

data class MedicalKit(
    val id: Long,
    val title: String,
    val content: String,
    val isAvailable: Boolean,
    val urlShare: String,
    val image: String,
    val products: MutableList<ProductInfo>
)
