/*
 * Draws three status composables directly against a composer API: a card built from a model, and
 * two row layouts that show a header, a label and a status text. Each function first builds a
 * dirty bitmask: three bits per parameter, taken from the caller's changed flags or from a
 * composer comparison. If every parameter reads as unchanged and the composer allows it, the body
 * is skipped. Otherwise the function resolves any defaults, reads remembered values in a fixed
 * order and emits nested layout nodes. It then registers a restart block carrying the same
 * arguments.
 */
package org.koin.generated.DefaultKy

import java.util.Locale
import unnamed.Alignments
import unnamed.AppPalette
import unnamed.Arrangements
import unnamed.ColorSource
import unnamed.ColumnPolicies
import unnamed.ComposableLambdas
import unnamed.ComposerApi
import unnamed.ComposerDefaults
import unnamed.ComposerEngine
import unnamed.CompositeKeys
import unnamed.SizeModifiers
import unnamed.FixedColorSource
import androidx.compose.foundation.layout.IntrinsicSize
import unnamed.ModifierSupport
import unnamed.MutableValue
import unnamed.NodeSetters
import unnamed.NodeUpdater
import unnamed.RowPolicies
import unnamed.RowScopeImpl
import unnamed.ComposableCalls
import unnamed.TextAlignValue
import androidx.compose.ui.Modifier
import unnamed.WeightElement

/**
 * Parameters sit in three-bit slots of changed and dirty starting at bit 1, in this order: model,
 * content, modifier, primaryColor, transactionsDirection, transactionSum, statusColor, border,
 * onClick. defaults holds one bit per parameter in the same order, so bit 3 (value 8) means
 * primaryColor was omitted and is taken from CardColorDefaults.
 */
