/*
 * Extracts an EntryPointHeader's id as a Long for use as its key.
 */
package ru.talvira.app.screens

object NamedItemIdGetter : ((HomeScreen.EntryPointHeader) -> Long) {
    override fun invoke(p1: HomeScreen.EntryPointHeader): Long = p1.id
}
