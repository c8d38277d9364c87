/*
 * Type test that is true only when the argument is a HomeV2Screen.EntryPointHeader; null yields
 * false.
 */
package ru.talvira.app.screens

private object EntryPointHeaderPredicate : (Any?) -> Boolean {
    override fun invoke(p0: Any?): Boolean = p0 is HomeV2Screen.EntryPointHeader
}
