/*
 * Returns true only for HomeScreen.DefaultMarginsItem instances, and false for null.
 */
package ru.talvira.app.screens

object BannerFilter : ((Any?) -> Boolean) {
    override fun invoke(p1: Any?): Boolean = p1 is HomeScreen.DefaultMarginsItem
}
