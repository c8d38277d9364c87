/*
 * Asks the StateDispatcher from LinkLauncher.partnerSsoLazy to run an OIDC login in its task
 * runner's worker scope, using the params captured at construction.
 */
package sid.sdk.init

import kotlin.Unit
import kotlin.jvm.functions.Function0
import org.koin.generated.DefaultKy.DefaultCoroutineScopes
import org.koin.generated.DefaultKy.LinkLauncher
import org.koin.generated.DefaultKy.OidcLoginLambda
import org.koin.generated.DefaultKy.RunTaskCoroutine
import org.koin.generated.DefaultKy.SdkLogger
import org.koin.generated.DefaultKy.StateDispatcher
import sid.sdk.global.models.OIDCParams
import unnamed.launchCoroutine

/**
 * Запрашивает обновление App Token.
 *
 * 1. Если обновление уже выполняется, ничего не делает.
 * 2. Иначе запускает задачу обновления с переданными OIDC-параметрами.
 */
private class UpdateAppTokenAction(
    private val params: OIDCParams,
) : Function0<Unit> {

    override fun invoke() {
        val stateDispatcher = LinkLauncher.partnerSsoLazy.value as StateDispatcher

        // While the dispatcher is busy, the request is dropped rather than queued, and nothing is
        // logged or launched.
        if (stateDispatcher.isBusy()) {
            return
        }

        // Logging comes after the busy check, so only requests that go on to launch a task are
        // logged.
        SdkLogger.log("APP_TOKEN", "updateAppToken", false)

        val taskRunner = stateDispatcher.taskRunner
        // The login lambda receives the dispatcher as well as the params, and RunTaskCoroutine
        // runs it with taskRunner in the worker scope.
        val loginTask = OidcLoginLambda(stateDispatcher, params)
        (taskRunner.scopes as DefaultCoroutineScopes).workerScope()
            .launchCoroutine(block = RunTaskCoroutine(taskRunner, loginTask, null))
    }
}
