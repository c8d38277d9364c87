/*
 * Composes a loading placeholder inside a column scope: a padded, full-width column with a minimum
 * height and a background holds a top row and a footer bar. Each block is a spacer clipped to the
 * same rounded corner, with the shimmer effect applied after the clip. The top row holds an
 * icon-sized block and an inner row with a text-line block and a SkeletonToggle. Only the scope
 * argument is checked for changes, and since the lambda holds no state, one shared instance is
 * exposed through the companion.
 */
package org.koin.generated.DefaultKy

import unnamed.SizeModifiers
import sid.sdk.ui.utils.extensions.shimmerEffect
import unnamed.Alignments
import unnamed.ArrangementPresets
import unnamed.Arrangements
import unnamed.BackgroundElement
import unnamed.Clipping
import unnamed.ColumnLayouts
import unnamed.ColumnScopeApi
import unnamed.ComposedModifiers
import unnamed.CompositeKeys
import kotlin.jvm.internal.Lambda
import unnamed.LayoutNodeOps
import unnamed.ModifierRoot
import unnamed.NodeUpdater
import unnamed.RowLayouts
import unnamed.RowScopeHolder
import unnamed.Shapes
import unnamed.ComposableCalls
import unnamed.TripleArgFunction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

/** Loading placeholder: shimmering blocks laid out like the real content. */
class SkeletonShimmerContent : Lambda<Unit>(3), TripleArgFunction {
    /**
     * p1 must be a ColumnScopeApi, p2 a Composer and p3 a Number; the scope is used only for
     * change tracking, not for layout.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as ColumnScopeApi
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // When the caller left the scope bits (0xe) empty, they are filled with 4 for a changed
        // scope or 2 for an unchanged one.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
        } else {
            changed
        }
        // Mask 0x5b keeps bit 0, bits 1 and 3 of the scope slot, and bits 4 and 6. Example:
        // changed = 16 with an unchanged scope gives 18, so the body is skipped when isSkipping; a
        // changed scope gives 20, which masks to 16, and the body runs.
        if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).isSkipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val containerHeight = Dimens.skeletonHeight
            val empty = ModifierRoot.empty
            // The chain runs heightIn, full width, background, padding; because the padding comes
            // after the background, the background also covers the padded area.
            val sized = SizeModifiers.heightIn(empty, containerHeight)
            val fill = SizeModifiers.fillMaxWidth
            val base = sized.then(fill).then(BackgroundElement())
            val edgeSpacing = Dimens.edgeSpacing
            val verticalSpacing = Dimens.verticalSpacing
            // Mask 0 means all four padding values are supplied: edgeSpacing three times and
            // verticalSpacing once.
            val padded = SizeModifiers.paddingWithDefaults(base, edgeSpacing, edgeSpacing, verticalSpacing, edgeSpacing, 0)
            val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.verticalTop, Alignments.columnHorizontal, composer, 0)
            val hash = CompositeKeys.currentHash(composer)
            val impl = composer as ComposerImpl
            val locals = impl.currentLocalMap()
            val materialized = ComposedModifiers.materialize(composer, padded)
            val factory = LayoutNodeOps.constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = LayoutNodeOps.setMeasurePolicy
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            val setLocals = LayoutNodeOps.setCompositionLocals
            NodeUpdater.set(composer, locals, setLocals)
            val setHash = LayoutNodeOps.setCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != hash) {
                CompositeHashSetter.update(hash, composer, hash, setHash)
            }
            val setModifier = LayoutNodeOps.setModifier
            NodeUpdater.set(composer, materialized, setModifier)

            // Top row: icon block on one side, text line and toggle on the other
            val rowAlignment = Alignments.rowVertical
            // The top row reuses the full-width modifier and places its two children with
            // ArrangementPresets.spread.
            val rowPolicy = RowLayouts.measurePolicy(ArrangementPresets.spread, rowAlignment, composer, 6)
            val rowHash = CompositeKeys.currentHash(composer)
            val rowLocals = impl.currentLocalMap()
            val rowMaterialized = ComposedModifiers.materialize(composer, fill)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, rowLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != rowHash) {
                CompositeHashSetter.update(rowHash, composer, rowHash, setHash)
            }
            NodeUpdater.set(composer, rowMaterialized, setModifier)
            val iconBlock = SizeModifiers.width(SizeModifiers.height(empty, Dimens.skeletonIconHeight), Dimens.skeletonIconWidth)
            val corner = Dimens.skeletonCorner
            // The icon block is a skeletonIconWidth by skeletonIconHeight spacer; the clip comes
            // before shimmerEffect so the shimmer is drawn inside the rounded corners.
            ComposableCalls.spacer(composer, Clipping.clip(iconBlock, Shapes.rounded(corner)).shimmerEffect())
            val innerPolicy = RowLayouts.measurePolicy(Arrangements.horizontalStart, rowAlignment, composer, 0)
            val innerHash = CompositeKeys.currentHash(composer)
            val innerLocals = impl.currentLocalMap()
            // The inner row gets an empty modifier, so it is sized by its children alone.
            val innerMaterialized = ComposedModifiers.materialize(composer, empty)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(composer, innerPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, innerLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != innerHash) {
                CompositeHashSetter.update(innerHash, composer, innerHash, setHash)
            }
            NodeUpdater.set(composer, innerMaterialized, setModifier)
            ComposableCalls.spacer(
                composer,
                Clipping.clip(
                    SizeModifiers.width(SizeModifiers.height(empty, Dimens.skeletonLineHeight), Dimens.skeletonLineWidth),
                    Shapes.rounded(corner)
                ).shimmerEffect()
            )
            SkeletonToggle.render(RowScopeHolder.instance, true, null, 0L, 0.0f, composer, 54, 14)
            // Closes the inner row, then the top row, so the footer bar becomes the column's
            // second child.
            impl.endGroup(true)
            impl.endGroup(true)
            // Mask 13 marks the first, third and fourth padding values as defaulted, so only
            // verticalSpacing is supplied to the footer bar.
            ComposableCalls.spacer(
                composer,
                Clipping.clip(
                    SizeModifiers.width(
                        SizeModifiers.height(SizeModifiers.paddingWithDefaults(empty, 0.0f, verticalSpacing, 0.0f, 0.0f, 13), Dimens.skeletonFooterHeight),
                        Dimens.skeletonFooterWidth
                    ),
                    Shapes.rounded(corner)
                ).shimmerEffect()
            )
            // Closes the outer column.
            impl.endGroup(true)
        }
        return Unit
    }

    companion object {
        /**
         * The class holds no state, so a single instance is enough.
         */
        @JvmField
        val instance = SkeletonShimmerContent()
    }
}
