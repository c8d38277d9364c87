/*
 * Key extractor that maps a ReferralHeader to its Long id field.
 */
package ru.talvira.app.screens

private object ReferralHeaderIdGetter : (HomeV2Screen.ReferralHeader) -> Long {
    override fun invoke(p1: HomeV2Screen.ReferralHeader): Long = p1.id
}
