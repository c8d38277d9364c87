/*
 * Holds one image banner's data, with value equality over all six properties and a readable
 * toString.
 */
package unnamed

import ru.talvira.api.model.ApiBanner
import ru.talvira.api.model.ApiProductLegalInfo

public class AnnounceImageBanner(
    public val image: String,
    public val imageLink: String?,
    public val isAds: Boolean,
    public val legalInfo: ApiProductLegalInfo?,
    public val imageRatio: Double?,
    public val fakeApiBanner: ApiBanner,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnnounceImageBanner) return false
        if (image != other.image) return false
        if (imageLink != other.imageLink) return false
        if (isAds != other.isAds) return false
        if (legalInfo != other.legalInfo) return false
        if (imageRatio != other.imageRatio) return false
        return fakeApiBanner == other.fakeApiBanner
    }
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + (imageLink?.hashCode() ?: 0)
        result = 31 * result + isAds.hashCode()
        // The constant false adds the same value to every hash, so equal banners still hash
        // equally. It matches the isSocial entry that toString always prints as false.
        result = 31 * result + false.hashCode()
        result = 31 * result + (legalInfo?.hashCode() ?: 0)
        result = 31 * result + (imageRatio?.hashCode() ?: 0)
        result = 31 * result + fakeApiBanner.hashCode()
        return result
    }
    override fun toString(): String {
        return "AnnounceImageBanner(" +
                "image=" + image +
                ", imageLink=" + imageLink +
                ", isAds=" + isAds +
                ", isSocial=" + false +
                ", legalInfo=" + legalInfo +
                ", imageRatio=" + imageRatio +
                ", fakeApiBanner=" + fakeApiBanner +
                ")"
    }
}
