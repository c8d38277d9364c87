/*
 * Draws the body of a close-able prompt inside a column: a row with the title and a close box at
 * its top end, then the description text and two stacked action buttons. Each layout node (the
 * row, the close box and the icon box inside it) is emitted the same way: measure policy, key
 * hash, locals map and materialized modifier are computed first, then a node is created or reused,
 * and each value is passed to zm4.c with its bd2 field. The nodes nest, so the three endNode calls
 * must close them in reverse order. Bits of changedFlags are shifted to hand each child call the
 * change state of its own argument.
 */
package org.koin.generated.DefaultKy

import sid.sdk.auth.R

import unnamed.an4
import unnamed.bd2
import androidx.compose.ui.graphics.Color
import unnamed.ComposableCalls
import androidx.compose.ui.Alignment
import unnamed.fad
import unnamed.fnd
import unnamed.ged
import unnamed.gl2
import unnamed.i56
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.ColumnScope
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.ComposerImpl
import unnamed.nw5
import androidx.compose.ui.composed
import androidx.compose.ui.materialize
import unnamed.SizeModifiers
import unnamed.rk9
import androidx.compose.foundation.layout.Arrangement
import unnamed.tgc
import androidx.compose.ui.Modifier
import unnamed.zm4

/**
 * Composable lambda of three parameters; changedFlags is the change mask of the enclosing call,
 * while changed belongs to this invocation.
 */
