/*
 * A suspend lambda that collects the loading flow from the button's config store and hands each
 * value to a ButtonClickCollector built for the same button. invoke makes a fresh instance through
 * create and runs invokeSuspend, where label tracks whether collection is starting or resuming
 * after a suspension.
 */
package org.koin.generated.DefaultKy

import sid.sdk.auth.view.SIDButton
import kotlinx.coroutines.CoroutineScope
import unnamed.NothingValue
import unnamed.ResultChecks
import unnamed.SharedLambda
import kotlin.coroutines.jvm.internal.SuspendLambda
import unnamed.SuspendMarker
import unnamed.TaskContinuation

class ButtonStateCollector(
    @JvmField val button: SIDButton,
    continuation: TaskContinuation?,
) : SuspendLambda(2, continuation), Function2<CoroutineScope, TaskContinuation?, Any?> {

    /**
     * Resume state: 0 means collection has not started, 1 means collect was entered and this is a
     * resume; any other value is rejected as a resume without invoke.
     */
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, continuation: TaskContinuation?): TaskContinuation {
        return ButtonStateCollector(button, continuation)
    }

    override fun invoke(p1: CoroutineScope, p2: TaskContinuation?): Any? {
        // Each invoke runs on its own copy, so label starts at 0 for every run and separate runs
        // share no resume state.
        return (create(p1, p2) as ButtonStateCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val loadingFlow = (SIDButton.getConfigRamStore(button) as ButtonConfigStore).observeLoading
                val buttonClickCollector = ButtonClickCollector(button)
                // label is set before collect, so a resume after suspension goes to branch 1
                // rather than starting a second collection.
                label = 1
                if (loadingFlow.collect(buttonClickCollector, this) == suspended) {
                    return suspended
                }
            }

            1 -> {
                ResultChecks.throwOnFailure(result)
            }

            else -> {
                SharedLambda.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // collect 正常返回后不可达
        NothingValue.raise()
        return null
    }
}
