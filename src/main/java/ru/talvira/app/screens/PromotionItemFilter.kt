/*
 * Returns true only for HomeScreen.PromotionItem instances, and false for null.
 */
package ru.talvira.app.screens

object PromotionItemFilter : ((Any?) -> Boolean) {
    override fun invoke(p1: Any?): Boolean = p1 is HomeScreen.PromotionItem
}
