/*
 * Type test that is true only for HomeV2Screen.PromotionItem instances; anything else, including
 * null, yields false.
 */
package ru.talvira.app.screens

private object PromotionItemPredicate : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is HomeV2Screen.PromotionItem
}
