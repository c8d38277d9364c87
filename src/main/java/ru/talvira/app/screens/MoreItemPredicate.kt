/*
 * Type test that is true only for HomeV2Screen.MoreItem instances; null and other types yield
 * false.
 */
package ru.talvira.app.screens

private object MoreItemPredicate : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is HomeV2Screen.MoreItem
}
