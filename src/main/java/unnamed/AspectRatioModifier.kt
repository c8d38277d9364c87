/*
 * Rejects a non-positive ratio up front, then writes the ratio into an AspectRatioNode both when
 * the node is created and on every update; equality and hashing use only the ratio.
 */
package unnamed

internal class AspectRatioModifier(val aspectRatio: Float) :
    ElementFactory<AspectRatioNode>() {
    init {
        // The negated form also rejects NaN, because NaN > 0f is false.
        if (!(aspectRatio > 0f)) {
            throwIllegalArgument("aspectRatio $aspectRatio must be > 0")
        }
    }

    override fun create() = AspectRatioNode().also { it.aspectRatio = aspectRatio }

    override fun update(node: AspectRatioNode) {
        node.aspectRatio = aspectRatio
    }

    override fun hashCode(): Int = aspectRatio.hashCode() * 31 + false.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? AspectRatioModifier ?: return false
        return aspectRatio == otherModifier.aspectRatio
    }
}
