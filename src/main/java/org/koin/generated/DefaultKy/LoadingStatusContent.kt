/*
 * Renders a status card from a SessionOwner with Jetpack Compose: StatusScreen emits a box node,
 * fills it with one of two detail layouts, then draws a divider after the box. StatusScreen
 * resolves any defaulted modifier and colours, reads title, subtitle, status text, click and
 * loading from the model, and remembers a colour filter, a Boolean overflow state and a
 * text-layout callback built from that state. When the state is true it calls StatusDetails, which
 * stacks a header row above a separate status row inside a column; otherwise StatusDetailsAlt puts
 * both rows side by side in one row. Each function records per-parameter change state in 3-bit
 * fields of its dirty integers, skips its body when those fields say nothing changed, and hands
 * its restart scope a block that can run it again with the same arguments.
 */
package org.koin.generated.DefaultKy

import java.util.Locale

import unnamed.Alignments
import unnamed.BoxPolicies
import unnamed.BoxScopeImpl
import unnamed.ColorUtils
import unnamed.ColumnPolicy
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import unnamed.CompositionKeys
import unnamed.CoroutineContext3
import unnamed.EmptyMarker
import unnamed.FillModifier
import unnamed.FlowArrangements
import unnamed.ForwardRef
import unnamed.HeightModifiers
import unnamed.LayoutNodes
import unnamed.LayoutPolicies
import androidx.compose.runtime.MutableState
import unnamed.RangeBound
import unnamed.SharedConstants
import unnamed.ShimmerEffects
import unnamed.SizeModifiers
import unnamed.ComposableCalls
import unnamed.TextStyler
import unnamed.Updater
import unnamed.VorbisUtil

/**
 * Bits of flags mark parameters whose defaults apply: 1 model, 2 content, 4 modifier, 8/16/32/64
 * the four colours, 128 onRetry. changed holds one 3-bit field per parameter in the same order,
 * starting at bit 1. A field left at 0 by the caller is filled in below with 4 (differs from the
 * last composition) or 2 (same).
 */
