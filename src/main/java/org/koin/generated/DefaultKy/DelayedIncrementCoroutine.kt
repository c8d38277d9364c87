/*
 * Animates the pager held by host one page forward from its current page, using a spring spec, as
 * a resumable suspend lambda. create makes a fresh instance bound to the same host, and invoke
 * calls create and then runs invokeSuspend once. On the first run, label 0 starts the animation.
 * Any resume after a suspension only rethrows a failed result and returns Unit.
 */
package org.koin.generated.DefaultKy

import unnamed.AnimationSpecs
import unnamed.ContinuationHandle
import unnamed.ErrorThrowers
import unnamed.LaunchScope
import unnamed.PagerController
import unnamed.ResultChecks
import unnamed.SpringSpecHandle
import unnamed.SuspendBlock
import unnamed.SuspendMarker

internal class DelayedIncrementCoroutine(
    private val host: PagerController,
    completion: ContinuationHandle<*>?
) : SuspendBlock(2, completion), Function2<LaunchScope, ContinuationHandle<*>, Any?> {
    /**
     * Resume point of the state machine: 0 means the animation has not started, and 1 means it is
     * waiting for animateToPage to finish.
     */
    private var label: Int = 0
    override fun create(
        value: Any?,
        completion: ContinuationHandle<*>
    ): ContinuationHandle<*> {
        return DelayedIncrementCoroutine(host, completion)
    }

    override fun invoke(
        p1: LaunchScope,
        p2: ContinuationHandle<*>
    ): Any? {
        return (create(p1, p2) as DelayedIncrementCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
        val value = label
        if (value != 0) {
            // Only 0 and 1 are valid states, so any other label fails with an illegal-state error.
            if (value != 1) {
                ErrorThrowers.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.rethrowFailure(result)
        } else {
            ResultChecks.rethrowFailure(result)
            val host = this.host
            // Scroll to the page after the current one
            val nextPage = host.pageInfo.currentPage() + 1
            val animationSpec: SpringSpecHandle = AnimationSpecs.springSpec(200.0f, null, 5)
            // Set before the call so that a resume after suspension takes the label-1 branch and
            // does not start the animation again.
            label = 1
            // Returning the suspension marker hands control back to the caller. If the call
            // completes at once, execution falls through to return Unit.
            if (PagerController.animateToPage(host, nextPage, animationSpec, this, 2) === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return Unit
    }
}
