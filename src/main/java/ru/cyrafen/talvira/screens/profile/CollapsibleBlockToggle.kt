/*
 * Sets the bound property to the negation of the value captured at construction, so repeated calls
 * write the same result.
 */
package ru.cyrafen.talvira.screens.profile

import kotlin.reflect.KMutableProperty0

class CollapsibleBlockToggle(
    private val stateVar: KMutableProperty0<Boolean>,
    private val state: Boolean
) : () -> Unit {
    override fun invoke() {
        stateVar.set(!state)
    }
}
