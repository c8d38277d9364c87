/*
 * Draws a horizontally centred row of dot swatches whose count and selected index are read from
 * two lambdas on each composition, with each dot's colour animated towards its target. The single
 * entry point first folds the change state of its three arguments into a dirty mask and skips all
 * work when the composer allows it. Otherwise it emits one row layout node and, inside it, one box
 * per dot. For each dot it remembers a colour converter keyed on the target colour's space and a
 * draw callback keyed on the animated value. Last, it registers a restart block so the composition
 * can rerun it with the same arguments.
 */
package org.koin.generated.DefaultKy

import unnamed.SizeModifiers
import unnamed.Alignments
import unnamed.AnimationDefaults
import unnamed.AnimationStateHelper
import unnamed.Arrangements
import unnamed.BoxLayouts
import unnamed.Clipping
import unnamed.ColorConversions
import unnamed.ColorConverterLambda
import unnamed.ColorUtils
import unnamed.ComposedModifiers
import unnamed.CompositeKeys
import unnamed.DrawModifiers
import unnamed.LayoutNodeOps
import unnamed.ModifierRoot
import unnamed.NodeUpdater
import unnamed.RememberCache
import unnamed.RowLayouts
import unnamed.Shapes
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import unnamed.ValueConverter

abstract class ColorSwatchRow {
    companion object {
        /**
         * Row of [count] dots; the dot at index [selected] gets the highlight colour
         * (swapped in dark theme) and every colour change is animated.
         */
        @JvmStatic
        fun renderSwatches(
            count: Function0<*>,
            selected: Function0<*>,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // The cast is needed for the group, node and remember calls below; a Composer that is
            // not a ComposerImpl throws ClassCastException here.
            val impl = composer as ComposerImpl
            // Opens the restart group that endRestartGroup closes at the end, so the skip path and
            // the full path both stay balanced inside it.
            impl.startRestartGroup(1446381359)
            // Bit flags telling which arguments changed since the last composition
            var dirty = if ((defaults and 1) != 0) {
                // When the first defaults bit is set, count's slot in bits 1-3 is forced to 6, the
                // same value the other defaulted arguments get one slot higher.
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (impl.changedInstance(count)) 4 else 2) or changed
            } else {
                // The caller already supplied a state for count in bits 1-3, so it is kept as is.
                changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                // Each argument owns three bits: selected sits at 0x70, where 16 means the same
                // instance and 32 means a new one.
                dirty = dirty or (if (impl.changedInstance(selected)) 32 else 16)
            }
            val modifierDefaulted = defaults and 4
            var currentModifier = modifier
            // A defaulted modifier gets 0x180 in its slot and is replaced by ModifierRoot.empty
            // further down.
            if (modifierDefaulted != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
            }
            // Mask 0x2db keeps bit 0 plus bits 1 and 3 of each slot, and 146 = 2 + 16 + 128.
            // Example: count and selected unchanged (2, 16) with a defaulted modifier (0x180)
            // gives 0x192, which masks to 146, so the body is skipped when isSkipping. A new count
            // instance (4) masks to 144 and forces the body to run.
            if ((dirty and 0x2db) == 146 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val empty = ModifierRoot.empty
                // The default is resolved only on the full path; on the skip path currentModifier
                // keeps the caller's value for the restart block.
                if (modifierDefaulted != 0) {
                    currentModifier = empty
                }
                val wrapped = SizeModifiers.wrapContentHeight(currentModifier)
                val rowPolicy = RowLayouts.measurePolicy(Arrangements.horizontalCenter, Alignments.rowVertical, impl, 6)
                val hash = CompositeKeys.currentHash(impl)
                val locals = impl.currentLocalMap()
                val materialized = ComposedModifiers.materialize(impl, wrapped)
                val factory = LayoutNodeOps.constructor
                impl.startReusableNode()
                // A layout node is created only on first insertion; on later passes the existing
                // node is reused and only the setters below update it.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, rowPolicy, LayoutNodeOps.setMeasurePolicy)
                NodeUpdater.set(impl, locals, LayoutNodeOps.setCompositionLocals)
                val setHash = LayoutNodeOps.setCompositeKeyHash
                // The composite key hash is written only when the node is new or the remembered
                // hash differs.
                if (impl.inserting || impl.rememberedValue() != hash) {
                    CompositeHashSetter.update(hash, impl, hash, setHash)
                }
                NodeUpdater.set(impl, materialized, LayoutNodeOps.setModifier)
                impl.startReplaceGroup(1798910484)
                // count is read once per composition; zero or a negative number gives an empty
                // row, and a result that is not a Number throws ClassCastException.
                val total = (count.invoke() as Number).toInt()
                for (index in 0 until total) {
                    // In dark theme the dot at index selected gets SELECTED_DARK and the others
                    // UNSELECTED_DARK; in the other theme the two constants trade places. Example:
                    // count 3, selected 1, dark theme gives UNSELECTED_DARK, SELECTED_DARK,
                    // UNSELECTED_DARK. A selected value outside 0 until total marks no dot.
                    val color = if (DarkThemeHelper.isDark(impl)) {
                        if ((selected.invoke() as Number).toInt() == index) {
                            ColorUtils.SELECTED_DARK
                        } else {
                            ColorUtils.UNSELECTED_DARK
                        }
                    } else if ((selected.invoke() as Number).toInt() == index) {
                        ColorUtils.UNSELECTED_DARK
                    } else {
                        ColorUtils.SELECTED_DARK
                    }
                    val spec = AnimationDefaults.SPRING_SNAPPY
                    // Each rememberedValue call reads the next slot in order, so the converter,
                    // animation and drawer slots of each dot depend on these calls keeping this
                    // sequence.
                    val colorSpaceChanged = impl.changed(ColorUtils.colorSpace(color))
                    var converter = impl.rememberedValue()
                    val emptyMarker = RememberCache.EMPTY
                    // Converter is remembered per colour space
                    if (colorSpaceChanged || converter === emptyMarker) {
                        // The converter is rebuilt only when the colour space changes, so a new
                        // colour in the same space reuses it.
                        val space = ColorUtils.colorSpace(color)
                        val toVector = ColorConversions.TO_VECTOR
                        val fromVector = ColorConverterLambda(space, 7)
                        val created = ValueConverter(toVector, fromVector)
                        impl.updateRememberedValue(created)
                        converter = created
                    }
                    val animated = AnimationStateHelper.rememberAnimatedFloat(
                        ColorUtils(color), converter as ValueConverter, spec, null, "color", impl, 24576, 8
                    )
                    val clipped = Clipping.clip(SizeModifiers.padding(empty, Dimens.swatchGap, 0.0f), Shapes.roundShape)
                    val animatedChanged = impl.changed(animated)
                    var drawer = impl.rememberedValue()
                    // A new SwatchFill is built only when the animated holder instance changes;
                    // otherwise the remembered drawer is reused.
                    if (animatedChanged || drawer === emptyMarker) {
                        drawer = SwatchFill(animated)
                        impl.updateRememberedValue(drawer)
                    }
                    // Each dot is an empty box: padded by swatchGap, clipped to Shapes.roundShape,
                    // filled behind by the drawer and sized to swatchSize.
                    BoxLayouts.emptyBox(
                        SizeModifiers.size(DrawModifiers.drawBehind(clipped, drawer as Function1<*, *>), Dimens.swatchSize),
                        impl,
                        0
                    )
                }
                RowNodeEnd.close(impl)
            }
            // endRestartGroup returns null when there is nothing to restart, and then no block is
            // stored.
            val scope = impl.endRestartGroup() ?: return
            // The restart block keeps the original changed and defaults masks, so a rerun computes
            // dirty the same way.
            scope.block = ColorSwatchRowRestart(count, selected, currentModifier, changed, defaults)
        }
    }
}
