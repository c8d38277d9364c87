/*
 * Immutable data for one header entry, with optional collapse state and click handler.
 */
package ru.cyrafen.talvira.screens.profile

data class HeaderItem(
    val level: Int,
    val id: Int,
    val titleResId: Int,
    val collapsedState: Boolean? = null,
    val onClick: (() -> Unit)? = null,
)
