/*
 * Function object that forwards each list of shown elements unchanged to screen.logShownElements.
 */
package ru.talvira.app.screens

private class LogShownElementsFunction(private val screen: HomeV2Screen) : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) = screen.logShownElements(p1)
}
