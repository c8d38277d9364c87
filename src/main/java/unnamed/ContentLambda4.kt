/*
 * Composable body that draws a bordered surface and emits a box layout node hosting the given
 * content. It computes an elevated color and converts cornerRadius to pixels with the current
 * density. It then layers surface drawing, an empty semantics block and an empty pointer-input
 * handler onto the modifier before materializing it for the node. Both lambdas sit in remembered
 * slots read in a fixed order, so that sequence of rememberedValue calls must stay the same on
 * every composition.
 */
package unnamed

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

internal class ContentLambda4(
    private val modifier: Modifier,
    private val borderShape: Shape,
    private val color: Long,
    private val borderWidth: Float,
    private val cornerRadius: Float,
    private val content: ComposableContent,
) : Function2<Composer, Int, Unit> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal to 2 mean the caller reports no change, so
        // shouldExecute may skip the whole group and jump to its end.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val elevatedColor = elevatedColor(color, borderWidth, composer)
            val density = composer.consume(LocalDensity)
            // cornerRadius is read as dp and turned into pixels, so 4 at density 2 gives 8 px.
            val surfaceModifier = modifier.drawSurface(
                shape = borderShape,
                color = elevatedColor,
                borderWidth = with(density) { Dp(cornerRadius).toPx() }
            )

            // Composer.Empty marks a slot not filled yet, so the lambda is created once and the
            // same instance is returned on later passes.
            var semanticsBlock = composer.rememberedValue()
            if (semanticsBlock === Composer.Empty) {
                semanticsBlock = { _: SemanticsPropertyReceiver -> }
                composer.updateRememberedValue(semanticsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val withSemantics = surfaceModifier.semantics(
                mergeDescendants = false,
                properties = semanticsBlock as (SemanticsPropertyReceiver) -> Unit
            )

            // Reusing one handler instance, keyed on Unit, keeps the pointerInput modifier equal
            // across recompositions.
            var pointerHandler = composer.rememberedValue()
            if (pointerHandler === Composer.Empty) {
                pointerHandler = PointerInputEventHandler { }
                composer.updateRememberedValue(pointerHandler)
            }
            val withPointerInput = withSemantics.pointerInput(Unit, pointerHandler as PointerInputEventHandler)

            // Emits a box layout node that hosts the content on top of the surface modifier.
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
            // Key hash, locals and the materialized modifier are read before the node group
            // starts, while the composer is still at the caller's position.
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(withPointerInput)
            val factory = ComposeUiNode.Constructor
            // On first composition a new node is created from the factory; otherwise the existing
            // node is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is kept in a slot and applied only on insertion or when it differs from
            // the stored one.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // Content runs between node start and endNode, so its nodes become children of this
            // box; 0 passes no changed flags.
            content.invoke(composer, 0)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