fun StatusScreen(
    model: SessionOwner,
    content: Function2<Composer, Int, Unit>,
    modifier: Modifier,
    statusColor: Long,
    contentColor: Long,
    pendingColor: Long,
    iconTint: Long,
    onRetry: () -> Unit,
    composer: Composer?,
    changed: Int,
    flags: Int
) {
    var currentModifier = modifier
    var currentStatusColor = statusColor
    var currentContentColor = contentColor
    var currentPendingColor = pendingColor
    var currentIconTint = iconTint
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1080685272)
    var dirty = changed
    // A set flags bit writes 6 into the model field without asking the composer to compare model.
    if (flags and 1 != 0) {
        dirty = dirty or 6
    } else if (changed and 14 == 0) {
        // Example: changed = 0 and a model unequal to the stored one gives dirty bits 1-3 = 4; an
        // equal model gives 2.
        dirty = dirty or (if (composerImpl.changed(model)) 4 else 2)
    }
    if (flags and 2 != 0) {
        dirty = dirty or 48
    } else if (changed and 112 == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 32 else 16)
    }
    val modifierDefaulted = flags and 4
    if (modifierDefaulted != 0) {
        dirty = dirty or 384
    } else if (changed and 896 == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    }
    if (changed and 7168 == 0) {
        // The status colour field is bits 10-12, so 2048 is 4 shl 9 and 1024 is 2 shl 9. When
        // flags bit 8 is set the field gets 1024 without a comparison, because the real value is
        // only settled in the defaults block.
        val statusBits = if (flags and 8 == 0 && composerImpl.changed(statusColor)) 2048 else 1024
        dirty = dirty or statusBits
    }
    if (changed and 57344 == 0) {
        val contentBits = if (flags and 16 == 0 && composerImpl.changed(contentColor)) 16384 else 8192
        dirty = dirty or contentBits
    }
    if (changed and 458752 == 0) {
        val pendingBits = if (flags and 32 == 0 && composerImpl.changed(pendingColor)) 131072 else 65536
        dirty = dirty or pendingBits
    }
    if (changed and 3670016 == 0) {
        val tintBits = if (flags and 64 == 0 && composerImpl.changed(iconTint)) 1048576 else 524288
        dirty = dirty or tintBits
    }
    // onRetry uses bits 22-24: 12582912 is 6 shl 21, 8388608 is 4 shl 21 and 4194304 is 2 shl 21.
    if (flags and 128 != 0) {
        dirty = dirty or 12582912
    } else if (changed and 29360128 == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onRetry)) 8388608 else 4194304)
    }

    // The mask tests two bits of each of the eight fields plus bit 0, and the constant requires
    // the 2 bit in every field. A model field of 4, for example, fails the test, so the body runs;
    // the body also runs whenever the composer is not skipping.
    if (dirty and 0x16db6db != 4793490 || !composerImpl.skipping) {
        composerImpl.startDefaults()
        val emptyModifier = EmptyMarker
        // When bit 0 of changed is set and the stored defaults are still valid, the defaults group
        // is skipped and earlier default values are reused. Each defaulted colour field is then
        // cleared to 0.
        if (changed and 1 != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            if (flags and 8 != 0) {
                dirty = dirty and 7168.inv()
            }
            if (flags and 16 != 0) {
                dirty = dirty and 57344.inv()
            }
            if (flags and 32 != 0) {
                dirty = dirty and 458752.inv()
            }
            if (flags and 64 != 0) {
                dirty = dirty and 3670016.inv()
            }
        } else {
            // Otherwise every defaulted parameter is recomputed. A colour default is read through
            // the composer, so it has to be computed between startDefaults and endDefaults.
            if (modifierDefaulted != 0) {
                currentModifier = emptyModifier
            }
            if (flags and 8 != 0) {
                currentStatusColor = defaultStatusColor(ColorUtils.defaultPalette, composerImpl)
                dirty = dirty and 7168.inv()
            }
            if (flags and 16 != 0) {
                currentContentColor = defaultContentColor(ColorUtils.defaultPalette, composerImpl)
                dirty = dirty and 57344.inv()
            }
            if (flags and 32 != 0) {
                currentPendingColor = defaultPendingColor(ColorUtils.defaultPalette, composerImpl)
                dirty = dirty and 458752.inv()
            }
            if (flags and 64 != 0) {
                currentIconTint = defaultIconTint(ColorUtils.defaultPalette, composerImpl)
                dirty = dirty and 3670016.inv()
            }
        }
        // endDefaults must pair with the startDefaults above before any other group starts.
        composerImpl.endDefaults()

        val title = model.title
        val subtitle = model.subtitle
        val primaryText = model.primaryText
        // The status shown falls back to fallbackText only when primaryText is null.
        val statusText = primaryText ?: model.fallbackText
        val click = model.click
        // loading is compared with true, so a null loading counts as not busy.
        val isBusy = model.loading == true
        // The colour filter is rebuilt only on the first pass or when retryEnabled differs from
        // the last composition. It is a ForwardRef of the icon tint while retryEnabled is true,
        // and null otherwise.
        val retryChanged = composerImpl.changed(model.retryEnabled)
        var filterValue = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (retryChanged || filterValue === empty) {
            filterValue = if (model.retryEnabled == true) ForwardRef(currentIconTint, 5) else null
            composerImpl.updateRememberedValue(filterValue)
        }
        val colorFilter = filterValue as CoroutineContext3?
        var stateValue = composerImpl.rememberedValue()
        // The overflow flag is created once as false and then read from the slot table on every
        // recomposition.
        if (stateValue === empty) {
            stateValue = androidx.compose.runtime.mutableStateOf(false)
            composerImpl.updateRememberedValue(stateValue)
        }
        val overflowState = stateValue as MutableState<Boolean>
        // The callback is rebuilt only when changed() reports a different overflowState or the
        // slot is still empty. It is passed to both detail layouts as onTextLayout.
        val stateChanged = composerImpl.changed(overflowState)
        var callbackValue = composerImpl.rememberedValue()
        if (stateChanged || callbackValue === empty) {
            callbackValue = OverflowFlagSetter(overflowState)
            composerImpl.updateRememberedValue(callbackValue)
        }
        val onTextLayout = callbackValue as (String) -> Unit
        // The caller's modifier is not part of the box; currentModifier goes to the detail layout
        // instead. The box modifier is built from content, model, click and the overflow state.
        val boxModifier = ShimmerEffects.composed(
            emptyModifier,
            StatusModifierFactory(content, model, click, overflowState)
        )
        // The box stacks its children at the top start.
        val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
        val keyHash = CompositionKeys.currentCompositeKeyHash(composerImpl)
        val localMap = composerImpl.currentCompositionLocalScope()
        val materializedModifier = ShimmerEffects.materialize(composerImpl, boxModifier)
        val nodeFactory = LayoutNodes.constructor
        // The node is created on first insertion and reused after that; the setters that follow
        // apply the measure policy, locals, key hash and modifier to whichever node is current.
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater.set(composerImpl, boxPolicy, LayoutNodes.setMeasurePolicy)
        Updater.set(composerImpl, localMap, LayoutNodes.setCompositionLocalMap)
        val setKeyHash = LayoutNodes.setCompositeKeyHash
        // The composite key hash is written only on insertion or when the stored hash differs, so
        // unchanged nodes are not updated again.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            ContentBinder.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        Updater.set(composerImpl, materializedModifier, LayoutNodes.setModifier)

        // Colours go to the details in the bits they expect; the rest of the dirty flags are recomputed there.
        val detailsChanged = ((dirty shl 6) and 0x1ff0000) or (0x70000000 and (dirty shl 21))
        // The two branches use different group keys, so switching branch discards the other
        // branch's slots, including the onRetry marker below.
        if (overflowState.value) {
            composerImpl.startReplaceableGroup(-133973903)
            // onRetry is invoked once each time this branch is entered, not on a user action.
            var retryValue = composerImpl.rememberedValue()
            // The marker lives inside this replaceable group. While the branch stays active the
            // slot holds true and onRetry is not called again; the call runs during composition
            // itself.
            if (retryValue === empty) {
                onRetry()
                retryValue = true
                composerImpl.updateRememberedValue(retryValue)
            }
            // detailsChanged also carries the modifier: StatusScreen's modifier bits 7-9 shifted
            // left by 21 land in bits 28-30, StatusDetails' modifier field. Colour bits 10-18
            // shifted by 6 land in bits 16-24. A colour field that was cleared arrives as 0, so
            // StatusDetails compares that colour itself.
            StatusDetails(
                detailsChanged,
                0,
                currentStatusColor, currentContentColor, currentPendingColor,
                composerImpl,
                currentModifier,
                colorFilter,
                subtitle,
                title,
                statusText,
                onTextLayout,
                click,
                isBusy
            )
            composerImpl.endGroup(false)
        } else {
            composerImpl.startReplaceableGroup(-133973504)
            // It receives exactly the same arguments and bit layout as StatusDetails; only the
            // arrangement differs.
            StatusDetailsAlt(
                detailsChanged,
                0,
                currentStatusColor, currentContentColor, currentPendingColor,
                composerImpl,
                currentModifier,
                colorFilter,
                subtitle,
                title,
                statusText,
                onTextLayout,
                click,
                isBusy
            )
            composerImpl.endGroup(false)
        }
        // Closes the box node opened by startNode above.
        composerImpl.endGroup(true)
        // The divider is emitted after the box closes, as its sibling rather than its child.
        DividerComposable.drawDivider(0f, 0, 7, 0L, composerImpl, null)
    } else {
        // When nothing changed, the whole body, including the remembered slots, is left as it was.
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    // A null scope means no restart block is needed.
    if (scope == null) return
    // The block captures the resolved modifier and colours along with the original changed and
    // flags, so a restart repeats this call.
    scope.updateBlock = StatusScreenRetry(
        model, content, currentModifier, currentStatusColor, currentContentColor,
        currentPendingColor, currentIconTint, onRetry, changed, flags
    )
}

