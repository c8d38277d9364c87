/*
 * Immutable record of session ids and index, an event timestamp, collection status and Firebase
 * values.
 */
package unnamed

data class SessionInfo(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val eventTimestampUs: Long,
    val dataCollectionStatus: DataCollectionStatus,
    val firebaseInstallationId: String,
    val firebaseAuthenticationToken: String
)
