/*
 * Holds a provider's title, courier title and image URL as a value object whose equality, hash and
 * text cover all three fields.
 */
package unnamed

public class ProviderInfoBlock(
    public val title: String,
    public val courierTitle: String,
    public val imageUrl: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProviderInfoBlock) return false

        if (title != other.title) return false
        if (courierTitle != other.courierTitle) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    /**
     * Each field's hash is folded in with a factor of 31 in declaration order, the same order in
     * which equals checks them.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + courierTitle.hashCode()
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProviderInfoBlock(" +
                "title=$title, " +
                "courierTitle=$courierTitle, " +
                "imageUrl=$imageUrl" +
                ")"
    }
}
