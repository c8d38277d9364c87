/*
 * In mode 0, install registers for connectivity and Wi-Fi broadcasts and starts a first check.
 * Every broadcast after that launches checkStatus in the scope held in primary, and the result
 * goes into the flow held in secondary. checkStatus looks at the active network's transports, then
 * probes two hosts over TCP port 443. In mode 1, register takes a Context from the qva held in
 * primary and keeps it in secondary. The first broadcast that finds qva.a() true starts the sync
 * and unregisters. In mode 2, the xgc listener in secondary is called once and unregister is run.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Receiver with three roles chosen by [mode]: 0 tracks the app's network status,
 * 1 starts a messaging sync once connectivity changes, 2 reacts to changes of the
 * Google Play services package.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
class NetworkChecker : BroadcastReceiver {
    /**
     * Fixed at construction. It picks the onReceive branch and decides what primary and secondary
     * hold.
     */
    @JvmField
    val mode: Int

    /**
     * Holds the CoroutineScope in mode 0 and a qva in mode 1, and unregister reads it as a
     * Context. Every use casts it unchecked, so a value of another type throws ClassCastException.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Holds the MutableStateFlow of status in mode 0, the registered Context in mode 1 and the xgc
     * listener in mode 2.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Mode 2 constructor. primary stays null here.
     */
    constructor(listener: xgc) : super() {
        mode = 2
        secondary = listener
    }

    constructor(mode: Int) : super() {
        this.mode = mode
        // Mode 1 gets no scope or flow. register later fills secondary and reads primary.
        if (mode != 1) {
            primary = CoroutineScope(ntd.a())
            // Observers see Online until the first checkStatus finishes.
            secondary = MutableStateFlow(NetworkStatus.Online)
        }
    }

    /**
     * Gives Offline without probing when there is no manager, no capabilities or none of the
     * listed transports. Otherwise it returns probeHosts.
     */
    suspend fun checkStatus(context: Context): NetworkStatus {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        // Comparing with true turns a null manager or null capabilities into false.
        val hasNetwork = manager?.getNetworkCapabilities(manager.activeNetwork)?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_USB)
        } == true
        return if (hasNetwork) probeHosts()
        else NetworkStatus.Offline
    }

    /**
     * Runs up to four rounds and stops at the first host that answers. Reaching only the second
     * host gives RPCDown. After each failed round, including the last, it waits 4 × 1000 = 4000
     * ms. A full failure can therefore take 4 × (4 s + 2 × 7 s) = 72 s plus name lookups before it
     * returns Offline.
     */
    suspend fun probeHosts(): NetworkStatus {
        val attempts = 4
        repeat(attempts) {
            when {
                isReachable("service.example") -> return NetworkStatus.Online
                isReachable("ya.ru") -> return NetworkStatus.RPCDown
                else -> delay((attempts * 1000L).milliseconds)
            }
        }
        return NetworkStatus.Offline
    }

    /**
     * Any exception, such as an unresolved host or a connect timeout after 7000 ms, becomes false
     * through getOrDefault.
     */
    fun isReachable(host: String): Boolean {
        return runCatching {
            Socket().use { socket ->
                with(socket) {
                    connect(InetSocketAddress(host, 443), 7000)
                    // The labelled return leaves the runCatching lambda with isConnected, which is
                    // true once connect returns. use still closes the socket.
                    return@runCatching isConnected.also { Log.v("NetworkChecker", "$host is reachable: $it") }
                }
            }
        }.getOrDefault(false)
    }

    /**
     * Mode 0 only, because primary and secondary are cast to the scope and the flow. The first
     * check starts without waiting for a broadcast.
     */
    fun install(wrapper: ContextWrapper) {
        Log.v("NetworkChecker", "Installed")
        with(IntentFilter()) {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            wrapper.registerReceiver(this@NetworkChecker, this)
        }
        (primary as CoroutineScope).launch {
            (secondary as MutableStateFlow<NetworkStatus>).value = checkStatus(wrapper)
        }
    }

    /**
     * With primary null nothing is registered. Otherwise the FirebaseMessaging context goes into
     * secondary, so onReceive can unregister from that same Context.
     */
    fun register() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        val task = primary as qva?
        if (task != null) {
            val context = (task.d as FirebaseMessaging).b
            secondary = context
            context.registerReceiver(this, filter)
        }
    }

    @Synchronized
    fun unregister() {
        (primary as Context?)?.unregisterReceiver(this)
        primary = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (mode) {
            // Each broadcast launches its own check, and the flow ends up with the value of
            // whichever check finishes last.
            0 -> {
                (primary as CoroutineScope).launch {
                    (secondary as MutableStateFlow<NetworkStatus>).value = checkStatus(context)
                }
            }
            1 -> {
                val task = primary as qva?
                if (task != null && task.a()) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    FirebaseMessaging.b(task, 0L)
                    (secondary as Context?)?.unregisterReceiver(this)
                    primary = null
                }
            }
            else -> {
                // For package broadcasts the package name is the data URI's scheme-specific part,
                // and broadcasts about other packages are ignored.
                if ("com.google.android.gms" == intent.data?.schemeSpecificPart) {
                    (secondary as xgc).b()
                    unregister()
                }
            }
        }
    }
}
