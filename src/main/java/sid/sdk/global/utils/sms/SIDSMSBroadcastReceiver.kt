/*
 * Listens for SMS Retriever broadcasts and, on a successful status, passes the consent intent from
 * the extras to dispatch on llI11llll.do__2 when that is non-null. All work sits inside
 * runCatching, so a malformed broadcast or a failing dispatch is swallowed.
 */
package sid.sdk.global.utils.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.koin.generated.DefaultKy.llI11llll

class SIDSMSBroadcastReceiver(@JvmField val isCanceled: () -> Boolean) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        runCatching {
            // A null intent fails the action check, and once isCanceled returns true every later
            // broadcast is ignored.
            if (SmsRetriever.SMS_RETRIEVED_ACTION != intent?.action || isCanceled()) return@runCatching

            val extras = intent?.extras ?: return@runCatching
            val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return@runCatching

            // Statuses other than SUCCESS are ignored.
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val consentIntent = runCatching {
                        extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    }.getOrNull() ?: return@runCatching

                    // Hands the user-consent intent to the registered launcher, if any
                    llI11llll.do__2?.dispatch(consentIntent)
                }
            }
        }
    }
}
