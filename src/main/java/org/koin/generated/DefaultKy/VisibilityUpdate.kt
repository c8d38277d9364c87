/*
 * Recomputes the ELK data currently held by an ElkVisibilityController from visibility maps and
 * publishes the result through setVisibilityState. It filters the current data's children using
 * the visible and hidden maps, drops children whose string form is in removedIds, then strips
 * separators. The resulting data also decides hasWidget and, for root elements, the visible flag.
 * Keyless non-fill data additionally marks its link as loading in the session.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

suspend fun ElkVisibilityController.updateVisibility(
    visible: HashMap<String, Boolean>,
    hidden: HashMap<String, Boolean>,
    dataByKey: HashMap<String, ELKData>,
    removedIds: Set<String>,
    snapshot: UiSnapshot
) {
    val currentElement = (visibilityFlow.value as ElementState).elementData
    val data = visibilityState.value as ELKData

    // Falls back to toString when there is no widget key, matching the toString lookups used in
    // the child filter.
    val currentKey = ElkVisibilityController.getWidgetKey(data) ?: data.toString()
    val isHidden = hidden[currentKey] ?: false
    var isVisible = visible[currentKey] ?: false

    val current = dataByKey[currentKey] ?: data
    var newData: ELKData = current

    val children = current.getWidgets()

    if (!children.isNullOrEmpty()) {
        // Non-fill widgets marked visible and not hidden are left out
        val filteredWidgets: List<ELKData>? = current.getWidgets()?.filter { w ->
            if (w.isFill()) return@filter true
            val widgetKey = ElkVisibilityController.getWidgetKey(w)

            val isW = visible[widgetKey] == true || visible[w.toString()] == true
            val isDis = hidden[widgetKey] == true || hidden[w.toString()] == true

            if (isW && !isDis) return@filter false

            true
        }

        // Compares by list equality, so unchanged children keep the original data object.
        if (current.getWidgets() != filteredWidgets) {
            newData = current.replaceWidgets(filteredWidgets)
        }
    }

    if (removedIds.isNotEmpty()) {
        val widgets = newData.getWidgets()

        if (!widgets.isNullOrEmpty()) {
            // Removal matches on each widget's toString, not on its widget key.
            val filtered = widgets.filter { removedIds.contains(it.toString()) == false }
            newData = newData.replaceWidgets(filtered)
        }
    }

    newData = ElkVisibilityController.removeSeparators(newData)

    val hasWidget = (current is ElkRootData && !newData.getWidgets().isNullOrEmpty() && isWidgetVisible(newData, hidden))
    if (currentElement is ElkRootData) {
        // Only root elements recompute visibility from their children; other elements keep the map
        // value.
        isVisible = !isHidden && areAllChildrenVisible(newData, visible, hidden)
    }

    if (ElkVisibilityController.getWidgetKey(current) == null && current.isFill() == false) {
        eventHandler.rootStore.session.setLinkLoading(current.toString(), true)
    }

    setVisibilityState(isHidden, isVisible, hasWidget, snapshot, newData = newData)
}
