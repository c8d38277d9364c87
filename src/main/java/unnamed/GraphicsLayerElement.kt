/*
 * Holds a set of layer values (scales, alpha, translations, shadow elevation, Z rotation,
 * transform origin, shape, clip and two shadow colours) and writes them into an lca. j builds a
 * fresh one and k overwrites an existing one with the same values. Both also write the constants
 * 8.0 into v and 3 into B, the values toString reports as cameraDistance and as the argument of
 * the blendMode text.
 */
package unnamed

import androidx.compose.ui.graphics.Color

internal class GraphicsLayerElement(
    val scaleX: Float,
    val scaleY: Float,
    val alpha: Float,
    val translationX: Float,
    val translationY: Float,
    val shadowElevation: Float,
    val rotationZ: Float,
    val transformOrigin: Long,
    val shape: o7a,
    val clip: Boolean,
    val ambientShadowColor: Long,
    val spotShadowColor: Long
) : e67<lca>() {

    override fun j(): lca = lca().also {
        it.o = scaleX
        it.p = scaleY
        it.q = alpha
        it.r = translationX
        it.s = translationY
        it.t = shadowElevation
        it.u = rotationZ
        it.v = 8.0f
        it.w = transformOrigin
        it.x = shape
        it.y = clip
        it.z = ambientShadowColor
        it.A = spotShadowColor
        it.B = 3
        // C is created only here; k reads it back but never replaces it, so this same object is
        // the one later handed to d1.
        it.C = LayerInvalidationDecoration(it, 28)
    }

    override fun k(node: lca) {
        node.o = scaleX
        node.p = scaleY
        node.q = alpha
        node.r = translationX
        node.s = translationY
        node.t = shadowElevation
        node.u = rotationZ
        node.v = 8.0f
        node.w = transformOrigin
        node.x = shape
        node.y = clip
        node.z = ambientShadowColor
        node.A = spotShadowColor
        node.B = 3
        // Taken after every field is written, so the push below happens only once the node already
        // holds the new values.
        val layerInvalidation = node.C
        // Only an attached node pushes the new layer block to its coordinator.
        if (node.a.n) {
            // The coordinator can be null, in which case the update stays in the node's fields and
            // nothing is pushed.
            val coordinator = xrd.e(node, 2).p
            if (coordinator != null) {
                coordinator.d1(layerInvalidation, true)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Floats go through compareTo rather than ==, so NaN equals NaN and 0.0f differs from
        // -0.0f; any NaN field would otherwise make an element unequal to itself.
        if (!(other is GraphicsLayerElement) || this.scaleX.compareTo(other.scaleX) != 0 || this.scaleY.compareTo(other.scaleY) != 0 || this.alpha.compareTo(other.alpha) != 0 || this.translationX.compareTo(other.translationX) != 0 || this.translationY.compareTo(other.translationY) != 0 || this.shadowElevation.compareTo(other.shadowElevation) != 0) {
            return false
        }
        // Rotation Z and the transform origin are checked last, the origin through c8b.a rather
        // than plain ==.
        return this.rotationZ.compareTo(other.rotationZ) == 0 && c8b.a(this.transformOrigin, other.transformOrigin) && this.shape == other.shape && this.clip == other.clip && this.ambientShadowColor ==
            other.ambientShadowColor && this.spotShadowColor == other.spotShadowColor
    }

    override fun hashCode(): Int {
        val result = this.scaleX.hashCode() * 31
        // The two 0.0f values and the trailing 8.0f sit where toString prints rotationX, rotationY
        // and cameraDistance, so the hash follows the same field order with those fixed values
        // included.
        val floatsHash = FloatHashes.mix(FloatHashes.mix(FloatHashes.mix(FloatHashes.mix(FloatHashes.mix(FloatHashes.mix(FloatHashes.mix(FloatHashes.mix(FloatHashes.mix(result, this.scaleY, 31), this.alpha, 31), this.translationX, 31), this.translationY, 31), this.shadowElevation, 31), 0.0f, 31), 0.0f, 31), this.rotationZ, 31), 8.0f, 31)
        val originHash = HashSupport.mixLong(floatsHash, 31, this.transformOrigin)
        val clipHash = HashMixing.mixBoolean((this.shape.hashCode() + originHash) * 31, this.clip, 961)
        // The constants 0 and 3 are mixed in last, matching the compositingStrategy value 0 and
        // the 3 passed to g6d.b in toString.
        return IntHashes.mix(3, IntHashes.mix(0, HashSupport.mixLong(HashSupport.mixLong(clipHash, 31, this.ambientShadowColor), 31, this.spotShadowColor), 31), 31)
    }

    override fun toString(): String {
        val builder = StringBuilder("GraphicsLayerElement(scaleX=")
        builder.append(this.scaleX)
        builder.append(", scaleY=")
        builder.append(this.scaleY)
        builder.append(", alpha=")
        builder.append(this.alpha)
        builder.append(", translationX=")
        builder.append(this.translationX)
        builder.append(", translationY=")
        builder.append(this.translationY)
        builder.append(", shadowElevation=")
        builder.append(this.shadowElevation)
        builder.append(", rotationX=0.0, rotationY=0.0, rotationZ=")
        builder.append(this.rotationZ)
        builder.append(", cameraDistance=8.0, transformOrigin=")
        builder.append(c8b.b(this.transformOrigin))
        builder.append(", shape=")
        builder.append(this.shape)
        builder.append(", clip=")
        builder.append(this.clip)
        builder.append(", renderEffect=null, ambientShadowColor=")
        // The spot colour label is handed to appendColor as its separator, so the next append must
        // be the spot colour itself.
        ColorFormatting.appendColor(this.ambientShadowColor, ", spotShadowColor=", builder)
        // toULong keeps the Long's bits unchanged, which is what the Color value class needs to
        // print the stored colour.
        return builder.append(Color(this.spotShadowColor.toULong()).toString())
            .append(", compositingStrategy=CompositingStrategy(value=0), blendMode=").append(g6d.b(3))
            .append(", colorFilter=null)").toString()
    }
}
