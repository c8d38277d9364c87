/*
 * Tracks whether the device is offline, online with the app's backend reachable, or online with
 * only a public host reachable, and publishes that as a state flow. startMonitoring registers the
 * object as a receiver for connectivity and Wi-Fi state broadcasts and runs one check straight
 * away. Each broadcast then launches another check in the same scope. A check first asks
 * ConnectivityManager whether the active network uses a listed transport, then probes hosts over
 * TCP. Checks are never cancelled, so several can run at once, and the one that finishes last sets
 * the state.
 */
package ru.talvira.app.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.util.Log
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.talvira.app.App
import ru.talvira.app.R

class NetworkStateChecker : BroadcastReceiver() {

    /**
     * SupervisorJob keeps one failed check from cancelling the scope and the checks after it. With
     * no dispatcher given, the blocking socket connects run on Dispatchers.Default.
     */
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * Holds Online until the first check completes, so observers see Online before any probe has
     * run.
     */
    val state = MutableStateFlow(RPCState.Online)

    enum class RPCState { Online, RPCDown, Offline }

    fun observeState(): StateFlow<RPCState> = state

    fun startMonitoring(context: ContextWrapper) {
        Log.v("NetworkChecker", "Installed")

        context.registerReceiver(this, IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION) // Connectivity (Wi-Fi, Mobile, ...)
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION) // Wi-Fi on/off
        })
        scope.launch { state.value = check(context) }
    }

    private suspend fun check(appContext: Context): RPCState {
        if (!checkConnectivity(appContext)) {
            return RPCState.Offline
        }
        return probeHosts(appContext)
    }

    // Online if the service host answers, RPCDown if only a public host does
    private suspend fun probeHosts(appContext: Context): RPCState {
        // The service is the backend endpoint the app calls (as App reads it); the public host is
        // the string network_check_host.
        val service = URI(System.getProperty(App.ENDPOINT_PROPERTY)?.takeIf { it.isNotBlank() }
            ?: appContext.getString(R.string.api_endpoint))
        val servicePort = if (service.port > 0) service.port else 443
        val publicHost = appContext.getString(R.string.network_check_host)
        // Each round tries the service host first, then the public host. In the worst case every
        // connect hits its 7 s timeout and each round waits 4 s more, so 4 × (7 + 7 + 4) = 72 s
        // pass before Offline. Refused connections fail sooner.
        repeat(4) {
            if (isHostReachable(service.host, servicePort)) {
                return RPCState.Online
            } else if (isHostReachable(publicHost, 443)) {
                return RPCState.RPCDown
            }
            delay(4000L)
        }
        return RPCState.Offline
    }

    /**
     * A null manager, no active network or no capabilities all give false, as does a network that
     * has none of the listed transports.
     */
    private fun checkConnectivity(appContext: Context): Boolean {
        val connectivityManager = appContext.getSystemService(ConnectivityManager::class.java)
        return connectivityManager?.let { cm ->
            cm.getNetworkCapabilities(cm.activeNetwork)?.let { networkCapabilities ->
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_USB))
            } == true
        } == true
    }

    override fun onReceive(context: Context, intent: Intent) {
        scope.launch { state.value = check(context) }
    }

    /**
     * runCatching turns a timeout, an unknown host or a refused connection into false. Only a
     * completed connect returns true.
     */
    private fun isHostReachable(host: String, port: Int): Boolean {
        return runCatching {
            Socket().use { socket ->
                socket.connect(InetSocketAddress(host, port), 7000)
                val result = socket.isConnected
                Log.v("NetworkChecker", "$host is reachable: $result")
                result
            }
        }.getOrDefault(false)
    }
}
