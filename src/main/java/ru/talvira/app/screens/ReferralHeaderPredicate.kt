/*
 * Type test that is true only for HomeV2Screen.ReferralHeader instances; null and other types
 * yield false.
 */
package ru.talvira.app.screens

private object ReferralHeaderPredicate : (Any?) -> Boolean {
    override fun invoke(p0: Any?): Boolean = p0 is HomeV2Screen.ReferralHeader
}
