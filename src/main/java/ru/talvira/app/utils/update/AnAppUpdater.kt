/*
 * Base class for updaters that logs every event through Event, with the text prefixed by the
 * updater's name.
 */
package ru.talvira.app.utils.update

import ru.talvira.app.utils.Event

abstract class AnAppUpdater(
    val name: String,
    private val events: Event
) : AppUpdater {

    protected fun sendEvent(event: String, vararg params: Pair<String, Any?>) {
        events.logEventWithPairs("$name event: $event", *params)
    }
}
