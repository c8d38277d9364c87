/*
 * Serializable root node of an ELK widget tree; replaceWidgets yields a fresh root with another
 * child list.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable
import sid.sdk.ui.models.root.ELKData

@Serializable
public data class ELKRoot(
    val partnerProperty: PartnerProperty? = null,
    val versionPart: String? = null,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKData> = emptyList(),
    val rootType: ELKRootTypes,
) : ELKData, StringPrefs {
    override val type: String = "Root"
    override var token: String? = null
    override var key: String? = null
    override var value: String? = null
    override var name: String? = null

    /**
     * A root counts as filled only once it holds at least one widget.
     */
    override fun isFill(): Boolean = widgets.isNotEmpty()

    override fun replaceWidgets(list: List<ELKData>?): ELKData {
        // A null list keeps the current widgets; token, key, value and name are not constructor
        // parameters, so the copy has them null.
        val elkRootData = list ?: widgets
        return ELKRoot(partnerProperty, versionPart, load, loadLite, widgetName, isLiteELK, elkRootData, rootType)
    }

    public companion object
}
