/*
 * Composes the body of a selection sheet as a column of three parts: a header row with the title
 * text and a close button, a scrolling row with one entry per ListItem of the sheet, and a caption
 * footer. The invoke method gets the composer and change mask as its second and third arguments,
 * skips when allowed, and otherwise emits each layout node with the same create-or-reuse sequence
 * followed by setters for measure policy, composition locals, composite key hash and modifier.
 * Node groups are closed with endGroup(true) in reverse order of opening, so the header row, the
 * list row and the outer column must stay nested as written. Title, footer text and icon tint are
 * read from state holders while composing; the callbacks and the sheet are fixed fields.
 */
package org.koin.generated.DefaultKy

import unnamed.SizeModifiers
import sid.sdk.auth.R
import unnamed.Alignments
import unnamed.Arrangements
import unnamed.BoxLayouts
import unnamed.BoxScopeHolder
import unnamed.ClickAreaElement
import unnamed.ColumnLayouts
import unnamed.ComposedModifiers
import unnamed.CompositeKeys
import unnamed.Images
import kotlin.jvm.internal.Lambda
import unnamed.LayoutNodeOps
import unnamed.ModifierRoot
import unnamed.MutableUiState
import unnamed.NodeUpdater
import unnamed.Painters
import unnamed.RememberCache
import unnamed.RowLayouts
import unnamed.ScrollModifiers
import unnamed.ComposableCalls
import unnamed.TintFilter
import unnamed.TripleArgFunction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import unnamed.WeightElement

