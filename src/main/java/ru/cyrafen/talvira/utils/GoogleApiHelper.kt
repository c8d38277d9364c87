/*
 * Wraps a single GoogleApiClient for one activity and ties it to that activity's lifecycle. getApi
 * builds the client on first use from the given APIs and starts connecting. waitForConnect
 * suspends a coroutine until the connection callback or the failure listener resumes it. On start
 * and stop the client reconnects and disconnects, but only once it exists. When a failure has a
 * user-resolvable code, a dialog is shown under resolveServicesCode. The activity must pass its
 * results to onActivityResult so that a fixed problem leads to a reconnect.
 */
package ru.cyrafen.talvira.utils

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GoogleApiHelper(
    private val activity: AppCompatActivity,
    private val resolveServicesCode: Int,
    private val api: List<Api<out Api.ApiOptions.NotRequiredOptions>>
) : LifecycleObserver {

    companion object {
        private const val TAG = "GoogleApiHelper"
        /**
         * Gates every Log.i call in the callbacks, and it is shared by all instances.
         */
        public var LOG = true
    }

    init {
        // Registering here means onStart and onStop fire from construction on; until getApi builds
        // the client they do nothing because it is null.
        activity.lifecycle.addObserver(this)
    }

    private var googleApiClient: GoogleApiClient? = null

    /**
     * Only user-resolvable codes show a dialog; any other code is ignored, and the dialog's
     * outcome returns through onActivityResult under resolveServicesCode.
     */
    private fun resolveError(availability: Int) {
        val av = GoogleApiAvailability.getInstance()
        if (av.isUserResolvableError(availability)) {
            av.getErrorDialog(activity, availability, resolveServicesCode)?.show()
        }
    }

    /**
     * Queried fresh on each read, with no caching; it is true only for SUCCESS.
     */
    val isAvailable: Boolean
        get() {
            val availability = GoogleApiAvailability.getInstance()
            val status = availability.isGooglePlayServicesAvailable(activity)
            return status == ConnectionResult.SUCCESS
        }

    fun requestGooglePlayServices() {
        val availability = GoogleApiAvailability.getInstance()
        val status = availability.isGooglePlayServicesAvailable(activity)
        if (status != ConnectionResult.SUCCESS) resolveError(status)
    }

    /**
     * The client is built and connected just once, and later calls return that same client
     * whatever its connection state.
     */
    fun getApi(): GoogleApiClient {
        if (googleApiClient == null) {
            val builder = GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                    override fun onConnected(bundle: Bundle?) {
                        if (LOG) Log.i(TAG, "Connected")
                        // Clearing the continuation after resuming stops a later callback from
                        // resuming it a second time, which would throw.
                        connectHandler?.resume(true)
                        connectHandler = null
                    }

                    override fun onConnectionSuspended(i: Int) {
                        if (LOG) Log.i(TAG, "Connection SUSPENDED CODE: $i")
                    }
                })
                .addOnConnectionFailedListener {
                    if (LOG) Log.i(TAG, "Connection FAILED")
                    connectHandler?.resume(false)
                    connectHandler = null
                    // The waiter is told false before the resolution dialog appears.
                    resolveError(it.errorCode)
                }
            for (c in api) builder.addApi(c)
            googleApiClient = builder.build()
            googleApiClient!!.connect()
        }
        return googleApiClient!!
    }

    private var connectHandler: Continuation<Boolean>? = null
    /**
     * Returns true at once if the client is already connected. Otherwise it keeps the continuation
     * and resumes it only from onConnected or the failure listener.
     */
    suspend fun waitForConnect() = suspendCoroutine<Boolean> {
        val client = googleApiClient
        if (client != null && client.isConnected) {
            it.resume(true)
        } else {
            connectHandler = it
            val api = getApi()
            // getApi already calls connect when it first builds the client, so this only
            // reconnects a client that is idle.
            if (!api.isConnected && !api.isConnecting) api.connect()
        }
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int
    ) {
        // Reconnects only when the resolution dialog for this helper's request code came back
        // RESULT_OK.
        if (requestCode == resolveServicesCode && resultCode == Activity.RESULT_OK)
            googleApiClient?.connect()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        googleApiClient?.connect()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        googleApiClient?.disconnect()
    }
}
