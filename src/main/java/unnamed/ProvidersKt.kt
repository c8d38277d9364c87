/*
 * Compose runtime helpers for providing composition locals and for saveable remembered state.
 * provideLocal and provideAll each open a restart group and a provider group, then compute the
 * locals map the content will see. Each saves providersInvalid on a stack, runs content inside a
 * LOCAL_MAP group, restores the flag, clears providerCache and registers a restart block that
 * calls it again. rememberSaveable2 keys its value by the compound key hash and keeps it in a
 * holder that a side effect refreshes after composition.
 */
package unnamed
import androidx.compose.runtime.Composer

/**
 * Provides [value] to the locals seen by [content]. The provider map is stored in the slot table
 * so that it can be reused on recomposition when nothing changed.
 */
fun provideLocal(
    value: ProvidedValueKey,
    content: ComposableContent,
    composer: Composer,
    changed: Int
) {
    // The implementation type is needed for the reader, the slot calls and the provider fields
    // used below.
    val composerImpl = composer as ComposerImplementation
    composerImpl.startRestartGroup(-149765515)
    val invalidStack = composerImpl.providersInvalidStack
    var providers = composerImpl.currentLocalsScope()
    composerImpl.startGroup(201, GroupKeys.PROVIDER)
    // rememberedValue reads the next slot, so the slot calls must run in the same order on every
    // composition.
    val remembered = composerImpl.rememberedValue()
    val oldState = if (remembered == SlotEmpty.EMPTY) null else remembered as LocalValueHolder
    val local = value.compositionLocal as androidx.compose.runtime.e
    // The local builds the new holder from the provided value and the previous holder, and
    // equality to the old holder means nothing changed.
    val state = local.c(value, oldState)
    val unchanged = state == oldState
    if (!unchanged) {
        composerImpl.updateRememberedValue(state)
    }
    // inserting never invalidates, otherwise compare against the map stored in the group
    val invalid: Boolean
    // On insertion, a value that cannot override is added only if the parent scope lacks the
    // local.
    if (composerImpl.inserting) {
        if (value.canOverride || !providers.containsKey(local)) {
            providers = providers.putValue(local, state)
        }
        composerImpl.writerHasProvider = true
        invalid = false
    } else {
        val reader = composerImpl.reader
        // The group's aux slot holds the locals map from the previous pass, which is compared by
        // identity below.
        val oldScope = reader.groupAux(reader.groups, reader.currentGroup) as LocalsMap
        // The old map is kept when skipping with an unchanged value, or when a non-overriding
        // value meets a local already present; otherwise the new state is put in.
        if (composerImpl.skipping && unchanged || !value.canOverride && providers.containsKey(local)) {
            if (unchanged && !composerImpl.providersInvalid || !composerImpl.providersInvalid) {
                providers = oldScope
            }
        } else {
            providers = providers.putValue(local, state)
        }
        // Reuse always counts as invalid; otherwise the result is invalid only if the map is a
        // different instance from before.
        invalid = composerImpl.reusing || oldScope !== providers
    }
    if (invalid && !composerImpl.inserting) {
        // Only a non-inserting pass records the new map as a provider update.
        composerImpl.recordProviderUpdate(providers)
    }
    // The outer flag is pushed as 1 or 0 and popped after content, so a nested provider's invalid
    // state does not leak outward.
    invalidStack.push(if (composerImpl.providersInvalid) 1 else 0)
    composerImpl.providersInvalid = invalid
    composerImpl.providerCache = providers
    composerImpl.start(GroupKeys.LOCAL_MAP, 202, 0, providers)

    // The shift moves the caller's change bits to where content expects them, for example changed
    // 48 gives 48 shr 3 = 6 and 6 and 0xE = 6.
    content.invoke(composerImpl, (changed shr 3) and 0xE)

    // The two ends close the LOCAL_MAP group and then the provider group, in reverse order of
    // their starts.
    composerImpl.end(false)
    composerImpl.end(false)
    composerImpl.providersInvalid = invalidStack.pop() != 0
    composerImpl.providerCache = null

    // A non-null scope means this group can recompose by itself, so the block is stored to re-call
    // with the same arguments.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ProviderRestartBlock(value, changed, 4, content)
    }
}

/**
 * Provides all [values] to the locals seen by [content]; skips the group when the merged values
 * are the same as the ones stored before.
 */
