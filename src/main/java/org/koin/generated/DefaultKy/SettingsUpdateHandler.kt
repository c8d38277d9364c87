/*
 * Callback that takes a partner code. A non-empty code is saved as partnerId in SID main settings,
 * and the widgets are refreshed. In every case a UiStateStoreTask is then launched on the store's
 * scope. If the root state holds link information, the link is opened either directly or after a
 * partner SSO step. The mode is LOGIN_FAILURE when the code was null or empty.
 */
package org.koin.generated.DefaultKy

import sid.sdk.global.models.LinkInformation
import sid.sdk.init.SID
import kotlin.jvm.internal.Lambda
import unnamed.MutableStateRef
import unnamed.startCoroutineDeferredDefault

class SettingsUpdateHandler(@JvmField val owner: FlowStateHolder) : Lambda<Unit>(1), Function1<String?, Unit> {

    override fun invoke(code: String?) {
        // A null or empty code skips the settings update but still runs the task and link handling
        // below.
        val error = code.isNullOrEmpty()
        if (!error) {
            SID.Settings.setMainSettings(partnerId = code)
            SID.ELK.updateWidgets()
        }
        val interactionHandler = owner
        val uiStateStore = interactionHandler.store
        val states = (interactionHandler.key as UiStateStore)
        val elkTokenInfo = (states.elkRootState as MutableStateRef).value as LinkInformation?
        startCoroutineDeferredDefault((states.alphaService as ScopeProvider).scope(), null, null, UiStateStoreTask(states, null), 3)
        if (elkTokenInfo != null) {
            val mode = if (error) LoginMode.LOGIN_FAILURE else LoginMode.DEFAULT
            val openContinuation = ItemSubmitLambda(uiStateStore, mode)
            // The link opens directly when dispatchIfNotBusy returns true or the code failed. For
            // example, code "" gives LOGIN_FAILURE and a direct open whatever the busy state.
            // Otherwise a partner SSO task runs first, and its callback carries the link and the
            // open continuation.
            if (uiStateStore.dispatchIfNotBusy() || mode == LoginMode.LOGIN_FAILURE) {
                val repo = uiStateStore.repository
                startCoroutineDeferredDefault(
                    (repo.alphaService as ScopeProvider).scope(),
                    null,
                    null,
                    LinkOpenTask(true, repo, elkTokenInfo, openContinuation, null),
                    3,
                )
            } else {
                AuthLogger.log("APP_TOKEN", "goToPartnerSSO", false, 12)
                val elkStore = uiStateStore.store
                val callback = PartnerSsoCallback(uiStateStore, elkTokenInfo, openContinuation)
                startCoroutineDeferredDefault(
                    (elkStore.alphaService as ScopeProvider).scope(),
                    null,
                    null,
                    PartnerSsoTask(elkStore, callback, null),
                    3,
                )
            }
        }
    }
}
