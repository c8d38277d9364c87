/*
 * Draws a nested layout. A full-size box holds a row. The row's first child is a padded node
 * holding two full-width bars, heights 20 and 32, with spacers around them. Its second child is a
 * preview block. BottomBar.render draws each bar and the preview. Nodes are opened one inside
 * another and closed with endNode, so the preview can join the row only after both inner nodes are
 * closed.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.FillElement
import unnamed.bd2
import unnamed.ComposableCalls
import androidx.compose.ui.Alignment
import unnamed.fnd
import unnamed.gc2
import unnamed.gl9
import unnamed.h40
import unnamed.hl9
import unnamed.i56
import unnamed.i82
import unnamed.ix6
import kotlin.jvm.internal.Lambda
import unnamed.k82
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.ColumnScope
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.ComposerImpl
import unnamed.nn0
import androidx.compose.ui.materialize
import unnamed.SizeModifiers
import androidx.compose.foundation.layout.Arrangement
import unnamed.rsd
import unnamed.se2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment.Horizontal
import unnamed.zm4
import org.koin.generated.DefaultKy.DimenTokens
import org.koin.generated.DefaultKy.SerializerRegistry
import org.koin.generated.DefaultKy.BottomBar

/**
 * modifier and color go to both bars, and changedFlags adds only its 0x70 bits to their flags.
 */
