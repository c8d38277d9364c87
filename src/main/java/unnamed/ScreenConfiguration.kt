package unnamed

/** What a navigation target may read when it builds its screen, dialog or final target. */
interface ScreenConfiguration {
    /** The A/B flag that picks the cart screen. */
    fun isCartV2Enabled(): Boolean
}
