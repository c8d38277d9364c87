/*
 * User-info data that also acts as a widget model, reporting type "UserInfo" and its stored click,
 * and copying itself when its child widgets are replaced.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

internal data class ELKUserInfo(
    val title: String?,
    val icon: String?,
    val badge: String?,
    val iconSize: Int?,
    val initials: String?,
    val value: String?,
    val click: Click?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKWidgetModel>?
) : ELKData, ELKWidgetModel {
    override val type: String
        get() = "UserInfo"

    override fun clickAction(): Click? {
        return click
    }

    override fun replaceWidgets(list: List<ELKWidgetModel>?): ELKData {
        return this.copy(widgets = list)
    }

    /**
     * Counts as filled when any display field is set; with all five null it counts only when
     * widgets is non-empty.
     */
    override fun isFill(): Boolean {
        return if (title == null && icon == null && badge == null &&
            initials == null && value == null
        ) {
            widgets.isNullOrEmpty().not()
        } else {
            true
        }
    }
}
