package ru.talvira.app.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import unnamed.OutlineProviders

/**
 * Outlines the menu clips its views to.
 */
object OutlinePresets {
    /** A card: corners rounded by 12 dp. */
    fun cardOutline(): ViewOutlineProvider = OutlineProviders.roundedOutline.value

    /**
     * The round logo of the orders card. With a count the badge sits over its top right quarter,
     * so the logo is clipped to the oval short of that corner.
     */
    fun badgeOutline(count: Int): ViewOutlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            if (count == 0) outline.setOval(0, 0, view.width, view.height)
            else outline.setRoundRect(0, 0, view.width, view.height, view.width / 4f)
        }
    }
}