fun drawCard(
    model: PaymentStatusModel,
    content: Function2<*, *, *>?,
    modifier: Modifier?,
    primaryColor: Long,
    transactionsDirection: Long,
    transactionSum: Long,
    statusColor: Long,
    border: Long,
    onClick: Function0<*>,
    composer: ComposerApi,
    changed: Int,
    defaults: Int,
) {
    // The color parameters are copied into vars because omitted ones are replaced in the defaults
    // block, and the resolved values are what the content lambda and the restart block receive.
    var primaryColor = primaryColor
    var transactionsDirection = transactionsDirection
    var transactionSum = transactionSum
    var statusColor = statusColor
    var border = border
    val nk = composer as ComposerEngine
    // The integer is a fixed group key. Both the skip path and the draw path reach endRestartGroup
    // at the end, so this group is always closed.
    nk.startRestartGroup(-1948252563)
    var dirty: Int
    // An omitted model gets slot value 6, which passes the skip test without any comparison. A
    // slot the caller already filled is kept; otherwise changedObject picks 4 (changed) or 2
    // (unchanged).
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (nk.changedObject(model)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        // content and onClick are checked with changedInstance, while the data parameters use
        // changedObject or changedLong.
        dirty = dirty or (if (nk.changedInstance(content)) 32 else 16)
    }
    // modifierDefault is read again after the skip test to swap in the empty Modifier.
    // cardModifier is assigned in every branch, so the restart block always has a value.
    val modifierDefault = defaults and 4
    var cardModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
        cardModifier = modifier
    } else if ((changed and 0x380) == 0) {
        cardModifier = modifier
        dirty = dirty or (if (nk.changedObject(modifier)) 256 else 128)
    } else {
        cardModifier = modifier
    }
    if ((changed and 0x1c00) == 0) {
        // For an omitted color, changedLong is never called and the slot gets 1024, the unchanged
        // marker. The defaults block below clears that slot again.
        val flag = if ((defaults and 8) == 0 && nk.changedLong(primaryColor)) 2048 else 1024
        dirty = dirty or flag
    }
    if ((0xe000 and changed) == 0) {
        val flag = if ((defaults and 0x10) == 0 && nk.changedLong(transactionsDirection)) 16384 else 8192
        dirty = dirty or flag
    }
    if ((0x70000 and changed) == 0) {
        val flag = if ((defaults and 0x20) == 0 && nk.changedLong(transactionSum)) 131072 else 65536
        dirty = dirty or flag
    }
    if ((0x380000 and changed) == 0) {
        val flag = if ((defaults and 0x40) == 0 && nk.changedLong(statusColor)) 1048576 else 524288
        dirty = dirty or flag
    }
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if ((defaults and 0x80) == 0 && nk.changedLong(border)) 8388608 else 4194304)
    }
    if ((defaults and 0x100) != 0) {
        dirty = dirty or 0x6000000
    } else if ((0xe000000 and changed) == 0) {
        dirty = dirty or (if (nk.changedInstance(onClick)) 67108864 else 33554432)
    }
    // The mask keeps bit 0 plus the low and high bit of each of the nine slots, and 38347922 is
    // the marker 2 in every slot. Example: all nine unchanged gives
    // 2|16|128|1024|8192|65536|524288|4194304|33554432 = 38347922, so the body may be skipped. A
    // changed model puts 4 in its slot, bit 1 is clear and the card is drawn.
    if ((0xb6db6db and dirty) == 38347922 && nk.canSkip()) {
        nk.skipToGroupEnd()
    } else {
        // Default resolution runs in its own group, opened here and closed at endDefaults, before
        // any model field is read.
        nk.startDefaults()
        val emptyModifier = Modifier
        // When bit 0 of changed is set and defaults are not invalid, the defaults group is skipped
        // and the colors keep the values passed in. Their dirty slots are still cleared, as in the
        // other branch.
        if ((changed and 1) != 0 && !nk.defaultsInvalid()) {
            nk.skipToGroupEnd()
            if ((defaults and 8) != 0) {
                // Clearing a defaulted slot to 0 stops dirty from reporting that value as
                // unchanged through the 1024 written during the slot checks.
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
            dirty = if ((defaults and 0x80) != 0) dirty and 0x1c00000.inv() else dirty
        } else {
            // An omitted modifier becomes the empty Modifier. Each omitted color is read from
            // AppPalette.current through CardColorDefaults and its slot is cleared.
            if (modifierDefault != 0) {
                cardModifier = emptyModifier
            }
            if ((defaults and 8) != 0) {
                primaryColor = CardColorDefaults.primaryColor(AppPalette.current, nk)
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaults and 0x10) != 0) {
                transactionsDirection = CardColorDefaults.directionColor(AppPalette.current, nk)
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                transactionSum = CardColorDefaults.sumColor(AppPalette.current, nk)
                dirty = dirty and 0x70000.inv()
            }
            if ((defaults and 0x40) != 0) {
                statusColor = CardColorDefaults.statusColor(AppPalette.current, nk)
                dirty = dirty and 0x380000.inv()
            }
            if ((defaults and 0x80) != 0) {
                border = CardColorDefaults.borderColor(AppPalette.current, nk)
                dirty = dirty and 0x1c00000.inv()
            }
        }
        nk.endDefaults()
        val title = model.title
        val subtitle = model.subtitle
        val hint = model.hint
        // caption is used only when hint is null; an empty hint string is still shown.
        val shownHint = if (hint == null) model.caption else hint
        val action = model.action
        // A null enabled value counts as disabled.
        val enabled = model.enabled == true
        // changedObject runs on every pass so the composer's slot sequence stays the same. The
        // remembered color source is rebuilt when model.highlighted changes or when the slot still
        // holds the empty marker on first composition.
        val highlightChanged = nk.changedObject(model.highlighted)
        var colorSource = nk.rememberedValue()
        val empty = ComposerDefaults.empty
        if (highlightChanged || colorSource === empty) {
            // A highlighted model gets a FixedColorSource of the resolved statusColor; otherwise
            // the source is null. The key is model.highlighted alone, so a new statusColor with
            // the same highlighted value keeps the earlier source.
            colorSource = if (model.highlighted == true) {
                FixedColorSource(statusColor, 5)
            } else {
                null
            }
            nk.updateRememberedValue(colorSource)
        }
        val highlightColor = colorSource as ColorSource?
        var expandedState = nk.rememberedValue()
        // The expanded flag is created once as false and kept across passes. The remembered slots
        // are read in a fixed order (color source, expanded state, callback), and that order must
        // be the same on every pass.
        if (expandedState === empty) {
            expandedState = androidx.compose.runtime.mutableStateOf(false)
            nk.updateRememberedValue(expandedState)
        }
        val expanded = expandedState as MutableValue
        val expandedChanged = nk.changedObject(expanded)
        var expandCallback = nk.rememberedValue()
        // The callback is rebuilt only when the expanded state object differs. That object is
        // created once, so the same StateUpdater is normally passed down each time.
        if (expandedChanged || expandCallback === empty) {
            expandCallback = StateUpdater(expanded)
            nk.updateRememberedValue(expandCallback)
        }
        val onExpandChange = expandCallback as Function1<*, *>
        val elevation = Dimens.cardElevation
        // The surface's modifier starts from the empty Modifier with CardModifierElement attached;
        // the caller's cardModifier goes into CardContent instead, together with dirty. (dirty shr
        // 18) and 0x70 moves border's slot from bits 22–24 to bits 4–6, the second argument. 0x180
        // and 0x6000000 give elevation and the lambda slot value 3, the value an omitted argument
        // gets above. 248 sets bits 3–7, which are the 0f and four null arguments under the
        // defaults layout used here.
        SurfaceCard.render(
            ModifierSupport.attach(emptyModifier, CardModifierElement(content, model, action, expanded)),
            border,
            elevation,
            0.0f,
            null,
            null,
            null,
            null,
            ComposableLambdas.remember(
                nk,
                -946511845,
                CardContent(
                    onClick,
                    cardModifier,
                    subtitle,
                    title,
                    shownHint,
                    action,
                    enabled,
                    primaryColor,
                    transactionsDirection,
                    transactionSum,
                    highlightColor,
                    onExpandChange,
                    dirty,
                    expanded,
                ),
            ),
            nk,
            ((dirty shr 18) and 0x70) or 0x6000180,
            248,
        )
    }
    // The restart block stores the resolved colors and cardModifier, but the original changed and
    // defaults values, so defaults are checked again on the next run.
    val scope = nk.endRestartGroup()
    if (scope == null) {
        return
    }
    // Re-runs this function with the same arguments on recomposition.
    scope.updateBlock = StatusCardRestart(
        model,
        content,
        cardModifier,
        primaryColor,
        transactionsDirection,
        transactionSum,
        statusColor,
        border,
        onClick,
        changed,
        defaults,
    )
}

