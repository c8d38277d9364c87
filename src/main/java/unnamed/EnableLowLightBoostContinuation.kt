/*
 * Switches low light boost for three targets: an AMapScreen, a zj9 action, and a
 * LowLightBoostController whose outcome is reported through a ba2 continuation.
 */
package unnamed

import ru.talvira.app.screens.pharmacies.AMapScreen

object EnableLowLightBoostContinuation {

    suspend fun enableOnMap(enabled: Boolean, context: AMapScreen, action: Boolean, onCompleted: () -> Unit) {
        // forceUpdate is set only when enabling; disabling leaves its current value.
        if (enabled) {
            context.forceUpdate = true
        }
        context.updateMap(action, onCompleted)
    }

    /**
     * The lambda's fourth argument is true only when enabled and not both action.k() and
     * action.l() hold.
     */
    suspend fun enableOnRoom(enabled: Boolean, flag: Boolean, action: zj9, onCompleted: (Any?) -> Any?) = action.q(flag, CoroutineRunLambda(null, action, onCompleted, (!action.k() || !action.l()) && enabled, flag))

    suspend fun enableOnCamera(enabled: Boolean, action: Boolean, onCompleted: LowLightBoostController, context: ba2) {
        val checker = onCompleted.frameRateCheck
        // A missing checker counts as not too high; too high fails the call and sets state -1.
        if (checker?.isFrameRateTooHigh() ?: false) {
            onCompleted.setState(onCompleted.state, -1)
            context.m0(IllegalStateException("Low Light Boost is disabled when expected frame rate range exceeds 30."))
        } else {
            onCompleted.enabled = enabled
            if (!enabled) {
                onCompleted.setState(onCompleted.state, -1)
            }
            if (onCompleted.camera == null) {
                ApplicationValidator.failWith("Camera is not active.", context)
            } else {
                if (enabled) {
                    onCompleted.setState(onCompleted.state, 0)
                }
                val h = onCompleted.pendingResult
                // If action is true, an older pending result fails as superseded; otherwise it is
                // propagated to the new context, which then becomes the pending result.
                if (action) {
                    if (h != null) {
                        ApplicationValidator.failWith("There is a new enableLowLightBoost being set", h)
                    }
                    onCompleted.pendingResult = null
                } else if (h != null) {
                    CommonUtilsLink.propagate(context, h)
                }
                onCompleted.pendingResult = context
                val control = onCompleted.control
                // Requested mode is 6 when enabled, null otherwise, written under control.lock.
                val integer: Int? = if (enabled) {
                    6
                } else {
                    null
                }
                synchronized(control.lock) {
                    control.requestedMode = integer
                }
                val callbackRunnable = control.update()
                CommonUtilsLink.propagate(callbackRunnable, context)
                context.D(CallbackLambda(12, context, onCompleted))
            }
        }
    }

}