/**
 * Field layout of changed: subtitle bits 1-3, title 4-6, status 7-9, click 10-12, loading 13-15,
 * statusColor 16-18, contentColor 19-21, pendingColor 22-24, colorFilter 25-27, modifier 28-30.
 * changed1 bits 1-3 hold onTextLayout. Each field the caller left at 0 is filled in with 4 for
 * changed or 2 for same.
 */
fun StatusDetails(
    changed: Int,
    changed1: Int,
    statusColor: Long,
    contentColor: Long,
    pendingColor: Long,
    composer: Composer?,
    modifier: Modifier,
    colorFilter: CoroutineContext3?,
    subtitle: String?,
    title: String?,
    status: String?,
    onTextLayout: (String) -> Unit,
    click: Click?,
    loading: Boolean
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(816649657)
    var dirty = changed
    if (changed and 14 == 0) {
        dirty = dirty or (if (composerImpl.changed(subtitle)) 4 else 2)
    }
    if (changed and 112 == 0) {
        dirty = dirty or (if (composerImpl.changed(title)) 32 else 16)
    }
    if (changed and 896 == 0) {
        dirty = dirty or (if (composerImpl.changed(status)) 256 else 128)
    }
    if (changed and 7168 == 0) {
        dirty = dirty or (if (composerImpl.changed(click)) 2048 else 1024)
    }
    if (changed and 57344 == 0) {
        dirty = dirty or (if (composerImpl.changed(loading)) 16384 else 8192)
    }
    if (changed and 458752 == 0) {
        dirty = dirty or (if (composerImpl.changed(statusColor)) 131072 else 65536)
    }
    if (changed and 3670016 == 0) {
        dirty = dirty or (if (composerImpl.changed(contentColor)) 1048576 else 524288)
    }
    if (changed and 29360128 == 0) {
        dirty = dirty or (if (composerImpl.changed(pendingColor)) 8388608 else 4194304)
    }
    if (changed and 234881024 == 0) {
        dirty = dirty or (if (composerImpl.changed(colorFilter)) 67108864 else 33554432)
    }
    if (changed and 1879048192 == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 536870912 else 268435456)
    }
    var dirty1 = changed1
    if (changed1 and 14 == 0) {
        // The test is written negated, but the values match the rest: 2 when the instance is the
        // same, 4 when it differs.
        dirty1 = dirty1 or (if (!composerImpl.changedInstance(onTextLayout)) 2 else 4)
    }

    // The constant puts 2 in each of the ten fields, and the mask checks those fields plus bit 0.
    // dirty1 must also read 2 for onTextLayout. Any changed argument, or a composer that is not
    // skipping, runs the body.
    if (dirty and 1533916891 == 306783378 && dirty1 and 11 == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // The caller's modifier plus contentPadding goes on the outermost row, which aligns its
        // children to the top.
        val outerModifier = SizeModifiers.paddingAll(modifier, DimenTokens.contentPadding)
        val topAlignment = Alignments.top
        val startArrangement = FlowArrangements.ARRANGER_START
        val outerPolicy = LayoutPolicies.rowMeasurePolicy(startArrangement, topAlignment, composerImpl, 0)
        val outerKeyHash = CompositionKeys.currentCompositeKeyHash(composerImpl)
        val outerLocals = composerImpl.currentCompositionLocalScope()
        val outerMaterialized = ShimmerEffects.materialize(composerImpl, outerModifier)
        val nodeFactory = LayoutNodes.constructor
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = LayoutNodes.setMeasurePolicy
        Updater.set(composerImpl, outerPolicy, setMeasurePolicy)
        val setLocals = LayoutNodes.setCompositionLocalMap
        Updater.set(composerImpl, outerLocals, setLocals)
        val setKeyHash = LayoutNodes.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != outerKeyHash) {
            ContentBinder.updateCompositeKeyHash(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
        }
        val setModifier = LayoutNodes.setModifier
        Updater.set(composerImpl, outerMaterialized, setModifier)

        // The column starts from EmptyMarker and takes full height with its own padding. The
        // caller's modifier is already used by the outer row.
        val columnBase = VorbisUtil.sortedBy(HeightModifiers.fillHeight(EmptyMarker, 1.0f), RangeBound.Min)
        val columnModifier = SizeModifiers.padding(
            columnBase,
            DimenTokens.horizontalPadding,
            DimenTokens.verticalPadding
        )
        // The column centres its children both vertically and horizontally.
        val columnPolicy = ColumnPolicy.columnMeasurePolicy(
            FlowArrangements.ARRANGER_CENTER,
            Alignments.centerHorizontally,
            composerImpl,
            6
        )
        val columnKeyHash = CompositionKeys.currentCompositeKeyHash(composerImpl)
        val columnLocals = composerImpl.currentCompositionLocalScope()
        val columnMaterialized = ShimmerEffects.materialize(composerImpl, columnModifier)
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater.set(composerImpl, columnPolicy, setMeasurePolicy)
        Updater.set(composerImpl, columnLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            ContentBinder.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        Updater.set(composerImpl, columnMaterialized, setModifier)

        val centerAlignment = Alignments.centerVertically
        // The header row centres the icon, title and arrow vertically.
        val headerPolicy = LayoutPolicies.rowMeasurePolicy(startArrangement, centerAlignment, composerImpl, 54)
        val headerKeyHash = CompositionKeys.currentCompositeKeyHash(composerImpl)
        val headerLocals = composerImpl.currentCompositionLocalScope()
        val emptyModifier = EmptyMarker
        val headerMaterialized = ShimmerEffects.materialize(composerImpl, emptyModifier)
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater.set(composerImpl, headerPolicy, setMeasurePolicy)
        Updater.set(composerImpl, headerLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != headerKeyHash) {
            ContentBinder.updateCompositeKeyHash(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
        }
        Updater.set(composerImpl, headerMaterialized, setModifier)

        val iconSize = DimenTokens.iconSize
        val imageModifier = SizeModifiers.size(emptyModifier, iconSize)
        val rowScope = BoxScopeImpl
        // subtitle and title fields pass through in place (dirty and 0x7e keeps bits 1-6).
        // colorFilter's bits 25-27 are shifted right by 18 into bits 7-9 (0x380).
        ImageLoading.showAsyncImage(
            subtitle, title, rowScope.aligned(imageModifier), null, null, null, null, null, null, null, null, 0f,
            colorFilter, 0, composerImpl,
            dirty and 0x7e,
            (dirty shr 18) and 0x380,
            12280
        )
        ComposableCalls.spacer(composerImpl, SizeModifiers.width(emptyModifier, DimenTokens.iconSpacing))
        val emptyText = ""
        // A null title is shown as an empty string.
        val titleText = title ?: emptyText
        // Weight 1 gives the title the width left over, which keeps the arrow at the row's end.
        val titleModifier = rowScope.aligned(rowScope.weight(emptyModifier, 1.0f, false))
        val titleAlign = TextStyler(5)
        // Moves the contentColor field from bits 19-21 to bits 10-12 (0x1c00), the position the
        // text and arrow calls use for their colour argument.
        val contentColorBits = (dirty shr 9) and 0x1c00
        // onTextLayout's field is shifted left by 15, from bits 1-3 into bits 16-18 (0x70000), to
        // match this call's callback argument.
        TextComponents2.LayoutAwareText(
            titleText,
            titleModifier,
            titleAlign,
            contentColor,
            false,
            onTextLayout,
            composerImpl,
            contentColorBits or ((dirty1 shl 15) and 0x70000),
            16
        )

        // The arrow shows only when click is set and loading is true. With no click, or loading
        // false, the arrow is not shown.
        val showArrow = click != null && loading
        val itemSpacing = DimenTokens.itemSpacing
        val arrowModifier = SizeModifiers.paddingWithDefaults(emptyModifier, itemSpacing, 0f, 0f, 0f, 14)
        IconBarContent.renderArrowIcon(rowScope, showArrow, arrowModifier, contentColor, 0f, composerImpl, contentColorBits or 0x186, 8)
        // Closes the header row; the spacer and status row that follow are direct children of the
        // column.
        composerImpl.endGroup(true)

        ComposableCalls.spacer(composerImpl, SizeModifiers.size(emptyModifier, itemSpacing))
        // The status row arranges its children toward the end and centres them vertically.
        val statusRowModifier = FillModifier(1.0f, true)
        val statusPolicy = LayoutPolicies.rowMeasurePolicy(FlowArrangements.ARRANGER_END, centerAlignment, composerImpl, 54)
        val statusKeyHash = CompositionKeys.currentCompositeKeyHash(composerImpl)
        val statusLocals = composerImpl.currentCompositionLocalScope()
        val statusMaterialized = ShimmerEffects.materialize(composerImpl, statusRowModifier)
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater.set(composerImpl, statusPolicy, setMeasurePolicy)
        Updater.set(composerImpl, statusLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != statusKeyHash) {
            ContentBinder.updateCompositeKeyHash(statusKeyHash, composerImpl, statusKeyHash, setKeyHash)
        }
        Updater.set(composerImpl, statusMaterialized, setModifier)
        // Offsets the status text by the icon width plus itemSpacing.
        ComposableCalls.spacer(composerImpl, SizeModifiers.width(emptyModifier, iconSize + itemSpacing))

        // The "awaiting payment" status is drawn in the pending colour.
        val lowerStatus = status?.lowercase(Locale.ROOT)
        // Lowercasing with Locale.ROOT makes the match ignore case without depending on the device
        // locale. A null status gives a null here and takes statusColor.
        val statusTextColor = if (lowerStatus == "ожидает оплаты") pendingColor else statusColor
        // A null status is shown as an empty string.
        val statusLabel = if (status != null) status else emptyText
        // onTextLayout's field moves from bits 1-3 to bits 13-15 (0xE000) for this call.
        TextComponents2.Text(
            statusLabel,
            emptyModifier,
            TextStyler(5),
            statusTextColor,
            onTextLayout,
            composerImpl,
            ((dirty1 shl 12) and 0xE000) or 0x30,
            0
        )
        // These three ends close the status row, the column and the outer row, in that order.
        composerImpl.endGroup(true)
        composerImpl.endGroup(true)
        composerImpl.endGroup(true)
    }
    // As in StatusScreen, the restart block is attached only when a scope is returned, and it
    // reuses the original changed values.
    val scope = composerImpl.endRestartGroup()
    if (scope == null) return
    scope.updateBlock = StatusDetailsRetry(
        changed, changed1, statusColor, contentColor, pendingColor, modifier, colorFilter,
        subtitle, title, status, onTextLayout, click, loading
    )
}

/**
 * Takes the same parameters and the same dirty-bit layout as StatusDetails, and skips under the
 * same condition. It lays everything out in a single row: the header row and the status row sit
 * side by side.
 */
fun StatusDetailsAlt(
    changed: Int,
    changed1: Int,
    statusColor: Long,
    contentColor: Long,
    pendingColor: Long,
    composer: Composer?,
    modifier: Modifier,
    colorFilter: CoroutineContext3?,
    subtitle: String?,
    title: String?,
    status: String?,
    onTextLayout: (String) -> Unit,
    click: Click?,
    loading: Boolean
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1955529813)
    var dirty = changed
    if (changed and 14 == 0) {
        dirty = dirty or (if (composerImpl.changed(subtitle)) 4 else 2)
    }
    if (changed and 112 == 0) {
        dirty = dirty or (if (composerImpl.changed(title)) 32 else 16)
    }
    if (changed and 896 == 0) {
        dirty = dirty or (if (composerImpl.changed(status)) 256 else 128)
    }
    if (changed and 7168 == 0) {
        dirty = dirty or (if (composerImpl.changed(click)) 2048 else 1024)
    }
    if (changed and 57344 == 0) {
        dirty = dirty or (if (composerImpl.changed(loading)) 16384 else 8192)
    }
    if (changed and 458752 == 0) {
        dirty = dirty or (if (composerImpl.changed(statusColor)) 131072 else 65536)
    }
    if (changed and 3670016 == 0) {
        dirty = dirty or (if (composerImpl.changed(contentColor)) 1048576 else 524288)
    }
    if (changed and 29360128 == 0) {
        dirty = dirty or (if (composerImpl.changed(pendingColor)) 8388608 else 4194304)
    }
    if (changed and 234881024 == 0) {
        dirty = dirty or (if (composerImpl.changed(colorFilter)) 67108864 else 33554432)
    }
    if (changed and 1879048192 == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 536870912 else 268435456)
    }
    var dirty1 = changed1
    if (changed1 and 14 == 0) {
        dirty1 = dirty1 or (if (!composerImpl.changedInstance(onTextLayout)) 2 else 4)
    }

    if (dirty and 1533916891 == 306783378 && dirty1 and 11 == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // Unlike StatusDetails, the outer row also fills the available width and centres its
        // children vertically.
        val outerModifier = VorbisUtil.sortedBy(
            SizeModifiers.paddingAll(modifier, DimenTokens.contentPadding).then(SizeModifiers.fillMaxWidth),
            RangeBound.Min
        )
        val centerAlignment = Alignments.centerVertically
        val startArrangement = FlowArrangements.ARRANGER_START
        val outerPolicy = LayoutPolicies.rowMeasurePolicy(startArrangement, centerAlignment, composerImpl, 48)
        val outerKeyHash = CompositionKeys.currentCompositeKeyHash(composerImpl)
        val outerLocals = composerImpl.currentCompositionLocalScope()
        val outerMaterialized = ShimmerEffects.materialize(composerImpl, outerModifier)
        val nodeFactory = LayoutNodes.constructor
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = LayoutNodes.setMeasurePolicy
        Updater.set(composerImpl, outerPolicy, setMeasurePolicy)
        val setLocals = LayoutNodes.setCompositionLocalMap
        Updater.set(composerImpl, outerLocals, setLocals)
        val setKeyHash = LayoutNodes.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != outerKeyHash) {
            ContentBinder.updateCompositeKeyHash(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
        }
        val setModifier = LayoutNodes.setModifier
        Updater.set(composerImpl, outerMaterialized, setModifier)

        // The header row sits inside the outer row; the title's weight takes the width left in the
        // header row.
        val headerPolicy = LayoutPolicies.rowMeasurePolicy(startArrangement, centerAlignment, composerImpl, 54)
        val headerKeyHash = CompositionKeys.currentCompositeKeyHash(composerImpl)
        val headerLocals = composerImpl.currentCompositionLocalScope()
        val emptyModifier = EmptyMarker
        val headerMaterialized = ShimmerEffects.materialize(composerImpl, emptyModifier)
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater.set(composerImpl, headerPolicy, setMeasurePolicy)
        Updater.set(composerImpl, headerLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != headerKeyHash) {
            ContentBinder.updateCompositeKeyHash(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
        }
        Updater.set(composerImpl, headerMaterialized, setModifier)

        val imageModifier = SizeModifiers.size(emptyModifier, DimenTokens.iconSize)
        val rowScope = BoxScopeImpl
        // The argument bits are shifted exactly as in StatusDetails.
        ImageLoading.showAsyncImage(
            subtitle, title, rowScope.aligned(imageModifier), null, null, null, null, null, null, null, null, 0f,
            colorFilter, 0, composerImpl,
            dirty and 0x7e,
            (dirty shr 18) and 0x380,
            12280
        )
        ComposableCalls.spacer(composerImpl, SizeModifiers.width(emptyModifier, DimenTokens.iconSpacing))
        val emptyText = ""
        val titleText = title ?: emptyText
        val titleModifier = rowScope.aligned(rowScope.weight(emptyModifier, 1.0f, false))
        val titleAlign = TextStyler(5)
        val contentColorBits = (dirty shr 9) and 0x1c00
        TextComponents2.LayoutAwareText(
            titleText,
            titleModifier,
            titleAlign,
            contentColor,
            false,
            onTextLayout,
            composerImpl,
            contentColorBits or ((dirty1 shl 15) and 0x70000),
            16
        )

        val showArrow = click != null && loading
        val arrowModifier = SizeModifiers.paddingWithDefaults(emptyModifier, DimenTokens.itemSpacing, 0f, 0f, 0f, 14)
        IconBarContent.renderArrowIcon(rowScope, showArrow, arrowModifier, contentColor, 0f, composerImpl, contentColorBits or 0x186, 8)
        // Closes the header row; the status row follows as its sibling in the same outer row.
        composerImpl.endGroup(true)

        // The status row fills the row's height and arranges its children toward the end. It has
        // no leading spacer, unlike the stacked layout.
        val statusRowModifier = HeightModifiers.fillHeight(emptyModifier, 1.0f)
        val statusPolicy = LayoutPolicies.rowMeasurePolicy(FlowArrangements.ARRANGER_END, centerAlignment, composerImpl, 54)
        val statusKeyHash = CompositionKeys.currentCompositeKeyHash(composerImpl)
        val statusLocals = composerImpl.currentCompositionLocalScope()
        val statusMaterialized = ShimmerEffects.materialize(composerImpl, statusRowModifier)
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater.set(composerImpl, statusPolicy, setMeasurePolicy)
        Updater.set(composerImpl, statusLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != statusKeyHash) {
            ContentBinder.updateCompositeKeyHash(statusKeyHash, composerImpl, statusKeyHash, setKeyHash)
        }
        Updater.set(composerImpl, statusMaterialized, setModifier)

        // The "awaiting payment" status is drawn in the pending colour.
        val lowerStatus = status?.lowercase(Locale.ROOT)
        // Uses the same colour choice as StatusDetails, so the two layouts colour a status the
        // same way.
        val statusTextColor = if (lowerStatus == "ожидает оплаты") pendingColor else statusColor
        val statusLabel = if (status != null) status else emptyText
        // Compared with StatusDetails, this text also fills the height, uses TextStyler(6), and
        // passes only the onTextLayout bits, without the 0x30 bits.
        TextComponents2.Text(
            statusLabel,
            HeightModifiers.fillHeight(emptyModifier, 1.0f),
            TextStyler(6),
            statusTextColor,
            onTextLayout,
            composerImpl,
            (dirty1 shl 12) and 0xE000,
            0
        )
        // These two ends close the status row and then the outer row.
        composerImpl.endGroup(true)
        composerImpl.endGroup(true)
    }
    // The restart block repeats the call with the original arguments and changed values.
    val scope = composerImpl.endRestartGroup()
    if (scope == null) return
    scope.updateBlock = StatusDetailsAltRetry(
        changed, changed1, statusColor, contentColor, pendingColor, modifier, colorFilter,
        subtitle, title, status, onTextLayout, click, loading
    )
}
