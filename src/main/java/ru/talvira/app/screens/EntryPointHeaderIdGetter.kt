/*
 * Key extractor that maps an EntryPointHeader to its Long id field.
 */
package ru.talvira.app.screens

private object EntryPointHeaderIdGetter : (HomeV2Screen.EntryPointHeader) -> Long {
    override fun invoke(p1: HomeV2Screen.EntryPointHeader): Long = p1.id
}
