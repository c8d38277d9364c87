/*
 * Holds a group key with optional source info and group offset.
 */
package unnamed

data class ComposeStackTraceFrame(
    val groupKey: Int,
    val sourceInfo: psd? = null,
    val groupOffset: Int?,
)
