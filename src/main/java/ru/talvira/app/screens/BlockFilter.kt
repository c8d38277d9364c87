/*
 * Returns true only for HomeScreen.BannerReferralBlock instances, and false for null.
 */
package ru.talvira.app.screens

object BlockFilter : ((Any?) -> Boolean) {
    override fun invoke(p1: Any?): Boolean = p1 is HomeScreen.BannerReferralBlock
}
