/*
 * Tracks an ELK element's on-screen state in a ViewModel and turns its show, hide and error
 * transitions into outgoing events. Partial updates go through setVisibilityState, which merges
 * them into the current ElementState under a mutex, emits the result on visibilityFlow and
 * replaces a follow-up coroutine. The companion helpers read and set the controller's started,
 * hideSent and errorSent flags, so hide and error are sent at most once per controller.
 * isWidgetVisible and areAllChildrenVisible walk a widget tree recursively, falling back to
 * dataStore.linkStatesView for nodes that carry no children, and check caller-supplied maps keyed
 * by getWidgetKey.
 */
package org.koin.generated.DefaultKy

import sid.sdk.elk.utils.events.ELKEvents
import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData
import unnamed.CommonUtils
import unnamed.CompletionHandle
import unnamed.CoroutineBuildersKt
import unnamed.CoroutineMutex
import unnamed.ErrorReporter
import unnamed.MutableStateFactory
import unnamed.StateFlowRef
import unnamed.Suspendable
import androidx.lifecycle.ViewModel

class ElkVisibilityController(
    private val dataStore: AuthSession2,
    private val eventHandler: ElkScreenManager,
    private val eventMeta: EventMeta,
    private val elkHandler: ComponentHolder2,
    private val scope: AppScopeHolder,
) : ViewModel() {

    /**
     * Set by the first handleShow; after that, handleShow acts only while visibilityFlow reports
     * visible.
     */
    private var started: Boolean = false
    /**
     * Once true, handleError returns at once.
     */
    private var errorSent = false
    /**
     * Set after handleHide processes an ElkRootData, even when its root type matched no branch, so
     * later hides do nothing.
     */
    private var hideSent = false
    /**
     * Handle of the coroutine most recently launched by setVisibilityState; it is cancelled each
     * time a newer one starts.
     */
    private var pendingJob: CompletionHandle? = null
    private var enabled: Boolean = false
    private val visibilityState: StateFlowRef<ELKSpacerData> = MutableStateFactory.create(ELKSpacerData())
    /**
     * Read by handleShow for visible and by handleHide for animated.
     */
    val visibilityFlow: StateFlowRef<ElementState> =
        MutableStateFactory.create(ElementState.initial())
    /**
     * The same object as visibilityFlow, not a copy.
     */
    val defaultFlow = visibilityFlow
    /**
     * Held around the read, merge and emit in setVisibilityState so concurrent calls cannot merge
     * from the same stale state.
     */
    private val mutex: Suspendable = CoroutineMutex()

    companion object {
        const val defaultIndex: Int = 0

        @JvmStatic
        fun getWidgetKey(widget: ELKData): String? {
            return if (widget is ElkRootData) {
                CommonUtils.concat(widget.load, widget.versionPart)
            } else {
                widget.load
            }
        }

        // Drops leading, trailing and directly repeated spacers, repeating until none are left to drop
        @JvmStatic
        fun removeSeparators(item: ELKData): ELKData {
            val widgets = item.widgets

            // Null or empty widget lists return the same instance unchanged.
            if (widgets.isNullOrEmpty()) return item

            val mutableWidgets = item.widgets?.toMutableList()
            val count = mutableWidgets?.size ?: 0

            val separatorsIndexesToRemove = mutableSetOf<Int>()

            // Holds the index of the most recent spacer seen; MIN_VALUE means none yet, since no
            // index minus 1 can equal it.
            var lastNonSeparatorIndex = Int.MIN_VALUE

            mutableWidgets?.onEachIndexed { index, widget ->
                if (index == 0 && widget is ELKSpacerData) {
                    separatorsIndexesToRemove.add(index)
                    // Setting 0 makes a spacer at index 1 count as a repeat of this one.
                    lastNonSeparatorIndex = 0
                } else if (count - 1 == index && widget is ELKSpacerData) {
                    separatorsIndexesToRemove.add(index)
                } else if (index != 0 && widget is ELKSpacerData) {
                    // For [A, S, S, B], the spacer at 1 is kept and recorded, then the spacer at 2
                    // sees 1 == 1 and is marked, giving [A, S, B].
                    val shouldDelete = index.minus(1) == lastNonSeparatorIndex

                    if (shouldDelete)
                        separatorsIndexesToRemove.add(index)

                    lastNonSeparatorIndex = index
                }
            }

            // Stops the recursion once a pass finds nothing to drop.
            if (separatorsIndexesToRemove.size == 0) return item

            // Indexes were added in ascending order, so reversing removes the highest first and
            // keeps the lower indexes valid.
            separatorsIndexesToRemove.reversed().forEach { index ->
                mutableWidgets?.removeAt(index)
            }

            // One pass can leave a new edge spacer: [A, S, S] drops only the last spacer, giving
            // [A, S], and the next pass drops the remaining one.
            return removeSeparators(
                item.replaceWidgets(
                    mutableWidgets?.toList()
                )
            )
        }

        @JvmStatic
        fun handleShow(controller: ElkVisibilityController, data: ELKData) {

            if (!controller.started || controller.visibilityFlow.value.visible) {
                controller.started = true

                // Action-handling widgets also get a request submitted on the lifecycle's scope,
                // started without waiting for it.
                if (data is ActionHandler) {
                    CoroutineBuildersKt.startCoroutineDeferredDefault(
                        controller.eventHandler.lifecycle.key.alphaService,
                        null,
                        null,
                        SubmitRequestSuspendLambda(
                            controller.eventHandler.lifecycle, data, null
                        ),
                        3
                    )
                }

                ElkEventRouter.handleShow(
                    controller.elkHandler.primary,
                    data
                )

                // A main-screen root publishes ShowELK directly. Any other widget is shown through
                // a coroutine by widgetName, falling back to type.
                if (data is ElkRootData && data.rootType == LoadMode.MAIN_SCREEN) {
                    controller.elkHandler.secondary.publishEvent(ELKEvents.ShowELK)
                } else {
                    // Requires secondary to be an ElkEventPublisher on this path; otherwise the
                    // cast throws ClassCastException.
                    val publisher = controller.elkHandler.secondary as ElkEventPublisher

                    CoroutineBuildersKt.startCoroutineDeferredDefault(
                        publisher.scopes.alphaService,
                        null,
                        null,
                        ShowWidgetSuspendLambda(
                            publisher, data.widgetName ?: data.type, null
                        ),
                        3
                    )
                }
            }
        }

        @JvmStatic
        fun handleHide(controller: ElkVisibilityController, data: ELKData) {
            if (!controller.hideSent && (data is ElkRootData)) {
                controller.elkHandler.primary.let {
                    val animated = controller.visibilityFlow.value.animated

                    if (data is ElkRootData) {
                        val rootType = data.rootType

                        // A main screen sends a hide carrying the current error type's name; a
                        // native root sends HideEvent when not animated and HideEventBasic when
                        // animated. Other root types send nothing.
                        when {
                            rootType == LoadMode.MAIN_SCREEN -> {
                                val errorType =
                                    it.sessionOwner.uiStateStore.errorState.elkErrorType?.named

                                val event = HideEventWithErrorType(
                                    "Hide",
                                    errorType,
                                    it.standsStorage.partnerIdCache,
                                    it.authSession.sessionId,
                                    AppInfo.packageName2,
                                    it.standsStorage.partnerId
                                )

                                it.sink.send(event)
                            }
                            rootType == LoadMode.NATIVE && !animated -> {
                                val event = HideEvent(
                                    "Hide",
                                    it.standsStorage.partnerIdCache,
                                    it.authSession.sessionId,
                                    AppInfo.packageName2,
                                    it.standsStorage.partnerId,
                                    null,
                                    771
                                )

                                it.sink.send(event)
                            }
                            rootType == LoadMode.NATIVE && animated -> {

                                val event = HideEventBasic(
                                    "Hide",
                                    it.standsStorage.partnerIdCache,
                                    it.authSession.sessionId,
                                    AppInfo.packageName2,
                                    it.standsStorage.partnerId
                                )

                                it.sink.send(event)
                            }
                        }

                        // HideELK goes to the secondary bus only for the main screen, after the
                        // sink event.
                        if (data.rootType == LoadMode.MAIN_SCREEN)
                            controller.elkHandler.secondary.publishEvent(ELKEvents.HideELK)

                    }
                }
                controller.hideSent = true
            }

        }

        @JvmStatic
        fun handleError(controller: ElkVisibilityController, data: ELKData) {
            if (controller.errorSent) return

            ElkEventRouter.handlePresentation(
                controller.elkHandler.primary,
                data
            )

            if (data is ElkRootData && data.rootType == LoadMode.MAIN_SCREEN)
                controller.elkHandler.secondary.publishEvent(ELKEvents.ErrorELK)
            controller.errorSent = true

        }

    }

    /**
     * Launches the action on scope.betaService without waiting; the lambda receives this
     * controller.
     */
    fun onAction(action: FirstShowState) {
        CoroutineBuildersKt.startCoroutineDeferredDefault(
            scope.betaService,
            null,
            null,
            ActionSuspendLambda(action, this, null),
            3
        )
    }

    /**
     * Container types take their children from the widget or, failing that, from linkStatesView
     * under the widget's key. With no children found the result is false, an empty list gives
     * true, and otherwise every child must pass.
     */
    fun isWidgetVisible(widget: ELKData, widgetStates: HashMap<String?, Boolean>): Boolean {
        return when (widget) {
            is ElkRootData,
            is StateValue,
            is ELKNoScrollSection,
            is ELKListSection,
            is ELKScrollSection,
            is TableSectionModel,
            -> {
                val children = widget.widgets
                    ?: dataStore.linkStatesView.value[getWidgetKey(widget)]?.widgets
                    ?: return false

                if (children.isEmpty())
                    return true

                children.forEach { child ->
                    if (!isWidgetVisible(child, widgetStates))
                        return false
                }

                true
            }

            is TabItem,
            is PhoneBlockElk,
            is ImageBlockElk,
            is TabSection,
            is SessionOwner,
            is ListItem,
            is ELKSpacerData,
            is ApplicationScope,
            is ActionHandler3,
            is ActionHandler,
            is ItemDataButtonBlock,
            is CustomBlock,
            is ELKCustomElement,
            -> {
                // A leaf without a key falls back to isFill.
                val key = getWidgetKey(widget) ?: return widget.isFill

                // True only when the map holds false for the key; a missing key yields null and so
                // false.
                widgetStates[key] == false
            }

            else -> {
                // Unlisted widget types are reported and treated as not visible.
                ErrorReporter.reportUnknown()

                false
            }
        }
    }

    /**
     * Roots need their key in widgetSelectors. A non-root marked true under its key or its
     * toString result is decided by that mark alone. Otherwise every non-spacer child must pass
     * recursively.
     */
    fun areAllChildrenVisible(
        data: ELKData,
        widgetStates: HashMap<String?, Boolean>,
        widgetSelectors: HashMap<String?, WidgetSelector>
    ): Boolean {
        if (data is ElkRootData && !widgetSelectors.containsKey(getWidgetKey(data)))
            return false

        if (data !is ElkRootData) {
            if (widgetStates[getWidgetKey(data)] == true || widgetStates[data.toString()] == true)
                // The repeated check is already true at this point, so this reduces to
                // !data.isFill.
                return (widgetStates[getWidgetKey(data)] == true || widgetStates[data.toString()] == true) && !data.isFill
        }

        val children = data.widgets ?: dataStore.linkStatesView.value[getWidgetKey(data)]?.widgets
        ?: return false

        // Spacers never decide the result; a node with only spacers counts as passing.
        val items = children.filter { it !is ELKSpacerData }

        if (items.isNotEmpty()) {
            items.forEach {
                if (!areAllChildrenVisible(it, widgetStates, widgetSelectors))
                    return false
            }
        }

        return true
    }

    suspend fun setVisibilityState(
        visible: Boolean? = null,
        animated: Boolean? = null,
        interactive: Boolean? = null,
        snapshot: UiSnapshot? = null,
        data: ELKData? = null
    ) {
        // Released in the finally block below, so an exception from emit does not leave the mutex
        // held.
        mutex.fetch()

        try {

            val current = visibilityFlow.value

            val newState = ElementState(
                current.visible
                    .let { if (visible == null) it else visible },
                current.animated
                    .let { if (animated == null) it else animated },
                current.interactive
                    .let { if (interactive == null) it else interactive },
                current.snapshot
                    .let { if (snapshot == null) it else snapshot },
                current.data
                    .let { if (data == null) it else data },
            )

            visibilityFlow.emit(newState)

            // Cancels the previous follow-up before a new one replaces it.
            pendingJob?.cancel(null)

            // The follow-up gets 50L, the merged state and this controller, and its handle is kept
            // for the next call to cancel.
            pendingJob = CoroutineBuildersKt.startCoroutineDeferredDefault(
                scope.alphaService,
                null,
                null,
                DelayedStateSuspendLambda(50L, null, newState, this),
                3
            )

        } finally {
            mutex.publish(null)
        }
    }

}
