/*
 * Receives the SMS Retriever broadcast and pulls a four-digit code out of the message text, which
 * it passes to the onObtainCode callback.
 */
package ru.cyrafen.talvira.screens.account

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

class SmsCodeReceiver(val onObtainCode: ((String) -> Unit)? = null) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Without a callback, every broadcast is ignored.
        if (onObtainCode == null) {
            return
        }
        if (intent != null && intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val msg = intent.extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
                    // The code needs a non-digit on each side, so only a run of exactly four
                    // digits matches: "code 1234." gives 1234, while "12345" gives nothing.
                    val matcher = Pattern.compile("\\D(\\d{4})\\D").matcher(msg)
                    if (matcher.find()) {
                        val code = matcher.group(1)
                        onObtainCode(code)
                    }
                }
                // A timeout is only logged, and any other status code is ignored.
                CommonStatusCodes.TIMEOUT -> {
                    Log.w("CodeScreenReceiver", "Timeout for obtaining the code")
                }
            }
        }
    }
}
