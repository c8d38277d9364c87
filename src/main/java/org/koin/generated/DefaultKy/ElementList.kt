/*
 * Two composables that draw ELK element trees. renderElements lays out a full-width, vertically
 * scrolling column with fixed spacing and keeps the list in remembered state. It draws each
 * ElkBlockElement through ElkBlockView and each ELKCustomElement through CustomElementView, and
 * draws nothing for other item types. ElementRender resolves an ElementViewModel keyed on the
 * element's hash, collects its view state and launches load and fill effects. Depending on the
 * loading and fill flags it shows a Separator, hands a filled group's children to renderElements,
 * or emits an empty group. Both functions store a restart lambda so the runtime can recompose them
 * with the same arguments.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData
import unnamed.Alignments
import unnamed.ClassRegistry
import unnamed.ColumnLayout
import unnamed.ComposeContext
import unnamed.ComposeContextImpl
import unnamed.CompositionKeys
import unnamed.Effects
import unnamed.IntrinsicModifiers
import unnamed.IntrinsicSizeMode
import unnamed.ModifierMaterializer
import unnamed.NodeSetters
import unnamed.NodeUpdater
import unnamed.RememberSentinel
import unnamed.ScrollModifiers
import unnamed.SharedLambda
import unnamed.SpacedArrangement
import unnamed.StateValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import unnamed.ViewModelOwners
import unnamed.SizeModifiers

fun renderElements(
    list: List<ELKData>,
    modifier: Modifier,
    select: Function2<Any?, Any?, Any?>?,
    composer: ComposeContext,
    changed: Int,
) {
    val nk = composer as ComposeContextImpl
    nk.startRestartGroup(-824446868)
    // Full width and max intrinsic height are applied to the caller's modifier before the
    // remembered scroll state is attached.
    val scrollModifier = ScrollModifiers.verticalScroll(
        IntrinsicModifiers.intrinsicHeight(modifier.then(SizeModifiers.fillMaxWidth), IntrinsicSizeMode.Max),
        ScrollModifiers.rememberScrollState(nk),
        false,
    )
    val spacing = Dimensions.elementSpacing
    val measurePolicy = ColumnLayout.measurePolicy(
        SpacedArrangement(spacing, true, SharedLambda(10)),
        Alignments.columnAlignment,
        nk,
        54,
    )
    val keyHash = CompositionKeys.currentKeyHash(nk)
    val locals = nk.currentLocals()
    val materialized = ModifierMaterializer.materialize(nk, scrollModifier)
    val factory = NodeSetters.constructor
    // On first composition a new layout node is built from the factory; on recomposition the
    // existing node is reused.
    nk.startNode()
    if (nk.inserting) {
        nk.createNode(factory)
    } else {
        nk.useNode()
    }
    NodeUpdater.set(nk, measurePolicy, NodeSetters.setMeasurePolicy)
    NodeUpdater.set(nk, locals, NodeSetters.setLocals)
    val setKeyHash = NodeSetters.setKeyHash
    // The key hash is written only for a new node or when the stored value differs, so unchanged
    // recompositions skip the update.
    if (nk.inserting || nk.rememberedValue() != keyHash) {
        CompositeKeyApplier.update(keyHash, nk, keyHash, setKeyHash)
    }
    NodeUpdater.set(nk, materialized, NodeSetters.setModifier)
    val listChanged = nk.changed(list)
    var remembered = nk.rememberedValue()
    // The list is wrapped in new state only when the list argument compares as changed or nothing
    // has been stored yet; otherwise the earlier state object is reused.
    if (listChanged || remembered === RememberSentinel.EMPTY) {
        remembered = androidx.compose.runtime.mutableStateOf(list)
        nk.updateRememberedValue(remembered)
    }
    @Suppress("UNCHECKED_CAST")
    val elements = (remembered as StateValue).value as List<ELKData>?
    nk.startReplaceGroup(-1860104817)
    if (elements != null) {
        // Each item type gets its own replace group key, so an item whose type changes replaces
        // its composed content instead of reusing slots built for another type.
        for (item in elements) {
            if (item is ElkBlockElement) {
                nk.startReplaceGroup(-1669335158)
                val fillWidth = SizeModifiers.fillMaxHeight
                val minMode = IntrinsicSizeMode.Min
                val itemModifier = SizeModifiers.size(
                    IntrinsicModifiers.intrinsicWidth(fillWidth),
                    Dimensions.elementWidth,
                    Dimensions.elementHeight)
                // Only the select bits (0x380) are passed on, and the modifier slot gets a fixed
                // value. For example, changed = 0x1A4 gives 0x180 | 0x30 = 0x1B0.
                ElkBlockView.render(item, itemModifier, select, null, nk, (changed and 0x380) or 0x30, 8)
                nk.endGroup(false)
            } else if (item is ELKCustomElement) {
                nk.startReplaceGroup(-1669334759)
                CustomElementView.render(item, Modifier, select, nk, (changed and 0x380) or 0x30, 0)
                nk.endGroup(false)
            } else {
                nk.startReplaceGroup(-1669334653)
                nk.endGroup(false)
            }
        }
    }
    NodeScopeEnd.close(nk)
    // endRestartGroup returns null when nothing in the body can trigger a recomposition, and then
    // no restart lambda is stored.
    val scope = nk.endRestartGroup() ?: return
    scope.block = ElementListRestart(list, modifier, select, changed)
}

fun ElementRender(
    element: ElkGroupElement,
    modifier: Modifier?,
    select: Function2<Any?, Any?, Any?>?,
    composer: ComposeContext,
    changed: Int,
    defaultMask: Int,
) {
    var updatedElement = element
    val nk = composer as ComposeContextImpl
    nk.startRestartGroup(-1366416954)
    // dirty holds a three-bit flag per parameter: element in 0xe, modifier in 0x70 and select in
    // 0x380. A slot the caller already filled in changed is kept. Otherwise it is set here, with
    // 4/32/256 meaning changed and 2/16/128 meaning unchanged.
    var dirty: Int = if ((defaultMask and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (nk.changed(element)) 4 else 2) or changed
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
    var select1 = select
    if ((changed and 0x380) == 0) {
        dirty = dirty or if ((defaultMask and 4) == 0 && nk.changedInstance(select)) 256 else 128
    }
    // 0x2db keeps the force bit and the low two bits of each slot. 146 = 2 + 16 + 128 means all
    // three parameters are unchanged, so the body may be skipped if the composer allows it.
    if ((dirty and 0x2db) == 146 && nk.isSkipping()) {
        nk.skipToGroupEnd()
    } else {
        nk.startDefaults()
        // On a forced restart with valid defaults, the values chosen on the previous pass stand;
        // only a defaulted select has its change bits cleared.
        if ((changed and 1) != 0 && !nk.isDefaultsInvalid()) {
            nk.skipToGroupEnd()
            if ((defaultMask and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
        } else {
            // When modifier or select is defaulted, the empty Modifier and
            // ComposableSingletonsHolder.defaultSelect are used instead, and the defaulted
            // select's change bits are cleared.
            if (modifierDefault != 0) {
                modifier1 = Modifier
            }
            if ((defaultMask and 4) != 0) {
                select1 = ComposableSingletonsHolder.defaultSelect
                dirty = dirty and 0x380.inv()
            }
        }
        nk.endDefaults()
        // The view model key is the element's hashCode as a string, so elements with the same
        // hashCode share one view model in the store owner.
        val itemId = element.hashCode().toString()
        nk.startReplaceGroup(455554759)
        val owner = ViewModelOwners.current(nk)
        if (owner == null) {
            SharedLambda.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            return
        }
        val invalid = nk.changed(itemId) or nk.changed(null)
        val remembered = nk.rememberedValue()
        // The view model is resolved again when the key compares as changed or nothing is
        // remembered; resolve yields a state holder whose value is the ViewModel.
        val resolved = ((if (invalid || remembered === RememberSentinel.EMPTY) {
            ViewModelFactory.resolve(
                owner,
                ClassRegistry.INSTANCE.kotlinClass(ElementViewModel::class.java),
                itemId,
                null,
                2,
                null,
                nk,
            )
        } else {
            remembered
        }) as StateValue).value as ViewModel
        nk.endGroup(false)
        val model = resolved as ElementViewModel
        val stateFlow = model.stateFlow
        val viewState = FlowStateCollector.collect(stateFlow, null, nk, 8, 1)
        // The load effect is keyed on the model, so it restarts only when a different view model
        // is resolved.
        Effects.launchedEffect(nk, model, ElementLoadEffect(model, element, null))
        val stateElement = (viewState.value as ElementViewState).element

        // 优先使用视图状态中的元素
        val stateGroup = stateElement as? ElkGroupElement
        if (stateGroup != null) {
            updatedElement = stateGroup
        }

        // The three live cases: fill true draws the children whatever the loading flag; loading
        // without fill draws a Separator; neither flag gives isLoading true and an empty group.
        val showAsSeparator = (viewState.value as ElementViewState).loading && !updatedElement.isFill
        val isLoading = !((viewState.value as ElementViewState).loading || updatedElement.isFill)

        val fill = updatedElement.isFill
        val fillKey: Boolean = fill
        val currentElement = (viewState.value as ElementViewState).element
        val loadingKey: Boolean = (viewState.value as ElementViewState).loading
        val fillEffect = FillStateEffect(fill, model, updatedElement, viewState, null)
        // The fill effect restarts whenever the fill flag, the state's element or the loading flag
        // changes.
        Effects.launchedEffect(fillKey, currentElement, loadingKey, fillEffect, nk)
        if (showAsSeparator) {
            nk.startReplaceGroup(-438262892)
            // Shifting right by 3 moves the modifier's slot (0x70) into the first slot (0xe), the
            // one Separator receives for its modifier.
            Separator.render(modifier1, nk, (dirty shr 3) and 0xe, 0)
            nk.endGroup(false)
        } else if (fill) {
            nk.startReplaceGroup(-438262821)
            // The select and modifier bits are passed through unchanged, and 8 is set in the list
            // slot.
            renderElements(updatedElement.children, modifier1!!, select1, nk, (dirty and 0x380) or (8 or (dirty and 0x70)))
            nk.endGroup(false)
        } else if (isLoading) {
            nk.startReplaceGroup(-438262707)
            nk.endGroup(false)
        } else {
            nk.startReplaceGroup(-438262700)
            nk.endGroup(false)
        }
    }
    val scope = nk.endRestartGroup() ?: return
    // The restart lambda captures the resolved modifier and select, so a restart reuses the
    // defaults already chosen.
    scope.block = ElementRenderRestart(element, modifier1, select1, changed, defaultMask)
}