/** Sheet body: header with title and close button, scrollable item list and footer text. */
class SelectionSheetContent(
    @JvmField val sheet: SheetModel,
    @JvmField val footerColor: Long,
    @JvmField val titleColor: Long,
    @JvmField val title: MutableUiState,
    @JvmField val onDismiss: Function0<*>,
    @JvmField val onSelect: Function2<*, *, *>,
    @JvmField val iconTint: MutableUiState,
    @JvmField val onClear: Function0<*>,
    flags: Int,
    @JvmField val footer: MutableUiState
) : Lambda<Unit>(3), TripleArgFunction {
    /**
     * p1 is not read; p2 must be a Composer and p3 a Number carrying the change bits.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val rowAlignment = Alignments.rowVertical
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The body is skipped only when changed masked with 0x51 equals 16 (bit 4 set, bits 0 and
        // 6 clear) and the composer is skipping.
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // The column fills the available size with verticalSpacing as vertical padding and
            // none horizontally.
            val container = SizeModifiers.padding(SizeModifiers.fillMaxSize, 0.0f, Dimens.verticalSpacing)
            val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.verticalTop, Alignments.columnHorizontal, composer, 0)
            val hash = CompositeKeys.currentHash(composer)
            val impl = composer as ComposerImpl
            val locals = impl.currentLocalMap()
            val materialized = ComposedModifiers.materialize(composer, container)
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

            // Header row: title and close button
            val edgeSpacing = Dimens.edgeSpacing
            val endSpacing = Dimens.endSpacing
            val empty = ModifierRoot.empty
            // Mask 10 marks the second and fourth padding values as defaulted, so only edgeSpacing
            // and endSpacing are supplied; the footer below uses the same padding.
            val headerModifier = SizeModifiers.paddingWithDefaults(empty, edgeSpacing, 0.0f, endSpacing, 0.0f, 10)
            val start = Arrangements.horizontalStart
            val headerPolicy = RowLayouts.measurePolicy(start, rowAlignment, composer, 0)
            val headerHash = CompositeKeys.currentHash(composer)
            val headerLocals = impl.currentLocalMap()
            val headerMaterialized = ComposedModifiers.materialize(composer, headerModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(composer, headerPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, headerLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != headerHash) {
                CompositeHashSetter.update(headerHash, composer, headerHash, setHash)
            }
            NodeUpdater.set(composer, headerMaterialized, setModifier)
            // title.value must hold a String; weight 1 lets the title take the width the
            // fixed-width close button leaves.
            SheetTexts.headline(title.value as String, WeightElement(1.0f, true), null, titleColor, false, null, composer, 0, 52)
            // The close button has a click area of width closeButtonWidth; what it does comes from
            // CloseButtonModifier, built from onDismiss, onSelect and sheet.
            val closeModifier = ComposedModifiers.composedWith(
                SizeModifiers.width(ClickAreaElement(), Dimens.closeButtonWidth),
                CloseButtonModifier(onDismiss, onSelect, sheet)
            )
            val boxPolicy = BoxLayouts.measurePolicy(Alignments.boxContent, false)
            val boxHash = CompositeKeys.currentHash(composer)
            val boxLocals = impl.currentLocalMap()
            val boxMaterialized = ComposedModifiers.materialize(composer, closeModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, boxLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != boxHash) {
                CompositeHashSetter.update(boxHash, composer, boxHash, setHash)
            }
            NodeUpdater.set(composer, boxMaterialized, setModifier)
            // The cross icon has an empty content description and the tint from iconTint, which
            // must hold a TintFilter.
            val painter = Painters.fromResource(R.drawable.ic_sid_cross_without_curve, composer, 0)
            val tint = iconTint.value as TintFilter
            val iconModifier = SizeModifiers.size(empty, Dimens.closeIconSize)
            val iconAlignment = Alignments.iconAlignment
            Images.image(painter, "", BoxScopeHolder.instance.align(iconModifier, iconAlignment), null, null, 0.0f, tint, composer, 56, 56)
            // The first endGroup closes the close-button box and the second the header row, so the
            // list row below becomes the column's second child.
            impl.endGroup(true)
            impl.endGroup(true)

            // Scrollable list of the sheet's list items
            val items = sheet.items?.filterIsInstance<ListItem>() ?: emptyList()
            // Weight 1 in the column gives the list the height left over by header and footer; its
            // scroll state is remembered across passes.
            val listModifier = ScrollModifiers.scroll(
                SizeModifiers.padding(SizeModifiers.fillMaxWidth.then(WeightElement(1.0f, true)), 0.0f, Dimens.verticalSpacing),
                ScrollModifiers.rememberScroll(composer),
                false
            )
            val listPolicy = RowLayouts.measurePolicy(start, rowAlignment, composer, 0)
            val listHash = CompositeKeys.currentHash(composer)
            val listLocals = impl.currentLocalMap()
            val listMaterialized = ComposedModifiers.materialize(composer, listModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(composer, listPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, listLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != listHash) {
                CompositeHashSetter.update(listHash, composer, listHash, setHash)
            }
            NodeUpdater.set(composer, listMaterialized, setModifier)
            impl.startReplaceGroup(231442559)
            for (item in items) {
                // Each conditional spacer sits in its own replace group, so it can appear or
                // vanish between passes without shifting the slots of the calls after it.
                impl.startReplaceGroup(-481228102)
                // Example for items A, B, C: edge spacer, A, itemSpacing, B, itemSpacing, C, edge
                // spacer; a single item gets only the two edge spacers. The checks use equality,
                // so an entry equal to the first or last one also gets that edge spacer.
                if (items.firstOrNull() == item) {
                    ComposableCalls.spacer(composer, SizeModifiers.width(empty, Dimens.edgeSpacing))
                }
                impl.endGroup(false)
                // The handler is rebuilt when onClear, onSelect or sheet changes; otherwise the
                // instance remembered in this item's slot is reused. Every item gets a handler
                // built from the same three inputs.
                val handlerInputsChanged = impl.changed(onClear) or impl.changed(onSelect) or impl.changed(sheet)
                var clickHandler = impl.rememberedValue()
                if (handlerInputsChanged || clickHandler === RememberCache.EMPTY) {
                    clickHandler = ItemClickHandler(onClear, onSelect, sheet)
                    impl.updateRememberedValue(clickHandler)
                }
                // ItemRow receives the item and its handler; what a click does is decided inside
                // ItemClickHandler.
                ItemRow.render(item, clickHandler as Function2<*, *, *>, composer, 0)
                impl.startReplaceGroup(-481227609)
                if (items.lastOrNull() != item) {
                    ComposableCalls.spacer(composer, SizeModifiers.size(empty, Dimens.itemSpacing))
                }
                impl.endGroup(false)
                if (items.lastOrNull() == item) {
                    ComposableCalls.spacer(composer, SizeModifiers.width(empty, Dimens.edgeSpacing))
                }
            }
            // Closes the loop's replace group, then the list row node.
            impl.endGroup(false)
            impl.endGroup(true)
            // footer.value must hold a String; the caption uses footerColor.
            SheetTexts.caption(
                footer.value as String,
                SizeModifiers.paddingWithDefaults(empty, Dimens.edgeSpacing, 0.0f, Dimens.endSpacing, 0.0f, 10),
                null,
                footerColor,
                false,
                null,
                composer,
                48,
                52
            )
            // Closes the outer column opened at the top of the body.
            impl.endGroup(true)
        }
        return Unit
    }
}
