/*
 * Represents a spacer item in an ELKData tree, with optional height and width that default to 0.
 * Its type is always "Spacer" and isFill is always true, whatever the constructor values.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ELKSpacerData(
        val height: Int? = 0,
        val width: Int? = 0,
        override val load: String? = null,
        override val loadLite: String? = null,
        override val widgetName: String? = null,
        override val isLiteELK: Boolean = false,
        override val widgets: List<ELKData>? = null
) : ELKData {
    override val type: String = "Spacer"
    override val isFill: Boolean = true

    /**
     * Returns a copy that differs only in its child list, leaving this instance unchanged.
     */
    override fun replaceWidgets(data: List<ELKData>): ELKData {
        return copy(widgets = data)
    }

    override fun toString(): String =
        "ELKSpacer(height=$height, width=$width, load=$load, loadLite=$loadLite, " +
            "widgetName=$widgetName, isLiteELK=$isLiteELK, widgets=$widgets)"
}
