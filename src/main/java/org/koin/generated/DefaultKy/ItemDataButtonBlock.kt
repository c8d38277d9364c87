/*
 * Holds the data for one ELK item-button widget, with a fixed type string. It counts as filled
 * only when a title is present, and replacing widgets returns a copy.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ItemDataButtonBlock(
    val title: String?,
    val icon: String?,
    val isPaint: Boolean,
    override val click: Click?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKData>?
) : ELKData, ELKWidgetModel {

    override val type: String
        get() = "ItemDataButton"

    /**
     * A null title means not filled, whatever icon or click hold.
     */
    override fun isFill(): Boolean = title != null

    override fun replaceWidgets(list: List<ELKData>?): ELKData {
        // copy keeps every other field unchanged.
        return copy(widgets = list)
    }

    override fun toString(): String =
        "ELKItemDataButtonBlock(title=$title, icon=$icon, isPaint=$isPaint, click=$click, load=$load, " +
            "loadLite=$loadLite, widgetName=$widgetName, isLiteELK=$isLiteELK, widgets=$widgets)"

}
