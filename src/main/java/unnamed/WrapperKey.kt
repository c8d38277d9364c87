/*
 * Node element keyed by a ReminderSyncAction: equality and hash follow key, create builds a
 * PharmacyMapSession on that key, and update retargets an existing session.
 */
package unnamed

internal class WrapperKey(private val key: ReminderSyncAction) : NodeElement<CacheHolder>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WrapperKey) return false
        if (other.key != key) return false
        return true
    }

    override fun hashCode() = key.hashCode() * 31

    override fun create(): CacheHolder = PharmacyMapSession().apply { channel = key }

    override fun update(node: CacheHolder) {
        val session = node as PharmacyMapSession

        // Only a changed key closes the active session before switching, so an equal key leaves
        // the session open.
        if (session.channel != key) {
            session.closeActiveSession()
            session.channel = key
        }
    }
}
