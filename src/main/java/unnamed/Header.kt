/*
 * Immutable list header with a string-resource title, an optional collapsed flag and an optional
 * click action.
 */
package unnamed

import androidx.annotation.StringRes

data class Header(

    val id: Long = 1,

    @StringRes
    val titleResId: Int,

    // Признак состояния свернуто/развёрнуто
    val collapsedState: Boolean?,

    val onClick: (() -> Unit)?,

)
