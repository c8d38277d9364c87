/*
 * A Compose modifier element that draws a shadow through a graphics layer block setting elevation
 * in pixels, the shape, no clipping and both shadow colors. create wraps a fresh block in a
 * BlockGraphicsModifier; update replaces the node's block and, when the node is attached, pushes
 * it to the wrapped coordinator's layer. Equality and hashing cover the four constructor values,
 * so Compose calls update only when one of them changes.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp

class ShadowGraphicsElement(
    val elevation: Dp,
    val shape: Shape,
    val ambientColor: Color,
    val spotColor: Color
) : ModifierNodeElement<BlockGraphicsModifier>() {
    /**
     * A new lambda is built per call, capturing this element's values; elevation is converted with
     * the layer's density each time the block runs.
     */
    private fun createBlock(): GraphicsLayerScope.() -> Unit = {
        shadowElevation = elevation.toPx()
        this.shape = this@ShadowGraphicsElement.shape
        clip = false
        this.ambientShadowColor = this@ShadowGraphicsElement.ambientColor
        this.spotShadowColor = this@ShadowGraphicsElement.spotColor
    }

    override fun create(): BlockGraphicsModifier =
        BlockGraphicsModifier(createBlock())

    override fun update(node: BlockGraphicsModifier) {
        node.layerBlock = createBlock()
        // An attached node has to push the new block to its layer right away
        if (node.node.isAttached) {
            requireCoordinator(node, 2).wrapped?.updateLayerBlock(node.layerBlock, true)
        }
    }

    override fun equals(other: Any?) =
        this === other ||
            (other is ShadowGraphicsElement &&
                elevation == other.elevation &&
                shape == other.shape &&
                ambientColor == other.ambientColor &&
                spotColor == other.spotColor)

    override fun hashCode(): Int {
        var result = elevation.hashCode()
        result = 31 * result + shape.hashCode()
        // clip is always false
        result = 31 * result + false.hashCode()
        result = 31 * result + ambientColor.hashCode()
        result = 31 * result + spotColor.hashCode()
        return result
    }

    override fun toString() =
        "ShadowGraphicsLayerElement(" +
            "elevation=$elevation, " +
            "shape=$shape, " +
            "clip=false, " +
            "ambientColor=$ambientColor, " +
            "spotColor=$spotColor)"
}
