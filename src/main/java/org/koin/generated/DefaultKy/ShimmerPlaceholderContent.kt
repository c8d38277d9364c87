/*
 * Draws a shimmer placeholder in Compose by emitting layout nodes by hand. An outer row holds a
 * start icon and an inner row. The inner row holds a text line and an arrow icon, and a divider
 * follows both rows. Each row opens a node, then sets its measure policy, locals, key hash and
 * modifier in that order before its children are emitted. The two endNode calls close the rows in
 * reverse order.
 */
package org.koin.generated.DefaultKy

import unnamed.SizeModifiers
import sid.sdk.ui.utils.extensions.shimmerEffect
import unnamed.bd2
import androidx.compose.ui.Alignment
import unnamed.ComposableCalls
import unnamed.fnd
import unnamed.ged
import unnamed.il9
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.materialize
import unnamed.rk9
import androidx.compose.foundation.layout.Arrangement
import unnamed.rsd
import unnamed.vs4
import androidx.compose.ui.Modifier
import unnamed.zm4

/**
 * Composable lambda drawing a shimmer placeholder row: a start icon, an inner row
 * with a text line and an arrow icon, followed by a divider.
 */
object ShimmerPlaceholderContent : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    /**
     * composerArg must be a Composer and changedArg a Number, or the casts throw ClassCastException.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        // The lambda is invoked with a Composer and a change mask; other argument types make these
        // casts throw ClassCastException.
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // The body is skipped only when the masked bits equal exactly 16 and A() is true. For
        // example, changed 16 gives 16 and 0x51 = 16, while changed 17 gives 17, so it recomposes.
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).A()) {
            composer.skipToGroupEnd()
        } else {
            // outer row: full width with padding
            val padding = Dimens.paddingDefault
            val rowModifier = SizeModifiers.paddingWithDefaults(SizeModifiers.fillMaxWidth, padding, padding, Dimens.paddingEnd, padding, 0)
            val verticalAlignment = Alignment.Top
            val rowPolicy = ComposableCalls.rowMeasurePolicy(vs4.b, verticalAlignment, composer, 6)
            val rowKeyHash = fnd.b(composer)
            val composerImpl = composer as ComposerImpl
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowModifierMaterialized = composer.materialize(rowModifier)
            val nodeFactory = bd2.b
            // useNode and then either creating or reusing the node must come before the setter
            // calls, because those calls write into this node.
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
            // The key hash is written only when a new node is created or the remembered value
            // differs from it.
            if (composerImpl.S || composerImpl.rememberedValue() != rowKeyHash) {
                ComposeNodeUtils.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = bd2.c
            zm4.c(composer, rowModifierMaterialized, setModifier)

            // startIcon
            val iconHeight = Dimens.iconHeight
            val modifier = Modifier
            val iconModifier = SizeModifiers.width(SizeModifiers.height(modifier, iconHeight), Dimens.iconWidth)
            val cornerRadius = Dimens.cornerRadius
            rsd.a(composer, ged.b(iconModifier, rk9.a(cornerRadius)).shimmerEffect())

            // inner row
            val innerPolicy = ComposableCalls.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 0)
            val innerKeyHash = fnd.b(composer)
            val innerLocals = composerImpl.currentCompositionLocalMap
            // The bare Modifier is materialized, so the inner row has no padding or size of its
            // own.
            val innerModifier = composer.materialize(modifier)
            composerImpl.useNode()
            if (composerImpl.S) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.startReusableNode()
            }
            zm4.c(composer, innerPolicy, setMeasurePolicy)
            zm4.c(composer, innerLocals, setLocals)
            if (composerImpl.S || composerImpl.rememberedValue() != innerKeyHash) {
                ComposeNodeUtils.updateCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            zm4.c(composer, innerModifier, setModifier)
            rsd.a(
                composer,
                ged.b(SizeModifiers.width(SizeModifiers.height(modifier, Dimens.lineHeight), Dimens.lineWidth), rk9.a(cornerRadius)).shimmerEffect()
            )

            // endIcon
            ArrowIcons.arrowIcon(il9.a, true, null, 0L, 0.0f, composer, 54, 14)
            // The first endNode closes the inner row, so the arrow icon stays inside it. The
            // second endNode closes the outer row.
            composerImpl.endNode()
            composerImpl.endNode()
            // The divider is emitted after both rows are closed, so it sits below them rather than
            // inside them.
            ListDivider.divider(0.0f, 0, 7, 0L, composer, null)
        }
        // Returns Unit as Any to satisfy the Function3 signature.
        return Unit
    }
}