class CloseButtonContent(
    private val changedFlags: Int,
    private val description: String,
    private val primaryText: String,
    private val secondaryText: String,
    private val title: String,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val onClose: () -> Unit
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).A()) {
            composer.skipToGroupEnd()
        } else {
            val rowPolicy = ComposableCalls.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val rowKeyHash = fnd.b(composer)
            val composerImpl = composer as ComposerImpl
            val rowLocals = composerImpl.currentCompositionLocalMap
            val baseModifier = Modifier
            val rowModifier = composer.materialize(baseModifier)
            val nodeFactory = bd2.b
            // A new node is built from bd2.b only when composerImpl.S is true; otherwise the
            // existing node is reused and only its values are updated.
            composerImpl.useNode()
            if (composerImpl.S) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.startReusableNode()
            }
            val setMeasurePolicy = bd2.f
            zm4.c(composer, rowPolicy, setMeasurePolicy)
            val setLocals = bd2.e
            zm4.c(composer, rowLocals, setLocals)
            val setKeyHash = bd2.i
            // The key hash is written on creation or when the remembered value differs, so an
            // unchanged node gets no redundant update.
            if (composerImpl.S || composerImpl.rememberedValue() != rowKeyHash) {
                NodeUpdates.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = bd2.c
            zm4.c(composer, rowModifier, setModifier)
            // The title's change bits move up three places, so changedFlags 0x6 becomes 0x30 for
            // HeaderTitle.
            HeaderTitleKt.HeaderTitle(0, (changedFlags shl 3) and 0x70, 4, composer, i56(1.0f, true), title)
            val horizontalPadding = DimenTokens.horizontalPadding
            val edgePadding = DimenTokens.edgePadding
            val closeBoxModifier = SizeModifiers.paddingWithDefaults(baseModifier, 0.0f, edgePadding, horizontalPadding, 0.0f, 9)
            val boxPolicy = ComposableCalls.boxMeasurePolicy(Alignment.TopEnd, false)
            val boxKeyHash = fnd.b(composer)
            val boxLocals = composerImpl.currentCompositionLocalMap
            val boxModifier = composer.materialize(closeBoxModifier)
            composerImpl.useNode()
            if (composerImpl.S) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.startReusableNode()
            }
            zm4.c(composer, boxPolicy, setMeasurePolicy)
            zm4.c(composer, boxLocals, setLocals)
            if (composerImpl.S || composerImpl.rememberedValue() != boxKeyHash) {
                NodeUpdates.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            zm4.c(composer, boxModifier, setModifier)
            // The close button is sized and clipped to rounded corners first, then given a
            // half-transparent light gray background and a click that calls onClose.
            val clippedModifier = ged.b(
                SizeModifiers.size(baseModifier, DimenTokens.closeButtonSize),
                rk9.a(DimenTokens.closeButtonCornerRadius)
            )
            val colorCompanion = Color
            val closeButtonModifier = an4.b(clippedModifier, Color.LightGray.copy(alpha = 0.5f), tgc.a).composed(
                factory = CloseClickModifier(onClose)
            )
            val iconPolicy = ComposableCalls.boxMeasurePolicy(Alignment.TopStart, false)
            val iconKeyHash = fnd.b(composer)
            val iconLocals = composerImpl.currentCompositionLocalMap
            val iconModifier = composer.materialize(closeButtonModifier)
            composerImpl.useNode()
            if (composerImpl.S) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.startReusableNode()
            }
            zm4.c(composer, iconPolicy, setMeasurePolicy)
            zm4.c(composer, iconLocals, setLocals)
            if (composerImpl.S || composerImpl.rememberedValue() != iconKeyHash) {
                NodeUpdates.applyCompositeKeyHash(iconKeyHash, composer, iconKeyHash, setKeyHash)
            }
            zm4.c(composer, iconModifier, setModifier)
            val crossPainter = fad.c(R.drawable.ic_sid_cross, composer, 0)
            val fillMaxSize = SizeModifiers.fillMaxWidth
            nw5.a(crossPainter, null, fillMaxSize, null, gl2.a, 0.0f, null, composer, 25016, 104)
            // Closes the icon box, then the close box, then the row; dropping one would nest the
            // description and buttons inside the title row.
            composerImpl.endNode()
            composerImpl.endNode()
            composerImpl.endNode()
            // Shifts bits 4 to 6 down to bits 1 to 3, so changedFlags 0x20 gives DescriptionText
            // 0x4.
            DescriptionTextKt.DescriptionText(0, (changedFlags shr 3) and 0xe, 6, composer, null, description)
            val primaryTopPadding = DimenTokens.primaryButtonTopPadding
            val buttonSpacing = DimenTokens.buttonSpacing
            // Base is the full-width modifier, so the primary button spans the width with
            // horizontal padding on both sides and buttonSpacing below it.
            val primaryModifier = SizeModifiers.paddingWithDefaults(fillMaxSize, horizontalPadding, primaryTopPadding, horizontalPadding, buttonSpacing, 0)
            val primaryColor = ThemeColorsKt.brandColor(colorCompanion, composer)
            // Its mask moves bits 10 to 12 down to 1 to 3 and bits 7 to 9 up to 13 to 15;
            // changedFlags 0x400 yields 0x2.
            ActionButtonKt.ActionButton(
                onPrimaryClick,
                primaryModifier,
                primaryColor,
                0.0f,
                primaryText,
                0L,
                composer,
                ((changedFlags shr 9) and 0xe) or ((changedFlags shl 6) and 0xe000),
                40
            )
            // The secondary button closes the layout, so it takes edgePadding at the bottom
            // instead of buttonSpacing.
            val secondaryModifier = SizeModifiers.paddingWithDefaults(fillMaxSize, horizontalPadding, buttonSpacing, horizontalPadding, edgePadding, 0)
            // The fixed background color is computed inside this group, which endReplaceGroup
            // closes right after.
            ComposerGroupKt.startReceiverGroup(colorCompanion, "<this>", composer, -745680554)
            val secondaryBackground = Color(4292934625L)
            composerImpl.endReplaceGroup()
            val secondaryContentColor = ThemeColorsKt.brandColor(colorCompanion, composer)
            // Keeps bits 13 to 15 and moves bits 16 to 18 down to 1 to 3 for this call.
            ActionButtonKt.ActionButton(
                onSecondaryClick,
                secondaryModifier,
                secondaryBackground,
                0.0f,
                secondaryText,
                secondaryContentColor,
                composer,
                (changedFlags and 0xe000) or ((changedFlags shr 15) and 0xe),
                8
            )
        }
    }
}
