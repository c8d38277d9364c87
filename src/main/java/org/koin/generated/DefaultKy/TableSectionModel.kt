/*
 * Models a table section as ELKData, counting it filled only when it holds widgets, and builds
 * copies with new widgets.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class TableSectionModel(
    val title: String?,
    val icon: String?,
    val divider: String?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKData>?,
) : ELKData {
    override val type: String
        get() = "TableSection"
    /**
     * Null and empty widget lists both give false; one widget gives true.
     */
    override fun isFill(): Boolean = widgets?.isNotEmpty() == true
    /**
     * Every other field carries over unchanged into the returned copy.
     */
    override fun replaceWidgets(newWidgets: List<ELKData>?): ELKData =
        copy(widgets = newWidgets)

    override fun toString(): String =
        "ELKTableSection(title=$title, icon=$icon, divider=$divider, load=$load, loadLite=$loadLite, " +
            "widgetName=$widgetName, isLiteELK=$isLiteELK, widgets=$widgets)"
}
