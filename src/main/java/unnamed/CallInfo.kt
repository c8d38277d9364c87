/*
 * Holds a title, a list of phone numbers and a chat flag, with value equality over all three
 * fields.
 */
package unnamed

public class CallInfo(
    public val title: CharSequence,
    public val phones: List<CharSequence>,
    public val canChat: Boolean,
): Displayable {
    /**
     * Builds an instance with chat turned off.
     */
    public constructor(title: String, phones: List<CharSequence>) : this(title, phones, false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallInfo) return false

        if (title != other.title) return false
        if (phones != other.phones) return false
        if (canChat != other.canChat) return false

        return true
    }

    /**
     * Combines the three field hashes with the multiply-by-31 scheme, so instances that are equal
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + phones.hashCode()
        result = 31 * result + canChat.hashCode()
        return result
    }

    override fun toString(): String {
        return "CallInfo(" +
                "title=$title, " +
                "phones=$phones, " +
                "canChat=$canChat" +
                ")"
    }
}
