/*
 * Type test that is true only for HomeV2Screen.HorizontalListBlock instances; any other value,
 * including null, yields false.
 */
package ru.talvira.app.screens

private object HorizontalListBlockPredicate : (Any?) -> Boolean {
    override fun invoke(p0: Any?): Boolean = p0 is HomeV2Screen.HorizontalListBlock
}
