/*
 * Represents a sent file message identified by its url. Each instance gets a fresh random uuid and
 * a creation timestamp. Still, equals, hashCode and toString use only url, so two instances with
 * the same url compare equal despite differing uuid and timestamp.
 */
package unnamed

import java.time.ZonedDateTime
import java.util.UUID
import ru.bradetro.sdk.entity.Creator
import ru.bradetro.sdk.entity.GenericMessage
import ru.bradetro.sdk.entity.Visitor

public class SentFileMessage(@JvmField val url: String) : GenericMessage {
    @JvmField
    val uuid = UUID.randomUUID().toString()

    @JvmField
    val timestamp: ZonedDateTime = ZonedDateTime.now()

    /**
     * Builds a new Visitor on every call. Because setCreator discards its argument, the reported
     * creator cannot change.
     */
    override fun getCreator(): Creator = Visitor()

    override fun setCreator(creator: Creator) {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SentFileMessage) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "SentFileMessage(url=$url)"
    }
}