/**
 * The dirty slots here do not follow parameter order: modifier, title, subtitle, status, action,
 * enabled, textColor, statusColor, pendingColor, highlightColor. textCallback is the only slot in
 * dirty1. Every shift passed to a child below depends on this layout.
 */
fun drawOrderRow(
    changed: Int,
    changed1: Int,
    textColor: Long,
    statusColor: Long,
    pendingColor: Long,
    composer: ComposerApi,
    modifier: Modifier?,
    highlightColor: ColorSource?,
    title: String?,
    subtitle: String?,
    status: String?,
    textCallback: Function1<*, *>?,
    action: StatusAction?,
    enabled: Boolean,
) {
    val nk = composer as ComposerEngine
    nk.startRestartGroup(559813412)
    var dirty: Int
    // Each slot is taken from changed when the caller filled it; otherwise 4 means changed and 2
    // means unchanged, shifted into the slot.
    if ((changed and 0xe) == 0) {
        dirty = (if (nk.changedObject(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (nk.changedObject(title)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (nk.changedObject(subtitle)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (nk.changedObject(status)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (nk.changedObject(action)) 16384 else 8192)
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (nk.changedBoolean(enabled)) 131072 else 65536)
    }
    if ((0x380000 and changed) == 0) {
        dirty = dirty or (if (nk.changedLong(textColor)) 1048576 else 524288)
    }
    if ((0x1c00000 and changed) == 0) {
        dirty = dirty or (if (nk.changedLong(statusColor)) 8388608 else 4194304)
    }
    if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (nk.changedLong(pendingColor)) 67108864 else 33554432)
    }
    if ((0x70000000 and changed) == 0) {
        // highlightColor takes bits 28–30, the tenth slot, which is why this skip mask is wider
        // than drawCard's.
        dirty = dirty or (if (nk.changedObject(highlightColor)) 536870912 else 268435456)
    }
    var dirty1: Int
    if ((changed1 and 0xe) == 0) {
        dirty1 = changed1 or (if (nk.changedInstance(textCallback)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    // Example: all ten slots unchanged gives 2|16|…|268435456 = 306783378, and dirty1 must hold 2
    // in its one slot with bit 0 clear. A changed title writes 32 instead of 16, bit 4 is clear,
    // and the row is drawn.
    if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0xb) == 2 && nk.canSkip()) {
        nk.skipToGroupEnd()
    } else {
        // The outer row is top-aligned and carries the caller's modifier plus outerPadding.
        // Everything below is nested inside it.
        val paddedModifier = SizeModifiers.paddingAll(modifier, Dimens.outerPadding)
        val top = Alignments.top
        val rowStart = Arrangements.rowStart
        val outerPolicy = RowPolicies.measurePolicy(rowStart, top, nk, 0)
        val outerHash = CompositeKeys.currentHash(nk)
        val outerLocals = nk.currentLocalMap()
        val outerMaterialized = ModifierSupport.materialize(nk, paddedModifier)
        val nodeFactory = NodeSetters.nodeFactory
        // Each layout node follows the same steps: hash, locals and materialized modifier are read
        // first, then startReusableNode creates the node when inserting or reuses it. Next it sets
        // the measure policy, the local map, the composite hash (only when inserting or when the
        // remembered hash differs) and the modifier. Each node must be closed by a matching
        // end(true).
        nk.startReusableNode()
        if (nk.inserting) {
            nk.createNode(nodeFactory)
        } else {
            nk.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        NodeUpdater.set(nk, outerPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        NodeUpdater.set(nk, outerLocals, setLocalMap)
        val setCompositeHash = NodeSetters.setCompositeHash
        if (nk.inserting || nk.rememberedValue() != outerHash) {
            NodeKeyUpdater.applyHash(outerHash, nk, outerHash, setCompositeHash)
        }
        val setModifier = NodeSetters.setModifier
        NodeUpdater.set(nk, outerMaterialized, setModifier)
        // The column fills the width, takes its minimum intrinsic height, and is padded by
        // innerPaddingHorizontal and innerPaddingVertical.
        val columnModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(Modifier, 1.0f), IntrinsicSize.Min)
        val verticalPadding = Dimens.innerPaddingVertical
        val paddedColumn = SizeModifiers.padding(
            columnModifier,
            Dimens.innerPaddingHorizontal,
            verticalPadding)
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.columnTop, Alignments.start, nk, 6)
        val columnHash = CompositeKeys.currentHash(nk)
        val columnLocals = nk.currentLocalMap()
        val columnMaterialized = ModifierSupport.materialize(nk, paddedColumn)
        nk.startReusableNode()
        if (nk.inserting) {
            nk.createNode(nodeFactory)
        } else {
            nk.useNode()
        }
        NodeUpdater.set(nk, columnPolicy, setMeasurePolicy)
        NodeUpdater.set(nk, columnLocals, setLocalMap)
        if (nk.inserting || nk.rememberedValue() != columnHash) {
            NodeKeyUpdater.applyHash(columnHash, nk, columnHash, setCompositeHash)
        }
        NodeUpdater.set(nk, columnMaterialized, setModifier)
        val centerVertically = Alignments.centerVertically
        // The header row centers its children vertically: the header with its icon, a gap, then
        // the label.
        val headerPolicy = RowPolicies.measurePolicy(rowStart, centerVertically, nk, 54)
        val headerHash = CompositeKeys.currentHash(nk)
        val headerLocals = nk.currentLocalMap()
        val emptyModifier = Modifier
        val headerMaterialized = ModifierSupport.materialize(nk, emptyModifier)
        nk.startReusableNode()
        if (nk.inserting) {
            nk.createNode(nodeFactory)
        } else {
            nk.useNode()
        }
        NodeUpdater.set(nk, headerPolicy, setMeasurePolicy)
        NodeUpdater.set(nk, headerLocals, setLocalMap)
        if (nk.inserting || nk.rememberedValue() != headerHash) {
            NodeKeyUpdater.applyHash(headerHash, nk, headerHash, setCompositeHash)
        }
        NodeUpdater.set(nk, headerMaterialized, setModifier)
        val iconSize = Dimens.iconSize
        val iconModifier = SizeModifiers.size(emptyModifier, iconSize)
        val rowScope = RowScopeImpl.instance
        // (dirty shr 3) and 0x7e moves title (bits 4–6) and subtitle (7–9) to bits 1–6. (dirty shr
        // 21) and 0x380 moves highlightColor (28–30) to bits 7–9. 12280 sets bits 3–11 and 13,
        // which covers every argument except title, subtitle, the modifier and highlightColor
        // under the defaults layout used in drawCard.
        HeaderContent.show(
            title,
            subtitle,
            rowScope.aligned(iconModifier),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            0.0f,
            highlightColor,
            0,
            nk,
            (dirty shr 3) and 0x7e,
            (dirty shr 21) and 0x380,
            12280,
        )
        ComposableCalls.spacer(nk, SizeModifiers.width(emptyModifier, Dimens.iconTextGap))
        // A null subtitle shows as empty text. The label is weighted 1 with fill true. textColor's
        // slot moves from bits 19–21 to 10–12, and textCallback's moves from dirty1 bits 1–3 to
        // 16–18.
        val subtitleText = subtitle ?: ""
        StatusTexts.labelText(
            subtitleText,
            rowScope.aligned(rowScope.weight(emptyModifier, 1.0f, true)),
            TextAlignValue(5),
            textColor,
            false,
            textCallback,
            nk,
            ((dirty shr 9) and 0x1c00) or ((dirty1 shl 15) and 0x70000),
            16,
        )
        // This closes the header row; the spacer and status row that follow are children of the
        // column.
        nk.end(true)
        val itemSpacing = Dimens.itemSpacing
        ComposableCalls.spacer(nk, SizeModifiers.width(emptyModifier, itemSpacing))
        // The status row is weighted 1 with fill inside the column and spreads its children. Its
        // leading spacer shifts the status by iconSize plus itemSpacing.
        val statusRowModifier = WeightElement(1.0f, true)
        val statusPolicy = RowPolicies.measurePolicy(Arrangements.rowSpread, centerVertically, nk, 54)
        val statusHash = CompositeKeys.currentHash(nk)
        val statusLocals = nk.currentLocalMap()
        val statusMaterialized = ModifierSupport.materialize(nk, statusRowModifier)
        nk.startReusableNode()
        if (nk.inserting) {
            nk.createNode(nodeFactory)
        } else {
            nk.useNode()
        }
        NodeUpdater.set(nk, statusPolicy, setMeasurePolicy)
        NodeUpdater.set(nk, statusLocals, setLocalMap)
        if (nk.inserting || nk.rememberedValue() != statusHash) {
            NodeKeyUpdater.applyHash(statusHash, nk, statusHash, setCompositeHash)
        }
        NodeUpdater.set(nk, statusMaterialized, setModifier)
        ComposableCalls.spacer(nk, SizeModifiers.width(emptyModifier, iconSize + itemSpacing))
        // Lowercasing with Locale.ROOT makes the match ignore case the same way on every device
        // locale. A null status stays null, misses the match, gets statusColor, and is shown as
        // empty text.
        val normalizedStatus = status?.lowercase(Locale.ROOT)
        // The status "ожидает оплаты" (awaiting payment) is drawn in the pending color.
        val shownStatusColor = if (normalizedStatus ==
            "\u043e\u0436\u0438\u0434\u0430\u0435\u0442 \u043e\u043f\u043b\u0430\u0442\u044b"
        ) pendingColor else statusColor
        val statusText = status ?: ""
        // 0x30 gives the empty modifier argument slot value 3. textCallback's slot moves from
        // dirty1 bits 1–3 to bits 13–15.
        StatusTexts.statusText(
            statusText,
            emptyModifier,
            TextAlignValue(5),
            shownStatusColor,
            textCallback,
            nk,
            ((dirty1 shl 12) and 0xe000) or 0x30,
            0,
        )
        // These two ends close the status row and then the column, so the indicator below is a
        // child of the outer row.
        nk.end(true)
        nk.end(true)
        // The indicator is shown only when an action exists and enabled is true. statusColor's
        // slot moves from bits 22–24 to 10–12, and 0x186 gives the row scope and modifier slots
        // value 3.
        val showIndicator = action != null && enabled
        StatusIndicator.show(
            rowScope,
            showIndicator,
            SizeModifiers.paddingWithDefaults(emptyModifier, itemSpacing, 0.0f, 0.0f, 0.0f, 14),
            statusColor,
            0.0f,
            nk,
            ((dirty shr 12) and 0x1c00) or 0x186,
            8,
        )
        // This closes the outer row opened at the top of the draw path.
        nk.end(true)
    }
    // Both paths reach this point. The restart block receives the original changed and changed1
    // values.
    val scope = nk.endRestartGroup()
    if (scope == null) {
        return
    }
    // Re-runs this function with the same arguments on recomposition.
    scope.updateBlock = OrderRowRestart(
        changed,
        changed1,
        textColor,
        statusColor,
        pendingColor,
        modifier,
        highlightColor,
        title,
        subtitle,
        status,
        textCallback,
        action,
        enabled,
    )
}

/**
 * This takes the same parameters as drawOrderRow, but its dirty slots are ordered title, subtitle,
 * status, action, enabled, textColor, statusColor, pendingColor, highlightColor, modifier. Every
 * shift below therefore differs from drawOrderRow's.
 */
fun drawOrderCard(
    changed: Int,
    changed1: Int,
    textColor: Long,
    statusColor: Long,
    pendingColor: Long,
    composer: ComposerApi,
    modifier: Modifier?,
    highlightColor: ColorSource?,
    title: String?,
    subtitle: String?,
    status: String?,
    textCallback: Function1<*, *>?,
    action: StatusAction?,
    enabled: Boolean,
) {
    val nk = composer as ComposerEngine
    nk.startRestartGroup(-1955500022)
    var dirty: Int
    if ((changed and 0xe) == 0) {
        dirty = (if (nk.changedObject(title)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (nk.changedObject(subtitle)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (nk.changedObject(status)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (nk.changedObject(action)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (nk.changedBoolean(enabled)) 16384 else 8192)
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (nk.changedLong(textColor)) 131072 else 65536)
    }
    if ((0x380000 and changed) == 0) {
        dirty = dirty or (if (nk.changedLong(statusColor)) 1048576 else 524288)
    }
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (nk.changedLong(pendingColor)) 8388608 else 4194304)
    }
    if ((0xe000000 and changed) == 0) {
        dirty = dirty or (if (nk.changedObject(highlightColor)) 67108864 else 33554432)
    }
    if ((0x70000000 and changed) == 0) {
        dirty = dirty or (if (nk.changedObject(modifier)) 536870912 else 268435456)
    }
    var dirty1: Int
    if ((changed1 and 0xe) == 0) {
        dirty1 = changed1 or (if (nk.changedInstance(textCallback)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    // The skip test matches drawOrderRow's. Example: a changed subtitle writes 32 instead of 16,
    // bit 4 is clear, and the card is drawn.
    if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0xb) == 2 && nk.canSkip()) {
        nk.skipToGroupEnd()
    } else {
        // A single outer row is padded, fills the width, takes its minimum intrinsic height and
        // centers its children vertically. The header and status rows sit side by side in it, with
        // no column.
        val cardRowModifier = SizeModifiers.height(
            SizeModifiers.paddingAll(modifier, Dimens.outerPadding).then(SizeModifiers.fillMaxWidth),
            IntrinsicSize.Min,
        )
        val centerVertically = Alignments.centerVertically
        val rowStart = Arrangements.rowStart
        val outerPolicy = RowPolicies.measurePolicy(rowStart, centerVertically, nk, 48)
        val outerHash = CompositeKeys.currentHash(nk)
        val outerLocals = nk.currentLocalMap()
        val outerMaterialized = ModifierSupport.materialize(nk, cardRowModifier)
        val nodeFactory = NodeSetters.nodeFactory
        nk.startReusableNode()
        if (nk.inserting) {
            nk.createNode(nodeFactory)
        } else {
            nk.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        NodeUpdater.set(nk, outerPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        NodeUpdater.set(nk, outerLocals, setLocalMap)
        val setCompositeHash = NodeSetters.setCompositeHash
        if (nk.inserting || nk.rememberedValue() != outerHash) {
            NodeKeyUpdater.applyHash(outerHash, nk, outerHash, setCompositeHash)
        }
        val setModifier = NodeSetters.setModifier
        NodeUpdater.set(nk, outerMaterialized, setModifier)
        val headerPolicy = RowPolicies.measurePolicy(rowStart, centerVertically, nk, 54)
        val headerHash = CompositeKeys.currentHash(nk)
        val headerLocals = nk.currentLocalMap()
        val emptyModifier = Modifier
        val headerMaterialized = ModifierSupport.materialize(nk, emptyModifier)
        nk.startReusableNode()
        if (nk.inserting) {
            nk.createNode(nodeFactory)
        } else {
            nk.useNode()
        }
        NodeUpdater.set(nk, headerPolicy, setMeasurePolicy)
        NodeUpdater.set(nk, headerLocals, setLocalMap)
        if (nk.inserting || nk.rememberedValue() != headerHash) {
            NodeKeyUpdater.applyHash(headerHash, nk, headerHash, setCompositeHash)
        }
        NodeUpdater.set(nk, headerMaterialized, setModifier)
        val iconModifier = SizeModifiers.size(emptyModifier, Dimens.iconSize)
        val rowScope = RowScopeImpl.instance
        // title and subtitle already occupy bits 1–6, so dirty and 0x7e passes them without a
        // shift. highlightColor moves from bits 25–27 by shr 18.
        HeaderContent.show(
            title,
            subtitle,
            rowScope.aligned(iconModifier),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            0.0f,
            highlightColor,
            0,
            nk,
            dirty and 0x7e,
            (dirty shr 18) and 0x380,
            12280,
        )
        ComposableCalls.spacer(nk, SizeModifiers.width(emptyModifier, Dimens.iconTextGap))
        val subtitleText = subtitle ?: ""
        // The label is weighted 1 with fill false, where drawOrderRow passes true. textColor's
        // slot moves from bits 16–18 to 10–12 by shr 6.
        StatusTexts.labelText(
            subtitleText,
            rowScope.aligned(rowScope.weight(emptyModifier, 1.0f, false)),
            TextAlignValue(5),
            textColor,
            false,
            textCallback,
            nk,
            ((dirty shr 6) and 0x1c00) or ((dirty1 shl 15) and 0x70000),
            16,
        )
        // This closes the header row; the status row after it is its sibling in the outer row.
        nk.end(true)
        // The status row fills the width and spreads its children. The status text also fills the
        // width, with TextAlignValue(6) where drawOrderRow uses 5.
        val statusRowModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
        val statusPolicy = RowPolicies.measurePolicy(Arrangements.rowSpread, centerVertically, nk, 54)
        val statusHash = CompositeKeys.currentHash(nk)
        val statusLocals = nk.currentLocalMap()
        val statusMaterialized = ModifierSupport.materialize(nk, statusRowModifier)
        nk.startReusableNode()
        if (nk.inserting) {
            nk.createNode(nodeFactory)
        } else {
            nk.useNode()
        }
        NodeUpdater.set(nk, statusPolicy, setMeasurePolicy)
        NodeUpdater.set(nk, statusLocals, setLocalMap)
        if (nk.inserting || nk.rememberedValue() != statusHash) {
            NodeKeyUpdater.applyHash(statusHash, nk, statusHash, setCompositeHash)
        }
        NodeUpdater.set(nk, statusMaterialized, setModifier)
        val normalizedStatus = status?.lowercase(Locale.ROOT)
        // The status "ожидает оплаты" (awaiting payment) is drawn in the pending color.
        val shownStatusColor = if (normalizedStatus ==
            "\u043e\u0436\u0438\u0434\u0430\u0435\u0442 \u043e\u043f\u043b\u0430\u0442\u044b"
        ) pendingColor else statusColor
        val statusText = status ?: ""
        StatusTexts.statusText(
            statusText,
            SizeModifiers.fillMaxWidth(emptyModifier, 1.0f),
            TextAlignValue(6),
            shownStatusColor,
            textCallback,
            nk,
            (dirty1 shl 12) and 0xe000,
            0,
        )
        // The indicator sits inside the status row after the text, padded by
        // indicatorStartPadding. statusColor's slot moves from bits 19–21 to 10–12 by shr 9.
        val showIndicator = action != null && enabled
        StatusIndicator.show(
            rowScope,
            showIndicator,
            SizeModifiers.paddingWithDefaults(emptyModifier, Dimens.indicatorStartPadding, 0.0f, 0.0f, 0.0f, 14),
            statusColor,
            0.0f,
            nk,
            ((dirty shr 9) and 0x1c00) or 0x186,
            8,
        )
        // The first end closes the status row and the second closes the outer row.
        nk.end(true)
        nk.end(true)
    }
    // Both paths reach this point. The restart block receives the original changed and changed1
    // values.
    val scope = nk.endRestartGroup()
    if (scope == null) {
        return
    }
    // Re-runs this function with the same arguments on recomposition.
    scope.updateBlock = OrderCardRestart(
        changed,
        changed1,
        textColor,
        statusColor,
        pendingColor,
        modifier,
        highlightColor,
        title,
        subtitle,
        status,
        textCallback,
        action,
        enabled,
    )
}
