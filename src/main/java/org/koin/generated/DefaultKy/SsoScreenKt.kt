/*
 * Runs the SSO flow in one composable whose local state picks what to show. The loading branch
 * drives LoadingSsoViewModel until it reports the next state. The opening, browser, webview and
 * resolving branches read link data from the shared FlowStateHolder and open it in a custom tab,
 * an external browser or a WebViewScreen. A failed launch, a back press or a cancel ends in
 * onFallback. Only the loading and resolving branches change the state.
 */
package org.koin.generated.DefaultKy

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import unnamed.ColorPalette

/**
 * Единый экран обработки SSO-авторизации.
 *
 * @param timeout Таймаут ожидания ответа
 * @param onFallback Колбек для обработки резервного сценария
 */
@Composable
fun SsoScreen(
    timeout: Long = 300L,
    onFallback: () -> Unit = {}
) {
    // Starts in LoadingState and is kept across recompositions. Every branch reads it through the
    // when below.
    val state = remember { mutableStateOf<SsoState>(SsoState.LoadingState) }

    Box(
        Modifier.background(backgroundColor(ColorPalette.base))
    ) {
        when (state.value) {
            SsoState.LoadingState -> {
                // Each branch looks up the owner itself. Composing without a
                // LocalViewModelStoreOwner throws IllegalStateException with this message.
                val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                val loadingVm = rememberViewModel(owner, LoadingSsoViewModel::class, null, null)
                    .value as LoadingSsoViewModel
                val viewState = loadingVm.state.collectAsState()
                LoggerAuth.debug("LOADING_SSO_GRAPH", "setState")
                LoadingScreen(viewState)
                // Keyed on the view state, so each new value cancels the previous effect. It then
                // passes the value and timeout to onStateChanged, whose callback may switch this
                // screen's state.
                LaunchedEffect(viewState.value) {
                    loadingVm.onStateChanged(viewState.value, timeout) { state.value = it }
                }
            }

            SsoState.OpeningState -> {
                val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                val holder = rememberViewModel(owner, FlowStateHolder::class, null, null)
                    .value as FlowStateHolder
                val ssoState = holder.state.collectAsState()

                // remember keeps the holder's value from first composition, so later holder
                // updates do not change data or the link in this branch.
                val data = remember { ssoState.value }

                val context = LocalContext.current

                // Используем цвет из WebViewSsoState, если он задан
                val toolbarColor = data.color ?: Color(0xFFF5F5F5).toArgb()
                val link = Uri.parse(data.link)

                // Keyed on the parsed link, so the tab opens once per distinct link rather than on
                // every recomposition. If no activity can show it, onFallback runs instead.
                LaunchedEffect(link) {
                    try {
                        val customTabsIntent = CustomTabsIntent.Builder()
                            .setToolbarColor(toolbarColor)
                            .build()

                        customTabsIntent.launchUrl(context, link)
                    } catch (e: ActivityNotFoundException) {
                        onFallback()
                    }
                }
            }

            SsoState.WebViewState -> {
                val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                val holder = rememberViewModel(owner, FlowStateHolder::class, null, null)
                    .value as FlowStateHolder
                val ssoState = holder.state.collectAsState()

                val data = remember { ssoState.value }

                // Keyed on onFallback, so the same lambda is reused until a different onFallback
                // is passed in.
                val onBack = remember(onFallback) { { onFallback() } }
                WebViewScreen(data.link, onBackPressed = onBack)
            }

            SsoState.BrowserState -> {
                val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                val holder = rememberViewModel(owner, FlowStateHolder::class, null, null)
                    .value as FlowStateHolder
                val ssoState = holder.state.collectAsState()

                val data = remember { ssoState.value }

                val context = LocalContext.current
                val uri = Uri.parse(data.link)

                LaunchedEffect(uri) {
                    val intent = Intent(Intent.ACTION_VIEW, uri)

                    // A null result means no installed app handles ACTION_VIEW for this uri, so
                    // the fallback runs instead of startActivity.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        // NEW_TASK lets startActivity work even when the context is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } else {
                        onFallback()
                    }
                }
            }

            // Idle draws nothing over the background.
            SsoState.IdleState -> {}

            SsoState.ResolvingState -> {
                // The config instance is read only when a WebView callback first uses
                // authConfig.value.
                val authConfig = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ResolveAuthConfigAction.instance }

                val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                val holder = rememberViewModel(owner, FlowStateHolder::class, null, null)
                    .value as FlowStateHolder
                val ssoState = holder.state.collectAsState()

                val data = remember { ssoState.value }

                // The URL lambda sets this screen's state to whatever holder.resolve returns,
                // which can move the when to another branch. The last lambda cancels the auth
                // config before handing control to onFallback.
                WebViewScreen(
                    data.link,
                    true,
                    { url: String -> state.value = holder.resolve(url, authConfig.value) },
                    {
                        authConfig.value.cancel()
                        onFallback()
                    }
                )
            }

            else -> {}
        }
    }
}
