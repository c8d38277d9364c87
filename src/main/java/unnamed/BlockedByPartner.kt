/*
 * Describes a block tied to a partner, holding a description, the partner's name and its phones;
 * equality and hashing cover all three values, and toString prints them in data-class style.
 */
package unnamed

class BlockedByPartner(
    val description: String,
    val partnerName: String,
    val phones: List<String>
) : DescriptionItem {

    override fun equals(other: Any?): Boolean =
        this === other || other is BlockedByPartner && description == other.description && partnerName == other.partnerName && phones == other.phones

    override fun hashCode(): Int =
        phones.hashCode() + CommonUtils3.hashCombineString(description.hashCode() * 31, 31, partnerName)

    override fun toString(): String =
        "BlockedByPartner(description=" + description + ", partnerName=" + partnerName + ", phones=" + phones + ")"
}
