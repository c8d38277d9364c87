/*
 * Models a phone block widget with an optional value and icon for the ELK interfaces. Its type is
 * always PhoneBlock, and it counts as filled once value is not null.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

internal data class PhoneBlockElk(
    val value: String?,
    val icon: String?,
    override val click: Click?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKData>?,
) : ELKData, ELKWidgetModel, StringPrefs {

    /**
     * These are body properties, so copy, equals and hashCode ignore them; a copy from
     * replaceWidgets starts with all four reset to null.
     */
    override var label: String? = null
    override var hint: String? = null
    override var title: String? = null
    override var subtitle: String? = null

    override val type: String = "PhoneBlock"
    override val isFill: Boolean
        get() = value != null

    /**
     * Returns a new instance and leaves this one unchanged, so callers must use the result.
     */
    override fun replaceWidgets(widgetList: List<ELKData>?) =
        copy(widgets = widgetList)

    override fun toString(): String =
        "ELKPhoneBlock(value=$value, icon=$icon, click=$click, load=$load, loadLite=$loadLite, " +
            "widgetName=$widgetName, isLiteELK=$isLiteELK, widgets=$widgets)"
}
