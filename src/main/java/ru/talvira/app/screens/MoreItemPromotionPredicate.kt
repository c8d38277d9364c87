/*
 * Type test that matches HomeV2Screen.MoreItem instances exactly; null and all other values yield
 * false.
 */
package ru.talvira.app.screens

private object MoreItemPromotionPredicate : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is HomeV2Screen.MoreItem
}
