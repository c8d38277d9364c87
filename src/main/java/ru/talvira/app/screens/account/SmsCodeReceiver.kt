/*
 * Receives SMS Retriever broadcasts, extracts a four-digit code from a successfully retrieved
 * message and passes it to onObtainCode, or calls onTimeout when retrieval times out.
 */
package ru.talvira.app.screens.account

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

class SmsCodeReceiver(
    private val onObtainCode: ((String) -> Unit)? = null,
    private val onTimeout: (() -> Unit)? = null
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // With a null onObtainCode every broadcast is ignored, timeouts included, so onTimeout
        // alone never fires.
        if (onObtainCode != null && intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            when ((intent.extras?.get(SmsRetriever.EXTRA_STATUS) as Status).statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    Log.d("CodeScreenReceiver", "Got message")
                    // Get message from intent
                    val message = intent.extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
                    // Find 4-digit code in message
                    val matcher = Pattern.compile("\\D(\\d{4})\\D").matcher(message)
                    // Without a match, no callback runs.
                    if (matcher.find())
                        onObtainCode(matcher.group(1) ?: "")
                }
                CommonStatusCodes.TIMEOUT -> {
                    Log.d("CodeScreenReceiver", "Timeout for obtaining the code")
                    onTimeout?.invoke()
                }
            }
        }
    }
}
