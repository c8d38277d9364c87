/*
 * A message sent by the visitor, whose uuid and creation time are set once at construction.
 * Equality and hash cover only content and buttonEvent, so messages with different uuids can still
 * compare equal. getCreator returns a new Visitor on each call, and setCreator ignores its
 * argument.
 */
package unnamed

import java.time.ZonedDateTime
import java.util.UUID
import ru.bradetro.sdk.entity.Creator
import ru.bradetro.sdk.entity.GenericMessage
import ru.bradetro.sdk.entity.Visitor

class SentMessage(val content: String, val buttonEvent: Boolean) : GenericMessage {
    val uuid: String = UUID.randomUUID().toString()
    override fun getCreator(): Creator = Visitor()

    override fun setCreator(creator: Creator) {}
    val createdAt: ZonedDateTime = ZonedDateTime.now()

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + buttonEvent.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is SentMessage && content == other.content && buttonEvent == other.buttonEvent
    }

    override fun toString(): String = "SentMessage(content=$content, buttonEvent=$buttonEvent)"
}
