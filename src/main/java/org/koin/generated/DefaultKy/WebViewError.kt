/*
 * Composable that fades an error overlay in and out. isVisible drives a float animation between 0
 * and 1. While the animated alpha is non-zero, a full-size box is laid out with the background
 * colour, the animated alpha and the caller's modifier. AnimationStateHelper content is drawn
 * inside it in textColor, placed by Alignments.contentAlignment. The modifier and both colours
 * take default values when their defaultMask bits are set, and a restart lambda keeps the resolved
 * values for later recompositions.
 */
package org.koin.generated.DefaultKy

import unnamed.Alignments
import unnamed.AlphaModifiers
import unnamed.AnimationSpecs
import unnamed.Backgrounds
import unnamed.BoxLayout
import unnamed.BoxScopes
import unnamed.ColorPalette
import unnamed.ColorValues
import unnamed.ComposeContext
import unnamed.ComposeContextImpl
import unnamed.CompositionKeys
import unnamed.FloatAnimations
import unnamed.ModifierMaterializer
import unnamed.NodeSetters
import unnamed.NodeUpdater
import unnamed.Shapes
import androidx.compose.ui.Modifier
import unnamed.SizeModifiers

fun showWebViewError(
    isVisible: Boolean,
    modifier: Modifier?,
    textColor: Long,
    backgroundColor: Long,
    composer: ComposeContext,
    changed: Int,
    defaultMask: Int,
) {
    var textColor1 = textColor
    var backgroundColor1 = backgroundColor
    val nk = composer as ComposeContextImpl
    nk.startRestartGroup(-1222055112)
    // Change slots: isVisible in 0xe, modifier in 0x70, textColor in 0x380 and backgroundColor in
    // 0x1c00. 4/32/256/2048 mean changed and 2/16/128/1024 mean unchanged.
    var dirty: Int = if ((defaultMask and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (nk.changed(isVisible)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaultMask and 2
    var modifier1 = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (nk.changed(modifier)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if ((defaultMask and 4) == 0 && nk.changed(textColor1)) 256 else 128
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or if ((defaultMask and 8) == 0 && nk.changed(backgroundColor1)) 2048 else 1024
    }
    // 0x16db keeps the force bit and the low two bits of each of the four slots. 1170 = 2 + 16 +
    // 128 + 1024 means every parameter is unchanged, so the body can be skipped.
    if ((dirty and 0x16db) == 1170 && nk.isSkipping()) {
        nk.skipToGroupEnd()
    } else {
        nk.startDefaults()
        val base = Modifier
        // On a forced restart with valid defaults, the previous default values are kept; only the
        // change bits of the defaulted colour slots are cleared.
        if ((changed and 1) != 0 && !nk.isDefaultsInvalid()) {
            nk.skipToGroupEnd()
            if ((defaultMask and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            if ((defaultMask and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            if (modifierDefault != 0) {
                modifier1 = base
            }
            if ((defaultMask and 4) != 0) {
                // A defaulted colour is a fixed ARGB constant read inside a group tied to
                // ColorPalette.INSTANCE. Its change bits are cleared because the caller did not
                // pass it.
                ReceiverGroupStart.start(ColorPalette.INSTANCE, "<this>", nk, 1052266380)
                textColor1 = ColorValues.fromArgb(4287404705L)
                nk.endGroup(false)
                dirty = dirty and 0x380.inv()
            }
            if ((defaultMask and 8) != 0) {
                ReceiverGroupStart.start(ColorPalette.INSTANCE, "<this>", nk, 1573962870)
                backgroundColor1 = ColorValues.fromArgb(4294046193L)
                nk.endGroup(false)
                dirty = dirty and 0x1c00.inv()
            }
        }
        nk.endDefaults()
        // The target is 1 when visible and 0 when hidden, so toggling isVisible animates between
        // the two instead of switching at once.
        val alpha = FloatAnimations.animate(
            if (isVisible) 1.0F else 0.0F,
            AnimationSpecs.spec(5.0F, null, 5),
            "LoadingWebViewError",
            nk,
            3120,
        )
        // During a fade-out the box stays composed until the animated value reaches exactly 0. For
        // example, isVisible going false keeps the box drawn with falling alpha from 1 down to 0.
        if ((alpha.value as Number).toFloat() != 0.0F) {
            val boxModifier = Backgrounds.background(
                AlphaModifiers.alpha(modifier1, (alpha.value as Number).toFloat())
                    .then(SizeModifiers.fillMaxSize),
                backgroundColor1,
                Shapes.RECTANGLE,
            )
            val measurePolicy = BoxLayout.measurePolicy(Alignments.boxAlignment, false)
            val keyHash = CompositionKeys.currentKeyHash(nk)
            val locals = nk.currentLocals()
            val materialized = ModifierMaterializer.materialize(nk, boxModifier)
            val factory = NodeSetters.constructor
            // A new layout node is created on first composition and reused on later passes.
            nk.startNode()
            if (nk.inserting) {
                nk.createNode(factory)
            } else {
                nk.useNode()
            }
            NodeUpdater.set(nk, measurePolicy, NodeSetters.setMeasurePolicy)
            NodeUpdater.set(nk, locals, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (nk.inserting || nk.rememberedValue() != keyHash) {
                CompositeKeyApplier.update(keyHash, nk, keyHash, setKeyHash)
            }
            NodeUpdater.set(nk, materialized, NodeSetters.setModifier)
            // Shifting right by 3 moves textColor's slot (0x380) down to 0x70, the second
            // parameter slot, which matches textColor1's position in this call.
            AnimationStateHelper.render(
                BoxScopes.INSTANCE.align(base, Alignments.contentAlignment),
                textColor1,
                null,
                null,
                0,
                null,
                null,
                nk,
                (dirty shr 3) and 0x70,
                124,
            )
            // Closes the layout node opened by startNode; skipping it would leave the composer's
            // group stack unbalanced.
            nk.endGroup(true)
        }
    }
    val scope = nk.endRestartGroup() ?: return
    // The restart lambda keeps the resolved modifier and colours, with the original changed and
    // defaultMask values.
    scope.block = WebViewErrorRestart(isVisible, modifier1, textColor1, backgroundColor1, changed, defaultMask)
}
