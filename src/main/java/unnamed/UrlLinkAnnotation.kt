/*
 * Link annotation for a URL whose equality and hash use both url and target, while toString shows
 * only url; equal instances therefore share a hash code.
 */
package unnamed

class UrlLinkAnnotation(val url: String, override val target: FourPartKey?) : TextLinkAnnotation() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlLinkAnnotation) return false

        if (url != other.url) return false
        if (target != other.target) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (target?.hashCode() ?: 0)
        return 31 * result
    }

    override fun toString(): String {
        return "LinkAnnotation.Url(url=$url)"
    }
}
