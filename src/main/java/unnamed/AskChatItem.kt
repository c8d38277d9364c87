/*
 * Carries a text and a chat-click handler as a tagged entity whose tag and id never vary.
 */
package unnamed

import ru.talvira.app.model.local.Text

data class AskChat(
    val text: Text,
    val goToChatClick: ChatClickHandler
) : TaggedEntity {

    override val tag: String
        get() = "AskChat"

    override val id: Long
        get() = 1L
}
