// Stand-in for the BradeTro chat client (outside chat service and its SDK client, not to be had here): a local service that keeps the dialog.
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.Callable

class ChatClientBuilder {
    val host: Any = System.getProperty("bradetro.host") ?: "local"
    val networkEnabled = true
    val messagesHandler: Any = MessagesHandler()
    val handlerEnabled = true
    val handlerSlot: Any = HandlerSlot()
}

/** The client instance (LiveText.getInstance()). */
class ChatBindingHolder(builder: ChatClientBuilder) {
    val messagesHandler: Any = builder.messagesHandler

    companion object {
        var instance: ChatBindingHolder? = null
    }
}

class ConnectionParams(val parameters: Map<String, String>, val forceNew: Boolean)

fun String?.toBradetroParameters(): Map<String, String> = if (isNullOrBlank()) emptyMap() else mapOf("token" to this)

/** Connects the visitor to the service; the result is the visitor's token. */
class NetworkCall(val kind: Int, val manager: NetworkManager, val params: ConnectionParams) : Callable<Any?> {
    override fun call(): Any? = manager.connect(params)
}

interface ConnectivityListener {
    fun onConnectivityChanged(connected: Boolean)
}

class ConnectivityWatcher(val listener: Any) {
    var receiver: Any? = null
}

class DefaultNetworkCallback(val listener: ConnectivityListener, val manager: ConnectivityManager) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) = listener.onConnectivityChanged(true)
    override fun onLost(network: Network) = listener.onConnectivityChanged(false)
}

class ConnectivityReceiver(val listener: ConnectivityListener, val kind: Int, val initial: Boolean) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        listener.onConnectivityChanged(!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false))
    }
}

class NetworkManager(val host: String, val accountName: String?, val networkEnabled: Boolean) {
    val stateStream = PublishSubject.create<Any>()
    private var params: ConnectionParams? = null
    var connected = false

    val connectivityWatcher = ConnectivityWatcher(object : ConnectivityListener {
        override fun onConnectivityChanged(connected: Boolean) {
            val last = params
            if (!connected) disconnect() else if (last != null && !this@NetworkManager.connected) connect(last)
        }
    })

    @Synchronized
    fun connect(params: ConnectionParams): String {
        check(networkEnabled) { "Network disabled" }
        this.params = params
        // A visitor without a token (a new install, or signed out: the app drops it) is a new visitor.
        val token = params.parameters["token"]?.takeUnless { params.forceNew } ?: UUID.randomUUID().toString()
        ChatService.visitorToken = token
        connected = true
        stateStream.onNext(ConnectionState.CONNECTED)
        return token
    }

    @Synchronized
    fun disconnect() {
        if (!connected) return
        connected = false
        stateStream.onNext(ConnectionState.DISCONNECTED)
    }

    companion object {
        lateinit var instance: NetworkManager
    }
}
