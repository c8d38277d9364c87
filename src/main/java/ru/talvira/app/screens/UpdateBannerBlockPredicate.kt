/*
 * Type test that is true only for HomeV2Screen.UpdateBannerBlock instances; null and other values
 * yield false.
 */
package ru.talvira.app.screens

private object UpdateBannerBlockPredicate : (Any?) -> Boolean {
    override fun invoke(p0: Any?): Boolean = p0 is HomeV2Screen.UpdateBannerBlock
}
