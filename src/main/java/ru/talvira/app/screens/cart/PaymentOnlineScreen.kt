package ru.talvira.app.screens.cart

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.model.local.Text
import ru.talvira.app.screens.AppScreen
import unnamed.PaymentOnlineBinding
import unnamed.ScreenCallback
import unnamed.ScreenClickListener
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.ScreenRunnable
import unnamed.ScreenWebViewClient
import unnamed.setOnBack
import unnamed.setTopShadow
import unnamed.setup
import unnamed.showAlert

class PaymentOnlineScreen : AppScreen<PaymentOnlineBinding>(
    PaymentOnlineBinding::class.java,
    ScreenId.PaymentOnline,
    showBottomBar = false,
    group = ScreenGroup.CartProcessing
) {

    var orderId: Long = 0
    var timeOut: Long = 0
    var paymentFinished = false
    /**
     * Bound to the looper of the creating thread. Looper.myLooper() is null on a thread without a
     * looper, so the !! throws there.
     */
    val handler = Handler(Looper.myLooper()!!)
    var showRetry = true
    val timeoutChecker = ScreenRunnable(this, 20)

    override fun setupBinding(binding: PaymentOnlineBinding, inflater: LayoutInflater) {
        binding.toolbar.setOnBack(activity as MainUI)
        binding.header.setTopShadow()
        val webView = binding.webView
        webView.setup()
        // The deadline is an absolute wall-clock time, e.g. setup at t ms gives t + 15000.
        timeOut = System.currentTimeMillis() + 15000L
        binding.closeButton.rootView.setOnClickListener(ScreenClickListener(this, 27))
        val regex = Regex("^(.+?):(.+?)@(.+)$")
        // Entries of the form "a:b@c" are mapped as c -> (a, b); other entries are skipped
        val credentials = resources.getStringArray(R.array.card_test_bank).mapNotNull { entry ->
            regex.matchEntire(entry)?.let { match ->
                match.groupValues[3] to (match.groupValues[1] to match.groupValues[2])
            }
        }.toMap()
        with(webView) {
            with(settings) {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
            }
            isVerticalScrollBarEnabled = true
            // The client receives the map built above, with the part after @ as key and the two
            // parts before it as value.
            webViewClient = ScreenWebViewClient(this@PaymentOnlineScreen, credentials, 1)
        }
    }

    /**
     * While payment is unfinished this shows the close warning and returns true. Once
     * paymentFinished is set it returns false without an alert.
     */
    override fun isSetNewPasswordScreen(): Boolean {
        if (paymentFinished) {
            return false
        }
        showAlert(Text.resource(R.string.Screen_PaymentOnline_Alerts_CloseWarning), null, ScreenCallback(this, 18))
        return true
    }

    /**
     * Only OrderId and TimeOut are restored. paymentFinished and showRetry keep their initial
     * values after recreation.
     */
    override fun restoreState(savedState: Bundle) {
        orderId = savedState.getLong("OrderId", 0L)
        timeOut = savedState.getLong("TimeOut", 0L)
    }

    override fun saveState(): Bundle {
        val bundle = Bundle()
        bundle.putLong("OrderId", orderId)
        bundle.putLong("TimeOut", timeOut)
        return bundle
    }

    override fun onPause() {
        super.onPause()
        // Drops every pending callback on the handler, so no timeout check runs while paused.
        // onResume starts it again.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        val resId = if (showRetry) {
            R.string.screen_payment_online_waiting_retry2
        } else {
            R.string.screen_payment_online_waiting
        }
        requireBinding().loadingOverlay.visibility = View.VISIBLE
        val panel = requireBinding().statusPanel.rootView
        panel.visibility = View.VISIBLE
        requireBinding().statusPanel.messageText.setText(resId)
        // Runs the check directly on each resume rather than posting it.
        timeoutChecker.run()
    }
}
