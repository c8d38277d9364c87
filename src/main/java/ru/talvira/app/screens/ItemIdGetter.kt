/*
 * Extracts a PressItem's id as a Long for use as its key.
 */
package ru.talvira.app.screens

object ItemIdGetter : ((HomeScreen.PressItem) -> Long) {
    override fun invoke(p1: HomeScreen.PressItem): Long = p1.id
}
