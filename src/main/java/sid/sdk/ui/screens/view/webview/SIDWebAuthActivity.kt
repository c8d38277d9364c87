/*
 * Shows a web authentication screen for a URL passed as a string extra and listens for SMS while
 * it is open. onCreate prepares the activity, locks it to portrait, starts an SMS retriever if
 * RECEIVE_SMS is granted, then stores the URL and sets WebAuthScreen as the content, or finishes
 * at once if the extra is missing. onStart repeats the permission-gated retriever launch each time
 * the activity becomes visible. onDestroy flags the shared SmsGlobals state as destroyed and
 * unregisters the shared receiver. The view model and receiver are resolved lazily and created
 * once even under concurrent first access.
 */
package sid.sdk.ui.screens.view.webview

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import org.koin.generated.DefaultKy.ActivitySetup
import org.koin.generated.DefaultKy.AuthResultReporter
import org.koin.generated.DefaultKy.ContainerResolveAction
import org.koin.generated.DefaultKy.SmsGlobals
import org.koin.generated.DefaultKy.SmsRetrieverStarter
import org.koin.generated.DefaultKy.StartSmsRetrieverAction
import org.koin.generated.DefaultKy.ViewModelProvider
import org.koin.generated.DefaultKy.WebAuthScreen
import sid.sdk.global.utils.sms.SIDSMSBroadcastReceiver
import unnamed.BaseActivity
import android.Manifest
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class SIDWebAuthActivity : BaseActivity() {

    /**
     * Stays empty until onCreate copies the extra into it; when the extra is missing, onCreate
     * returns before setContent, so the screen is never built with the empty value.
     */
    @JvmField
    var webAuthUrl: String = ""

    @JvmField
    val viewModel: Lazy<Any?>

    @JvmField
    val smsReceiver: Lazy<Any?>

    init {
        // SYNCHRONIZED makes the first access to either lazy run its initializer once, even if
        // several threads reach it together.
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        viewModel = lazy(mode, ViewModelProvider.INSTANCE)
        smsReceiver = lazy(mode, ContainerResolveAction.INSTANCE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivitySetup.prepare(this)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        // Touches the shared SMS state so it is initialized before use.
        SmsGlobals.config
        // Any exception from building or launching the retriever is swallowed, so SMS setup
        // failing never stops the activity from opening.
        runCatching {
            val launchRetriever = StartSmsRetrieverAction(this)
            // A result of 0 is PackageManager.PERMISSION_GRANTED; without that permission the
            // retriever is simply not started.
            val isPermissionGranted = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECEIVE_SMS
            ) == 0
            if (isPermissionGranted) launchRetriever.invoke()
        }

        // The extra's key is the class name string, so the launcher must use that exact key.
        val intentExtra = intent.getStringExtra("SIDWebAuthActivity")
        if (intentExtra == null) {
            // finish() does not end onCreate by itself; the return below is what skips storing the
            // URL and setting the content.
            finish()
            Log.e(
                "SIDWebAuthActivity",
                "\u0418\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439\u0442\u0435 SIDWebAuthActivity.newInstance() \u0434\u043b\u044f \u043e\u0442\u043a\u0440\u044b\u0442\u0438\u044f Activity."
            )
            return
        } else {
            this@SIDWebAuthActivity.webAuthUrl = intentExtra
        }

        setContent { WebAuthScreen(this).invoke(currentComposer, 0) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Touches the shared SMS state so it is initialized before use.
        SmsGlobals.config
        // The destroyed flag is set before unregistering; if the receiver's value is not a
        // SIDSMSBroadcastReceiver, the cast throws inside runCatching and is ignored.
        runCatching {
            SmsGlobals.isDestroyed = true
            LocalBroadcastManager.getInstance(this).unregisterReceiver(SmsGlobals.receiver.value as SIDSMSBroadcastReceiver)
        }
    }

    override fun onStart() {
        super.onStart()
        // Touches the shared SMS state so it is initialized before use.
        SmsGlobals.config
        // Uses SmsRetrieverStarter instead of the onCreate action; with permission granted, a
        // first launch runs both.
        runCatching {
            val launchRetriever = SmsRetrieverStarter(this)
            val isPermissionGranted = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECEIVE_SMS
            ) == 0
            if (isPermissionGranted) launchRetriever.invoke()
        }
    }

    companion object {
        /**
         * Reading the lazy triggers its creation on first call; a ClassCastException follows if
         * the provider yields something other than an AuthResultReporter.
         */
        @JvmStatic
        fun viewModelOf(activity: SIDWebAuthActivity): AuthResultReporter =
            activity.viewModel.value as AuthResultReporter
    }
}
