package ru.talvira.app.screens

/**
 * True only for TalviraPromoBlock instances; null yields false.
 */
private object TalviraPromoBlockPredicate : (Any?) -> Boolean {
    override fun invoke(p0: Any?): Boolean = p0 is HomeV2Screen.TalviraPromoBlock
}
