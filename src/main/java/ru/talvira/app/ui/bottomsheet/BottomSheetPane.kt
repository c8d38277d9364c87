/*
 * Hooks a pane implements to react when expanded or collapsed.
 */
package ru.talvira.app.ui.bottomsheet

interface BottomSheetPane {
    fun onExpand()
    fun onCollapse()
}
