package unnamed

import ru.talvira.app.App
import ru.talvira.app.screens.cart.PickupConfirmScreen

/**
 * A coroutine class for PickupConfirmScreen with four separate suspend bodies, chosen by `which`.
 * Case 0 switches to the main dispatcher to run PickupConfirmMainAction and ends with Unit. Case 1
 * refreshes the cart. Case 2 loads delivery info for "Pickup", and case 3 loads pickup points.
 * Each of these last three returns the call's result as the coroutine's value. Every case moves
 * label from 0 to 1 before its one suspending call, and a resume with any other label goes through
 * Errors.illegalState and yields null.
 */
class PickupConfirmCoroutine(
    @JvmField val screen: PickupConfirmScreen,
    completion: CoroutineContinuation?,
    @JvmField val which: Int,
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation =
        when (which) {
            0 -> PickupConfirmCoroutine(screen, completion, 0)
            1 -> PickupConfirmCoroutine(screen, completion, 1)
            2 -> PickupConfirmCoroutine(screen, completion, 2)
            else -> PickupConfirmCoroutine(screen, completion, 3)
        }

    /**
     * The scope is only passed through to create; a fresh copy runs, so this instance's label is
     * never advanced.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as LaunchScope?
        val completion = p2 as CoroutineContinuation?
        return (create(scope, completion) as PickupConfirmCoroutine).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        when (which) {
            0 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.rethrowFailure(outcome)
                } else {
                    ResultChecks.rethrowFailure(outcome)
                    // Set before switching, so a resume lands in state 1, which only rethrows a
                    // failure and returns Unit.
                    label = 1
                    val screen = this.screen
                    // Touches the dispatcher registry so it is initialized before the switch.
                    DispatcherDefaults.current
                    val switched = ContextSwitches.switchContext(
                        MainDispatcherHolder.dispatcher,
                        PickupConfirmMainAction(screen, null),
                        this
                    )
                    // Any non-suspended result is replaced by Unit, so only the suspended marker
                    // leaves early and the switch's own value is discarded.
                    if ((if (switched !== suspended) Unit else switched) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            1 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.rethrowFailure(outcome)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.rethrowFailure(outcome)
                    // Touches the application companion so it is initialized first.
                    App.Companion
                    val cart = AppServices.repositories().cart
                    label = 1
                    outcome = cart.refresh(false, this)
                    // Assigning suspended to itself changes nothing: the marker passes straight to
                    // the caller, and any other value becomes the result.
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            2 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.rethrowFailure(outcome)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.rethrowFailure(outcome)
                    // Touches the application companion so it is initialized first.
                    App.Companion
                    val api = AppServices.api()
                    label = 1
                    // The fixed string "Pickup" is the only argument besides the continuation; on
                    // resume, the resumed value is returned unchanged.
                    outcome = api.loadDeliveryInfo("Pickup", this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            else -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.rethrowFailure(outcome)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.rethrowFailure(outcome)
                    // Touches the application companion so it is initialized first.
                    App.Companion
                    val api = AppServices.api()
                    label = 1
                    // Takes no argument but the continuation; like cases 1 and 2, it returns the
                    // loaded value directly as the coroutine's result.
                    outcome = api.loadPickupPoints(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
