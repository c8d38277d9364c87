/*
 * Holds one row of the map selector: a label, an optional icon and the intent to start. Equality
 * and hashing cover all three fields.
 */
package ru.talvira.app.utils.map_navigation

import android.content.Intent
import android.graphics.drawable.Drawable

class MapItem(
    val title: CharSequence,
    val appIcon: Drawable?,
    val intent: Intent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapItem) return false
        if (title != other.title) return false
        if (appIcon != other.appIcon) return false
        if (intent != other.intent) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // A null icon hashes to 0, and each field is folded in with the usual multiplier of 31.
        result = 31 * result + (appIcon?.hashCode() ?: 0)
        result = 31 * result + intent.hashCode()
        return result
    }

    override fun toString(): String {
        return "MapItem(title=$title, appIcon=$appIcon, intent=$intent)"
    }
}
