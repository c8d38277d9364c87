/*
 * Keeps a query string on an AppScreen, with a flag that only withQuery sets, so a caller can
 * preset the query while building the screen.
 */
package ru.talvira.app.screens.search

import androidx.viewbinding.ViewBinding
import navigation.ScreenGroup
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen

abstract class AQueryableScreen<VB : ViewBinding>(
    binderClass: Class<VB>,
    group: ScreenGroup,
    screen: Screen
) : AppScreen<VB>(binderClass, screen, group = group) {

    protected var isQueryApplied = false
        private set
    private var query = ""

    protected fun getQuery() = query

    protected fun setQuery(value: String) {
        query = value
    }

    /**
     * Returns this so calls can chain. Only withQuery sets isQueryApplied, and nothing shown
     * clears it, while setQuery changes the text alone.
     */
    fun withQuery(query: String): AQueryableScreen<VB> {
        this.query = query
        isQueryApplied = true
        return this
    }
}
