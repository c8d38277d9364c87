/*
 * Coroutine body that loads items through the RPC client and then navigates with sign-in
 * permissions to a screen chosen by that result. It is a state machine driven by label: state 0
 * starts the load and may suspend, state 1 resumes with the loaded value, and any other state is
 * reported as illegal. Both paths converge on the navigation step after the when block.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import ru.talvira.app.App
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.ScreenGroup

class LoyaltyCardsRouteJob(private val router: MainViewModel, completion: Continuation<Any?>?)
    : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    public var label = 0

    /**
     * Each start builds a fresh instance with label 0, so invoke always runs a new state machine.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoyaltyCardsRouteJob(router, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as LoyaltyCardsRouteJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var result = result
        when (label) {
            0 -> {
                kotlin.ResultKt.throwOnFailure(result)
                val rpc = App.rpc
                // label is set to 1 before the call, so a resume after suspension goes to the
                // result check instead of loading again.
                label = 1
                result = rpc.loadItems(this)
                if (result === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                kotlin.ResultKt.throwOnFailure(result)
            }
            else -> {
                // Any label other than 0 or 1 is reported as an illegal state.
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The result is read as a nullable collection; null is treated the same as an empty one.
        val cards = result as Collection<*>?
        // A non-empty result opens the card type list, otherwise the card list
        val targetScreen: TargetScreen.General = if (cards != null && !cards.isEmpty()) TargetScreen.LoyaltyCardTypeList else TargetScreen.LoyaltyCardList

        router.navigator.navigate(targetScreen, permissionsOf(ScreenGroup.SignIn))
        return Unit
    }
}
