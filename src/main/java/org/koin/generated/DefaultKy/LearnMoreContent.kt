/*
 * Draws a learn-more panel as a three-argument composable lambda. A full-size box holds a row that
 * splits its width between a padded text column and a body card, and a badge card is placed in the
 * same box by alignment. The column stacks a headline and a caption above a clickable box with a
 * tinted dots icon, whose clicks come from MenuClickModifier. Every layout node follows one emit
 * sequence on the shared ComposerState, and endGroup closes the nodes in reverse order of opening,
 * so adding or removing a node means keeping those calls balanced.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.FillElement
import sid.sdk.auth.R
import unnamed.Alignments
import unnamed.Arrangements
import unnamed.BoxAlignment
import unnamed.BoxContentScope
import unnamed.BoxPolicies
import unnamed.BoxPolicy
import unnamed.ColorConstants
import unnamed.ColumnPolicies
import unnamed.ColumnPolicy
import unnamed.ComposableLambdas
import unnamed.ComposedModifiers
import androidx.compose.runtime.Composer
import unnamed.ComposerState
import unnamed.CompositeKeys
import unnamed.DpValue
import unnamed.HorizontalAlignment
import unnamed.ImageComposables
import unnamed.IntrinsicMode
import unnamed.IntrinsicSizes
import kotlin.jvm.internal.Lambda
import unnamed.LayoutScope
import unnamed.LocalsMap
import unnamed.ModifierRoot
import unnamed.NodeFactory
import unnamed.NodeSetter
import unnamed.NodeUpdates
import unnamed.SizeModifiers
import unnamed.PainterHandle
import unnamed.PainterResources
import unnamed.RowPolicies
import unnamed.RowPolicy
import unnamed.SlotMarkers
import unnamed.ComposableCalls
import unnamed.ThreeArgLambda
import unnamed.TintFilter
import androidx.compose.ui.Modifier
import unnamed.UiNodeSetters
import unnamed.ValueState
import unnamed.VerticalArrangement
import unnamed.WeightElement
import unnamed.WeightModifiers

/**
 * Holds the values the panel needs. Colours and tints are Long values passed straight to the text,
 * icon and card calls. bodyText and badgeText reach the screen only through BodyCardContent and
 * BadgeContent.
 */
