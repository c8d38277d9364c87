/*
 * Calls SmsCodeReceiver.onReceive directly with hand-built broadcasts, with no registration
 * involved, and records what its callbacks get. A successful message must yield just its
 * four-digit code. A timeout must reach onTimeout, and a broadcast with another action must yield
 * no code.
 */
package ru.talvira.app.screens.account

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sign-in code read from the SMS that the SMS Retriever hands over. */
@RunWith(RobolectricTestRunner::class)
class SmsCodeReceiverTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Builds the broadcast the SMS Retriever sends: the status code wrapped in a Status under
     * EXTRA_STATUS, and the message text (null when left out) under EXTRA_SMS_MESSAGE.
     */
    private fun retrieved(status: Int, message: String? = null) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)

    @Test
    fun theFourDigitCodeInTheMessageIsPassedOn() {
        val codes = mutableListOf<String>()
        SmsCodeReceiver(onObtainCode = { codes += it })
            .onReceive(context, retrieved(CommonStatusCodes.SUCCESS, "Код для входа: 5678. Никому его не сообщайте"))

        assertEquals(listOf("5678"), codes)
    }

    @Test
    fun aTimeoutIsReportedAndOtherBroadcastsAreIgnored() {
        var timeouts = 0
        val codes = mutableListOf<String>()
        val receiver = SmsCodeReceiver(onObtainCode = { codes += it }, onTimeout = { timeouts++ })

        receiver.onReceive(context, retrieved(CommonStatusCodes.TIMEOUT))
        // The text holds a four-digit code, so only the wrong action can keep it from being passed
        // on.
        receiver.onReceive(context, Intent("other.action").putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Код 1234 ."))

        assertEquals(1, timeouts)
        assertTrue(codes.isEmpty())
    }
}