fun provideAll(
    values: Array<ProvidedValueKey>,
    content: (Composer, Int) -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImplementation
    composerImpl.startRestartGroup(415205898)
    val invalidStack = composerImpl.providersInvalidStack
    val parentScope = composerImpl.currentLocalsScope()
    composerImpl.startGroup(201, GroupKeys.PROVIDER)
    val providers: LocalsMap
    val invalid: Boolean
    // On insertion, the merge starts from an empty map of previous values.
    if (composerImpl.inserting) {
        providers = composerImpl.updateProviderMap(
            parentScope,
            ProvidedValuesMerger.merge(values, parentScope, LocalsMap.EMPTY)
        )
        composerImpl.writerHasProvider = true
        invalid = false
    } else {
        val reader = composerImpl.reader
        // Slot 0 of the group holds the combined scope, and slot 1 holds the merged values from
        // the last pass.
        val oldScope = reader.groupGet(reader.currentGroup, 0) as LocalsMap
        val oldValues = reader.groupGet(reader.currentGroup, 1) as LocalsMap
        val newValues = ProvidedValuesMerger.merge(values, parentScope, oldValues)
        // When skipping without reuse and the merged values equal the stored ones, the whole group
        // is skipped, its node count is added to nodeIndex and the old scope is kept.
        if (composerImpl.skipping && !composerImpl.reusing && oldValues == newValues) {
            composerImpl.nodeIndex += reader.skipGroup()
            providers = oldScope
            invalid = false
        } else {
            providers = composerImpl.updateProviderMap(parentScope, newValues)
            // Here the maps are compared with equals, unlike the identity check in provideLocal.
            invalid = composerImpl.reusing || providers != oldScope
        }
    }
    if (invalid && !composerImpl.inserting) {
        composerImpl.recordProviderUpdate(providers)
    }
    invalidStack.push(if (composerImpl.providersInvalid) 1 else 0)
    composerImpl.providersInvalid = invalid
    composerImpl.providerCache = providers
    composerImpl.start(GroupKeys.LOCAL_MAP, 202, 0, providers)

    content.invoke(composerImpl, (changed shr 3) and 0xE)

    composerImpl.end(false)
    composerImpl.end(false)
    composerImpl.providersInvalid = invalidStack.pop() != 0
    composerImpl.providerCache = null

    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ProviderRestartBlock(values, changed, 3, content)
    }
}

fun unsupportedSaveMessage(valueToSave: Any?): String {
    return "$valueToSave cannot be saved using the current SaveableStateRegistry. The default " +
            "implementation only supports types which can be stored inside the Bundle. Please consider " +
            "implementing a custom Saver for this class and pass it to rememberSaveable()."
}

/**
 * Remembers a value that is restored from the saveable registry when possible and otherwise
 * created with [init]. The value is created again when [inputs] change.
 */
fun rememberSaveable2(
    vararg inputs: Any?,
    stateSaver: StateSaver,
    init: () -> Any?,
    composer: Composer,
    changed: Int
): Any? {
    // The copy keeps later changes to the caller's array out of the inputs stored for comparison.
    val inputsCopy = inputs.copyOf()
    val composerImpl = composer as ComposerImplementation
    // the saved instance state key is generated from the current compound key
    val finalKey = composerImpl.compoundKeyHash.toString(36)
    val registry = composerImpl.consume(SaveableRegistryLocal.LOCAL) as SaveableRegistry?
    var remembered = composerImpl.rememberedValue()
    if (remembered === SlotEmpty.EMPTY) {
        // A restored value is looked up only on first composition, and init runs when there is no
        // registry or no saved entry.
        val restoredRaw = registry?.consumeRestored(finalKey)
        val restored = if (restoredRaw != null) stateSaver.restore(restoredRaw) else null
        val initial = restored ?: init()
        val created = SaveableHolder(stateSaver, registry, finalKey, initial, inputsCopy)
        composerImpl.updateRememberedValue(created)
        remembered = created
    }
    val holder = remembered as SaveableHolder
    var value: Any? = null
    // Inputs that differ from the holder's discard the stored value, and a stored null also leads
    // to init.
    if (inputsCopy.contentEquals(holder.inputs)) {
        value = holder.value
    }
    if (value == null) {
        value = init()
    }

    // the holder is updated after composition whenever one of its parts changed
    val invalid = composerImpl.changedInstance(holder) or composerImpl.changedInstance(stateSaver) or
            composerImpl.changedInstance(registry) or composerImpl.changed(finalKey) or
            composerImpl.changedInstance(value) or composerImpl.changedInstance(inputsCopy)
    // The six changed checks above use or rather than ||, so each check runs and takes its slot on
    // every pass.
    var update = composerImpl.rememberedValue()
    // A new update is remembered whenever any part changed, and sideEffect runs it after
    // composition to bring the holder up to date.
    if (invalid || update === SlotEmpty.EMPTY) {
        val holderUpdate = SaveableHolderUpdate(holder, stateSaver, registry, finalKey, value, inputsCopy, 0)
        composerImpl.updateRememberedValue(holderUpdate)
        update = holderUpdate
    }
    @Suppress("UNCHECKED_CAST")
    Effects.sideEffect(update as Function0<Unit>, composerImpl)

    // The returned value can differ from the holder's until that side effect has run.
    return value
}
