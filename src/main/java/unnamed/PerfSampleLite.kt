/*
 * Holds one named measurement: a value with its unit, a nanosecond Unix timestamp, the session id
 * and attributes.
 */
package unnamed

data class PerfSampleLite(
    val sessionUuid: String,
    val timeUnixNano: Long,
    val name: String,
    val value: Long,
    val unit: String,
    val attributes: Map<*, *>,
)
