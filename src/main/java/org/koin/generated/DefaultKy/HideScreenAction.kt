/*
 * Wraps an ElkRootData as a FirstShowState, printed as HideScreen.
 */
package org.koin.generated.DefaultKy

data class HideScreenAction(val elkData: ElkRootData) : FirstShowState {
    override fun toString(): String = "HideScreen(elkData=$elkData)"
}
