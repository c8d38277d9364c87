/*
 * Serializable session record; backgroundTime and processDataMap default to null, so they may be
 * missing from decoded input.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SessionData(@JvmField
                       val sessionDetails: SessionDetails,
                       @JvmField
                       val backgroundTime: ElapsedTime? = null,
                       @JvmField
                       val processDataMap: Map<String, ProcessEntry>? = null)
