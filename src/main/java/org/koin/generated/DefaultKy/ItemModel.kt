package org.koin.generated.DefaultKy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable item; the item property is stored under the "property" key.
 */
@Serializable
data class ItemModel(
    val type: String? = null,
    val load: String? = null,
    val loadLite: String? = null,
    val data: SectionTypeTag? = null,
    @SerialName("property")
    val itemProperty: ItemProperty? = null
) {
    /**
     * Prints every field under the label "Item", not the class name, and uses the Kotlin name
     * itemProperty rather than the "property" key.
     */
    override fun toString(): String =
        "Item(type=$type, load=$load, loadLite=$loadLite, data=$data, itemProperty=$itemProperty)"
}
