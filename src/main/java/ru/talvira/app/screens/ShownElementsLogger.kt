/*
 * Adapts HomeScreen.logShownElements to a function value. invoke passes the list through
 * logShownElements2 unchanged.
 */
package ru.talvira.app.screens

class ShownElementsLogger(
    private val receiver: HomeScreen
) : ((List<*>) -> Unit) {
    /**
     * Prints like the bound reference receiver::logShownElements.
     */
    override fun toString(): String {
        return receiver::logShownElements.toString()
    }

    override fun invoke(p1: List<*>) {
        logShownElements2(p1)
    }

    fun logShownElements2(p1: List<*>) {
        receiver.logShownElements(p1)
    }
}
