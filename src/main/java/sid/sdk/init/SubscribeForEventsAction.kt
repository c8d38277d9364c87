/*
 * Connects one callback to login, screen and auth event sources, each taken from a different
 * holder and read by its own collector coroutine. Each call to invoke launches three new
 * collectors, so calling it again starts another three alongside the earlier ones.
 */
package sid.sdk.init

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import org.koin.generated.DefaultKy.AuthEventSource
import org.koin.generated.DefaultKy.AuthEventsCollector
import org.koin.generated.DefaultKy.LinkLauncher
import org.koin.generated.DefaultKy.LoginEventSource
import org.koin.generated.DefaultKy.LoginEventsCollector
import org.koin.generated.DefaultKy.NativeDialogHelper
import org.koin.generated.DefaultKy.ScreenEventSource
import org.koin.generated.DefaultKy.ScreenEventsCollector
import unnamed.LifecycleHost
import unnamed.coroutineScopeOf
import unnamed.launchCoroutine

/**
 * Подписывает колбэк на три потока событий SDK. Каждый поток собирается
 * в корутине, привязанной к области жизненного цикла владельца.
 */
private class SubscribeForEventsAction(
    private val owner: LifecycleHost,
    private val function: (Any) -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        val loginEvents = LinkLauncher.loginLazy.value as LoginEventSource
        coroutineScopeOf(owner).launchCoroutine(block = LoginEventsCollector(loginEvents, function, null))

        // If this cast fails, the login collector launched above keeps running, while the screen
        // and auth collectors are never launched.
        val screenEvents = NativeDialogHelper.getInstance().screenEvents.eventSource as ScreenEventSource
        coroutineScopeOf(owner).launchCoroutine(block = ScreenEventsCollector(screenEvents, function, null))

        // Auth events come through the dependencies of SID.Events.authInitializer, so this line
        // needs that initializer to be available already.
        val authEvents = SID.Events.authInitializer.dependencies.eventsModule.eventSource as AuthEventSource
        coroutineScopeOf(owner).launchCoroutine(block = AuthEventsCollector(authEvents, function, null))
    }
}
