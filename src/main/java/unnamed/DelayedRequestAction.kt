/*
 * A two-argument coroutine body that runs one of two unrelated jobs, chosen by `which` from the
 * constructor used. With which 0 it sends a post-fling through a LazyNestedScrollConnector's
 * dispatcher, and willReverse decides which of the two Long arguments gets the delay value. With
 * which 1 it calls the API availability check with the delay. A null result then calls
 * onCheckFailed. Any non-null result with willReverse set dismisses a popup if one is shown and
 * shows a message. invoke always runs a fresh copy made by create, and label records where a
 * suspended run resumes.
 */
package unnamed

import ru.talvira.app.App

class DelayedRequestAction : CoroutineLambda, Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    /**
     * 0 for the connector constructor, 1 for the view model constructor; create and invokeSuspend
     * both switch on it.
     */
    @JvmField
    val which: Int

    @JvmField
    val target: Any

    @JvmField
    val delay: Long

    @JvmField
    val willReverse: Boolean

    constructor(
        willReverse: Boolean,
        connector: LazyNestedScrollConnector,
        delay: Long,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        which = 0
        this.willReverse = willReverse
        target = connector
        this.delay = delay
    }

    constructor(
        viewModel: MainViewModel,
        delay: Long,
        willReverse: Boolean,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        which = 1
        target = viewModel
        this.delay = delay
        this.willReverse = willReverse
    }

    /**
     * Copies the stored fields into a new instance with the given completion and ignores value, so
     * each start begins at label 0.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation =
        when (which) {
            0 -> DelayedRequestAction(willReverse, target as LazyNestedScrollConnector, delay, completion)
            else -> DelayedRequestAction(target as MainViewModel, delay, willReverse, completion)
        }

    /**
     * The scope argument is only passed through to create; the body starts right away with Unit as
     * its input.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as LaunchScope?
        val completion = p2 as CoroutineContinuation?
        return (create(scope, completion) as DelayedRequestAction).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        when (which) {
            0 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    ResultChecks.rethrowFailure(outcome)
                    val dispatcher = (target as LazyNestedScrollConnector).dispatcher
                    // willReverse swaps which of the two values carries the delay.
                    if (!willReverse) {
                        // Label is set before the call so a suspended dispatch resumes in the
                        // matching state.
                        label = 1
                        outcome = dispatcher.dispatchPostFling(0L, delay, this)
                        if (outcome === suspended) return suspended
                    } else {
                        label = 2
                        outcome = dispatcher.dispatchPostFling(delay, 0L, this)
                        if (outcome === suspended) return suspended
                    }
                } else if (state != 1) {
                    if (state != 2) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.rethrowFailure(outcome)
                } else {
                    ResultChecks.rethrowFailure(outcome)
                }
                return Unit
            }

            else -> {
                val viewModel = target as MainViewModel
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                // On resume in state 1, outcome holds the availability result and falls through to
                // the null check below.
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.rethrowFailure(outcome)
                } else {
                    ResultChecks.rethrowFailure(outcome)
                    // Touches the application companion so it is initialized first.
                    App.Companion
                    val api = AppServices.api()
                    label = 1
                    outcome = api.checkAvailability(delay, this)
                    if (outcome === suspended) return suspended
                }
                // Only null counts as failure: false and true both take the else path. For
                // example, false with willReverse true still shows the message.
                if (outcome as Boolean? == null) {
                    viewModel.onCheckFailed()
                } else {
                    if (willReverse) {
                        // The dismiss event is posted only while a popup is shown, and always
                        // before the message.
                        if (MainViewModel.isPopupShown(viewModel)) {
                            viewModel.events.post(ScreenEventMessage(ScreenEvent.DismissPopup))
                        }
                        MessageHelpers.showMessage(viewModel, 2131952484, arrayOf<Any>(), 12)
                    }
                }
                return Unit
            }
        }
    }
}