internal class LearnMoreContent(
    val title: String,
    val titleColor: Long,
    val subtitle: String,
    val subtitleColor: Long,
    val onClick: Function0<Unit>,
    val buttonContent: Function2<Any?, Any?, Any?>,
    val style: LearnMoreStyle,
    val iconTint: Long,
    val bodyText: String,
    val bodyColor: Long,
    val badgeColor: Long,
    val badgeText: String,
    val badgeBackground: Long
) : Lambda<Unit>(3), ThreeArgLambda {
    /**
     * Takes the layout scope, the composer and a change-bit Int. The scope is cast but not used
     * further, and the result is always Unit.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        p1 as LayoutScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Emits nothing when the change bits masked with 0x51 equal 16 and the composer reports it
        // is skipping. Any other bit pattern, or a composer that is not skipping, rebuilds the
        // whole tree below.
        if ((changed and 0x51) == 16 && (composer as ComposerState).isSkipping()) {
            composer.skipToEnd()
        } else {
            // fillMaxSize is shared by the outer box and the row, and topStart is reused later for
            // the menu box policy.
            val fillMaxSize: FillElement = SizeModifiers.fillMaxSize
            val outerAlignment: BoxAlignment = Alignments.topStart

            // Outer box filling the whole space
            val outerPolicy: BoxPolicy = BoxPolicies.policyFor(outerAlignment, false)
            // Every node reads its key hash, current locals and materialized modifier before
            // beginReusableNode. It then writes them into the node in the order policy, locals,
            // key hash, modifier, and each node below repeats this sequence.
            val outerKeyHash = CompositeKeys.currentHash(composer)
            val state = composer as ComposerState
            val outerLocals: LocalsMap = state.currentLocals()
            val outerModifier: Modifier = ComposedModifiers.materialize(composer, fillMaxSize)
            val nodeFactory: NodeFactory = UiNodeSetters.factory
            // A node is created through nodeFactory only while the composer is inserting.
            // Otherwise the existing node is reused and only its properties are written again.
            state.beginReusableNode()
            if (state.isInserting) {
                state.insertNode(nodeFactory)
            } else {
                state.reuseNode()
            }
            val setMeasurePolicy: NodeSetter = UiNodeSetters.setMeasurePolicy
            NodeUpdates.set(composer, outerPolicy, setMeasurePolicy)
            val setLocals: NodeSetter = UiNodeSetters.setLocals
            NodeUpdates.set(composer, outerLocals, setLocals)
            val setKeyHash: NodeSetter = UiNodeSetters.setKeyHash
            // The key hash is written only when inserting or when the remembered slot differs from
            // it. The policy, locals and modifier go through NodeUpdates.set on every pass.
            if (state.isInserting || state.rememberedSlot() != outerKeyHash) {
                KeyHashUpdates.update(outerKeyHash, composer, outerKeyHash, setKeyHash)
            }
            val setModifier: NodeSetter = UiNodeSetters.setModifier
            NodeUpdates.set(composer, outerModifier, setModifier)

            // Row holding the text column and the body card
            val rowPolicy: RowPolicy = RowPolicies.rowPolicy(Arrangements.rowStart, Alignments.top, composer, 0)
            val rowKeyHash = CompositeKeys.currentHash(composer)
            val rowLocals: LocalsMap = state.currentLocals()
            // The row also fills the whole box, so its width is what the column and card weights
            // divide between them.
            val rowModifier: Modifier = ComposedModifiers.materialize(composer, fillMaxSize)
            state.beginReusableNode()
            if (state.isInserting) {
                state.insertNode(nodeFactory)
            } else {
                state.reuseNode()
            }
            NodeUpdates.set(composer, rowPolicy, setMeasurePolicy)
            NodeUpdates.set(composer, rowLocals, setLocals)
            if (state.isInserting || state.rememberedSlot() != rowKeyHash) {
                KeyHashUpdates.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            NodeUpdates.set(composer, rowModifier, setModifier)

            // This is the base chain from which every child modifier below is built.
            val modifier = ModifierRoot.instance
            // Against the card's weight of 1.0, weight 1.53 gives the column 1.53 / 2.53, about 60
            // percent of the row width. The card gets about 40 percent, before the card's own size
            // bounds apply.
            val weighted: Modifier = WeightModifiers.weight(modifier, 1.53f)
            val startPadding = Dimens.columnStartPadding
            val endPadding = Dimens.columnEndPadding
            val smallPadding = Dimens.smallPadding
            // The first and third padding values are the column start and end paddings, and the
            // second and fourth are both smallPadding.
            val paddedModifier: Modifier =
                SizeModifiers.paddingWithDefaults(weighted, startPadding, smallPadding, endPadding, smallPadding, 0)
            val columnAlignment: HorizontalAlignment = Alignments.start
            val columnArrangement: VerticalArrangement = Arrangements.columnTop

            // Column with the texts and the menu button
            val columnPolicy: ColumnPolicy = ColumnPolicies.columnPolicy(columnArrangement, columnAlignment, composer, 0)
            val columnKeyHash = CompositeKeys.currentHash(composer)
            val columnLocals: LocalsMap = state.currentLocals()
            // paddedModifier carries the 1.53 weight, so it goes on this column node, which is the
            // direct child of the row.
            val columnModifier: Modifier = ComposedModifiers.materialize(composer, paddedModifier)
            state.beginReusableNode()
            if (state.isInserting) {
                state.insertNode(nodeFactory)
            } else {
                state.reuseNode()
            }
            NodeUpdates.set(composer, columnPolicy, setMeasurePolicy)
            NodeUpdates.set(composer, columnLocals, setLocals)
            if (state.isInserting || state.rememberedSlot() != columnKeyHash) {
                KeyHashUpdates.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            NodeUpdates.set(composer, columnModifier, setModifier)

            // Inner column taking the remaining height
            val fillWeight = WeightElement(1.0f, true)
            // Reuses the outer column's arrangement and alignment. WeightElement(1.0f, true) lets
            // this column take the height left over after the menu box.
            val textPolicy: ColumnPolicy = ColumnPolicies.columnPolicy(columnArrangement, columnAlignment, composer, 0)
            val textKeyHash = CompositeKeys.currentHash(composer)
            val textLocals: LocalsMap = state.currentLocals()
            val textModifier: Modifier = ComposedModifiers.materialize(composer, fillWeight)
            state.beginReusableNode()
            if (state.isInserting) {
                state.insertNode(nodeFactory)
            } else {
                state.reuseNode()
            }
            NodeUpdates.set(composer, textPolicy, setMeasurePolicy)
            NodeUpdates.set(composer, textLocals, setLocals)
            if (state.isInserting || state.rememberedSlot() != textKeyHash) {
                KeyHashUpdates.update(textKeyHash, composer, textKeyHash, setKeyHash)
            }
            NodeUpdates.set(composer, textModifier, setModifier)
            // Spacers frame the texts: titleTopSpacing sits above the headline, and textSpacing
            // sits before and after the caption.
            ComposableCalls.spacer(composer, SizeModifiers.height(modifier, Dimens.titleTopSpacing))
            // Both text calls pass only the text and its colour, leaving the other slots null or
            // false, with the same trailing flags.
            SidTexts.headline(title, null, null, titleColor, false, null, composer, 0, 54)
            val textSpacing = Dimens.textSpacing
            ComposableCalls.spacer(composer, SizeModifiers.height(modifier, textSpacing))
            SidTexts.caption(subtitle, null, null, subtitleColor, false, null, composer, 0, 54)
            ComposableCalls.spacer(composer, SizeModifiers.height(modifier, textSpacing))
            // Closes the inner text column, so the menu box that follows is its sibling inside the
            // padded column.
            state.endGroup(true)

            // Clickable box with the dots icon
            val menuModifier: Modifier = ComposedModifiers.composed(
                SizeModifiers.size(modifier, Dimens.menuButtonSize),
                MenuClickModifier(onClick, buttonContent, style)
            )
            // The menu box has a fixed menuButtonSize and the composed MenuClickModifier built
            // from onClick, buttonContent and style. Its box policy reuses the topStart alignment.
            val menuPolicy: BoxPolicy = BoxPolicies.policyFor(outerAlignment, false)
            val menuKeyHash = CompositeKeys.currentHash(composer)
            val menuLocals: LocalsMap = state.currentLocals()
            val menuNodeModifier: Modifier = ComposedModifiers.materialize(composer, menuModifier)
            state.beginReusableNode()
            if (state.isInserting) {
                state.insertNode(nodeFactory)
            } else {
                state.reuseNode()
            }
            NodeUpdates.set(composer, menuPolicy, setMeasurePolicy)
            NodeUpdates.set(composer, menuLocals, setLocals)
            if (state.isInserting || state.rememberedSlot() != menuKeyHash) {
                KeyHashUpdates.update(menuKeyHash, composer, menuKeyHash, setKeyHash)
            }
            NodeUpdates.set(composer, menuNodeModifier, setModifier)
            // The dots icon is tinted with iconTint through TintFilter and aligned inside the box
            // with iconAlignment. Only the last padding slot is set, to smallPadding.
            val iconPainter: PainterHandle = PainterResources.painterFor(R.drawable.ic_sid_dots, composer, 0)
            val tint = TintFilter(iconTint, 5)
            val iconAlignment: BoxAlignment = Alignments.iconAlignment
            val boxScope = BoxContentScope.instance
            // The Russian string literal is passed as the image's content description.
            ImageComposables.image(
                iconPainter,
                "Узнать больше",
                SizeModifiers.paddingWithDefaults(boxScope.align(modifier, iconAlignment), 0.0f, 0.0f, 0.0f, smallPadding, 7),
                null,
                null,
                0.0f,
                tint,
                composer,
                56,
                56
            )
            // Together with the next call, closes the menu box and then the padded column, leaving
            // the row open for the card.
            state.endGroup(true)
            state.endGroup(true)

            val cardElevation = Dimens.cardElevation
            // The card takes weight 1.0 and the full row height. cardWidth is passed as both the
            // first and the third sizeIn bound and cardMinHeight as the second, with smallPadding
            // added on every side.
            val cardModifier: Modifier =
                WeightModifiers.weight(modifier, 1.0f).then(SizeModifiers.fillMaxHeight)
            val cardMinHeight = Dimens.cardMinHeight
            val cardWidth = Dimens.cardWidth
            // The card's content is the remembered BodyCardContent lambda, so bodyText and
            // bodyColor are drawn only through it.
            SidCards.card(
                SizeModifiers.paddingAll(
                    SizeModifiers.sizeIn(cardModifier, cardWidth, cardMinHeight, cardWidth, 0.0f, 8),
                    smallPadding
                ),
                0L,
                cardElevation,
                0.0f,
                null,
                null,
                null,
                null,
                ComposableLambdas.rememberLambda(composer, 915429785, BodyCardContent(bodyText, bodyColor)),
                composer,
                100663680,
                250
            )
            // Closes the row, so the badge card below is emitted directly in the outer box, after
            // the row.
            state.endGroup(true)

            // Badge elevation is remembered per display flag
            val flagEnabled = DisplayFlags.isEnabled(composer)
            // On the first pass the slot is empty, so a state holding badgeElevation, or
            // badgeElevationAlt when the flag is on, is stored. Later passes reuse that state
            // until flagEnabled flips; hasChanged then reports true and a fresh state with the
            // other elevation replaces it.
            val flagChanged = state.hasChanged(flagEnabled)
            var elevationState = state.rememberedSlot()
            if (flagChanged || elevationState === SlotMarkers.empty) {
                val elevation = if (flagEnabled) Dimens.badgeElevationAlt else Dimens.badgeElevation
                elevationState = androidx.compose.runtime.mutableStateOf(DpValue(elevation))
                state.updateSlot(elevationState)
            }
            // The stored state is cast back to a ValueState holding a DpValue, and only its float
            // value reaches the card.
            val badgeElevation = ((elevationState as ValueState).value as DpValue).value
            val badgeSurface = ColorConstants.badgeSurface
            // The badge is sized to its maximum intrinsic height and wraps its content in both
            // directions. It is aligned with badgeAlignment in the outer box and padded by
            // endPadding on every side.
            SidCards.card(
                SizeModifiers.paddingAll(
                    boxScope.align(
                        SizeModifiers.wrapContentWidth(
                            SizeModifiers.wrapContentHeight(
                                IntrinsicSizes.fitContent(IntrinsicSizes.height(modifier, IntrinsicMode.Max)))
                        ),
                        Alignments.badgeAlignment
                    ),
                    endPadding
                ),
                badgeSurface,
                badgeElevation,
                0.0f,
                null,
                null,
                null,
                null,
                ComposableLambdas.rememberLambda(
                    composer,
                    566192309,
                    BadgeContent(badgeColor, badgeText, badgeBackground)
                ),
                composer,
                100663344,
                248
            )
            // Closes the outer box, the last of the five nodes opened in this pass, which balances
            // the five beginReusableNode calls above.
            state.endGroup(true)
        }
        return Unit
    }
}
