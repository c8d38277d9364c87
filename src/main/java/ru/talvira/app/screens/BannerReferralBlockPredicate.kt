/*
 * Type test that is true only for HomeV2Screen.BannerReferralBlock instances; null yields false.
 */
package ru.talvira.app.screens

private object BannerReferralBlockPredicate : (Any?) -> Boolean {
    override fun invoke(p0: Any?): Boolean = p0 is HomeV2Screen.BannerReferralBlock
}
