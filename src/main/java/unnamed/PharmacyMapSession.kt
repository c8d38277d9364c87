/*
 * Ties a sync session to lifecycle events. For Event2.Main, state 4 launches startSession and
 * state 5 launches stopSession, each in its own coroutine from scope(). onPause and onRelease
 * cancel the session at once, without suspending. All three paths share activeState, so at most
 * one session is tracked.
 */
package unnamed

import kotlinx.coroutines.launch

class PharmacyMapSession : CacheHolder(), Effect {
    lateinit var syncAction: ReminderSyncAction
    private var activeState: IdleState2? = null

    private suspend fun startSession() {
        // Only one state is active at a time. It is stored before perform runs and cleared again
        // if perform throws, so a throwing perform leaves no active state.
        if (activeState == null) {
            val newSessionLifecycleId = IdleState2()
            activeState = newSessionLifecycleId
            try {
                syncAction.perform(newSessionLifecycleId)
            } catch (e: Throwable) {
                if (activeState === newSessionLifecycleId) {
                    activeState = null
                }
                throw e
            }
        }
    }

    private suspend fun stopSession() {
        // activeState is cleared only after perform returns. If perform throws, the session stays
        // recorded, and a later stop or close can still end it.
        val oldSessionLifecycleId = activeState
        if (oldSessionLifecycleId != null) {
            val wrapper = DelegatingWrapper3(oldSessionLifecycleId)
            syncAction.perform(wrapper)
            activeState = null
        }
    }

    /**
     * Uses cancel instead of perform and does not suspend, so the lifecycle callbacks can call it
     * directly.
     */
    fun closeActiveSession() {
        val oldSessionLifecycleId = activeState
        if (oldSessionLifecycleId != null) {
            val wrapper = DelegatingWrapper3(oldSessionLifecycleId)
            syncAction.cancel(wrapper)
            activeState = null
        }
    }

    override fun onPause() {
        closeActiveSession()
    }

    override fun onRelease() {
        closeActiveSession()
    }

    override fun onStateChanged(
        state: SubscriptionState,
        lifecycleId: Event2,
        lifecycleTime: Long,
    ) {
        // Events other than Event2.Main, and any other state values, are ignored.
        if (lifecycleId == Event2.Main) {
            if (state.state == 4) {
                scope().launch {
                    startSession()
                }
            } else if (state.state == 5) {
                scope().launch {
                    stopSession()
                }
            }
        }
    }
}
