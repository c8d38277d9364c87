/*
 * Immutable record of one captured content event with an optional structure.
 */
package unnamed

data class ContentCaptureEvent(
    public val id: Int,
    public val timestamp: Long,
    public val type: ContentCaptureEventType,
    public val structureCompat: AuthorizedConfiguration?
)
