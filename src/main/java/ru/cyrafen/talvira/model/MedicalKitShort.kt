/*
 * Reduced kit record with id, title and image, where icon may be null.
 */
package ru.cyrafen.talvira.model

data class MedicalKitShort(val id: Long, val title: String, val image: String, val icon: String?)
