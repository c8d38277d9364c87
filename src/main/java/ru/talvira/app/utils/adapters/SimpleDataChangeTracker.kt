/*
 * Forwards the base tracker's onDataChanged hook to the lambda given in the constructor.
 */
package ru.talvira.app.utils.adapters

/**
 * @see ASimpleDataChangeTracker
 */
class SimpleDataChangeTracker(
        private val onDataChanged: () -> Unit
): ASimpleDataChangeTracker() {

    override fun onDataChanged() {
        onDataChanged.invoke()
    }

}
