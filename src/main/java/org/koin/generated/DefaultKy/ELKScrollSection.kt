/*
 * A scroll section in the ELK widget tree with a title, an icon and child widgets, and a fixed
 * type string.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ELKScrollSection(
    val title: String?,
    val icon: String?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKData>?
) : ELKData {
    /**
     * Filled only when the list is non-null and has at least one entry.
     */
    override fun isFill(): Boolean = !widgets.isNullOrEmpty()
    /**
     * Every field except the child list is kept.
     */
    override fun replaceWidgets(widgets: List<ELKData>?): ELKData = copy(widgets = widgets)
    override val type: String?
        get() = "ScrollSection"
}
