/*
 * Type test that is true only for HomeV2Screen.OrdersPagerBlock instances; null or other types
 * yield false.
 */
package ru.talvira.app.screens

private object OrdersPagerBlockPredicate : (Any?) -> Boolean {
    override fun invoke(p0: Any?): Boolean = p0 is HomeV2Screen.OrdersPagerBlock
}