class ScreenContentLambda(
    val modifier: Modifier,
    val color: Long,
    val changedFlags: Int,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        flags: Int,
    ) {
        // The body is skipped in favour of R() only when flags masked with 0x51 equal exactly 0x10
        // and A() returns true. For example, flags 0x12 mask to 0x10 and qualify, but 0x11 masks
        // to 0x11 and does not.
        if ((flags and 0x51) == 0x10 && (composer as ComposerImpl).A()) {
            (composer as ComposerImpl).R()
        } else {
            val fillMaxSize: FillElement = SizeModifiers.fillMaxSize
            val mod = modifier
            val col = color
            val chFlags = changedFlags

            // Outer box
            val boxPolicy: ix6 = ComposableCalls.boxMeasurePolicy(Alignment.TopStart, false)
            // Each of the four nodes repeats one sequence: take its policy, the fnd.b key hash,
            // the current locals and the materialized modifier. It then opens the node and passes
            // these values through zm4.c using the bd2 setters, which are fetched once and reused.
            val boxKeyHash = fnd.b(composer)
            val composerImpl = composer as ComposerImpl
            val boxLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
            val boxModifier: Modifier = composer.materialize(fillMaxSize)
            val nodeFactory: se2 = bd2.b
            composerImpl.useNode()
            // composerImpl.S decides between creating a node with nodeFactory and reusing one. The
            // node stays open for its children until a matching endNode below.
            if (composerImpl.S) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.startReusableNode()
            }
            val setMeasurePolicy: h40 = bd2.f
            zm4.c(composer, boxPolicy, setMeasurePolicy)
            val setLocals: h40 = bd2.e
            zm4.c(composer, boxLocals, setLocals)
            val setKeyHash: h40 = bd2.i
            // The key hash is written when S is set, and otherwise only when the remembered value
            // differs.
            if (composerImpl.S || composerImpl.rememberedValue() != boxKeyHash) {
                CompositeKeyUpdater.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier: h40 = bd2.c
            zm4.c(composer, boxModifier, setModifier)

            // Row inside the box
            val rowPolicy: gl9 = ComposableCalls.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val rowKeyHash = fnd.b(composer)
            val rowLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
            val rowModifier: Modifier = composer.materialize(fillMaxSize)
            composerImpl.useNode()
            if (composerImpl.S) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.startReusableNode()
            }
            zm4.c(composer, rowPolicy, setMeasurePolicy)
            zm4.c(composer, rowLocals, setLocals)
            if (composerImpl.S || composerImpl.rememberedValue() != rowKeyHash) {
                CompositeKeyUpdater.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            zm4.c(composer, rowModifier, setModifier)

            // Weighted column with padding
            val empty: Modifier = Modifier
            // hl9.a gets 1.53 here and 1.0 for the preview, the two children of the row.
            val weighted: Modifier = hl9.a(empty, 1.53f)
            val startPadding = DimenTokens.startPadding
            val endPadding = DimenTokens.endPadding
            val verticalPadding = DimenTokens.verticalPadding
            // verticalPadding fills the second and fifth slots, on either side of endPadding.
            val columnModifier: Modifier = SizeModifiers.paddingWithDefaults(weighted, startPadding, verticalPadding, endPadding, verticalPadding, 0)
            val alignStart: Horizontal = Alignment.Start
            val arrangementTop: nn0 = Arrangement.Top
            val columnPolicy: k82 = i82.a(arrangementTop, alignStart, composer, 0)
            val columnKeyHash = fnd.b(composer)
            val columnLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
            val columnMaterialized: Modifier = composer.materialize(columnModifier)
            composerImpl.useNode()
            if (composerImpl.S) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.startReusableNode()
            }
            zm4.c(composer, columnPolicy, setMeasurePolicy)
            zm4.c(composer, columnLocals, setLocals)
            if (composerImpl.S || composerImpl.rememberedValue() != columnKeyHash) {
                CompositeKeyUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            zm4.c(composer, columnMaterialized, setModifier)

            // Inner column holding the two lines
            val innerModifier: Modifier = SizeModifiers.paddingWithDefaults(i56(1.0f, true), 0.0f, 0.0f, 44.0f, 0.0f, 11)
            val innerPolicy: k82 = i82.a(arrangementTop, alignStart, composer, 0)
            val innerKeyHash = fnd.b(composer)
            val innerLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
            val innerMaterialized: Modifier = composer.materialize(innerModifier)
            composerImpl.useNode()
            if (composerImpl.S) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.startReusableNode()
            }
            zm4.c(composer, innerPolicy, setMeasurePolicy)
            zm4.c(composer, innerLocals, setLocals)
            if (composerImpl.S || composerImpl.rememberedValue() != innerKeyHash) {
                CompositeKeyUpdater.update(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            zm4.c(composer, innerMaterialized, setModifier)

            // Children in order: a topSpacerHeight spacer, the 20-high bar, a lineSpacing spacer,
            // the 32-high bar, and another lineSpacing spacer.
            rsd.a(composer, SizeModifiers.height(empty, DimenTokens.topSpacerHeight))
            val firstCorner = DimenTokens.firstLineCorner
            val firstLineModifier: Modifier = SizeModifiers.height(mod, 20.0f)
            val fillMaxWidth: FillElement = SizeModifiers.fillMaxWidth
            val firstLine: Modifier = firstLineModifier.i(fillMaxWidth)
            val firstContent: gc2 = SerializerRegistry.responseFactory
            // Only bits 0x70 of changedFlags pass through. For example, changedFlags 0x35 gives
            // 0x30 or 0x6000180 = 0x60001B0.
            val barFlags = chFlags and 0x70 or 0x6000180
            BottomBar.render(firstLine, col, firstCorner, 0.0f, null, null, null, null, firstContent, composer, barFlags, 0xF8)
            val lineSpacing = DimenTokens.lineSpacing
            rsd.a(composer, SizeModifiers.height(empty, lineSpacing))
            val secondCorner = DimenTokens.secondLineCorner
            BottomBar.render(
                SizeModifiers.height(mod, 32.0f).i(fillMaxWidth), col, secondCorner, 0.0f, null,
                null, null, null, SerializerRegistry.errorFactory, composer, barFlags, 0xF8,
            )
            rsd.a(composer, SizeModifiers.height(empty, lineSpacing))
            // These two calls close the inner node and then the padded node, so the next render
            // adds to the row.
            composerImpl.endNode()
            composerImpl.endNode()

            // Preview block beside the column
            val previewCorner = DimenTokens.previewCorner
            val previewModifier: Modifier = hl9.a(empty, 1.0f).i(SizeModifiers.fillMaxHeight)
            val previewHeight = DimenTokens.previewHeight
            val previewWidth = DimenTokens.previewWidth
            // Unlike the bars, the preview uses color 0L, fixed flags 0x6000180 with nothing from
            // changedFlags, and 0xFA as its last argument.
            BottomBar.render(
                SizeModifiers.paddingAll(
                    SizeModifiers.sizeIn(previewModifier, previewWidth, previewHeight, previewWidth, 0.0f, 8),
                    verticalPadding,
                ),
                0L, previewCorner, 0.0f, null, null, null, null, SerializerRegistry.eventFactory, composer, 0x6000180, 0xFA,
            )
            // These close the row and then the box; four endNode calls must match the four opened
            // nodes.
            composerImpl.endNode()
            composerImpl.endNode()
        }
    }
}
