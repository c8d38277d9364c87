/*
 * An ELKData section typed "ListSection"; replaceWidgets returns a copy with the new list and
 * leaves this instance unchanged.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ELKListSection(
    val title: String?,
    val icon: String?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<*>?,
) : ELKData {
    override val type: String
        get() = "ListSection"

    override fun isFill(): Boolean {
        // Counts as filled only when widgets is non-null and has at least one element.
        return widgets.isNullOrEmpty().not()
    }

    override fun replaceWidgets(list: List<*>): ELKData {
        return copy(widgets = list)
    }
}
