/*
 * Runs an order's online payment in a WebView. On resume a waiting overlay appears and
 * timeoutChecker runs. checkPayment fetches the order and then does one of four things: it
 * finishes on a paid order, loads the payment URL once, hides the overlay, or reposts
 * timeoutChecker every second until timeOut passes. onPaymentResult acts only once and replaces
 * the stack with the order list and that order's detail. The shared handler is cleared on pause
 * and on finish, so no posted check outlives either.
 */
package ru.talvira.app.screens.cart

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import kotlinx.coroutines.isActive
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.databinding.ScreenProceedPaymentOnlineBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import unnamed.ScreenRunnable
import unnamed.ScreenWebViewClient
import unnamed.launchTask

class PaymentOnlineScreen : AppScreen<ScreenProceedPaymentOnlineBinding>(
    ScreenProceedPaymentOnlineBinding::class.java,
    Screen.PaymentOnline,
    showBottomBar = false,
    group = ScreenGroup.CartProcessing
) {

    /**
     * Saved and restored under "OrderId" together with timeOut; it reads 0 when the key is absent.
     */
    var orderId: Long = 0
    /**
     * An absolute deadline in epoch milliseconds, set to now plus 15 000. For example, setup at 1
     * 000 000 gives 1 015 000.
     */
    var timeOut: Long = 0
    /**
     * Makes onPaymentResult run only once, and makes isSetNewPasswordScreen stop showing the close
     * warning.
     */
    var paymentFinished = false
    /**
     * Bound to the looper of the thread that creates the screen; the !! throws if that thread has
     * none.
     */
    val handler = Handler(Looper.myLooper()!!)
    /**
     * Picks the waiting text on resume. It turns false once a payment URL is loaded and turns true
     * again when the retries run out.
     */
    var showRetry = true
    val timeoutChecker = ScreenRunnable(this, 20)

    override fun setupBinding(binding: ScreenProceedPaymentOnlineBinding, inflater: LayoutInflater) {
        val webView = binding.webView
        timeOut = System.currentTimeMillis() + 15000L
        binding.toolbarEndCancel.root.setOnClickListener { goBack() }
        // The lazy groups split at the first colon and at the first @ after it, so "u:p@x@y" gives
        // u, p and x@y.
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
            webViewClient = ScreenWebViewClient(this@PaymentOnlineScreen, credentials, 1)
        }
    }

    /**
     * While the payment is unfinished, shows the close warning and returns true. Confirming the
     * warning sets paymentFinished and calls goBack, and from then on the method returns false.
     */
    override fun isSetNewPasswordScreen(): Boolean {
        if (paymentFinished) {
            return false
        }
        showConfirmDialog(R.string.Screen_PaymentOnline_Alerts_CloseWarning) {
            paymentFinished = true
            goBack()
        }
        return true
    }

    override fun restoreState(state: Bundle) {
        // The keys must match those in saveState; a missing key leaves 0.
        orderId = state.getLong("OrderId", 0L)
        timeOut = state.getLong("TimeOut", 0L)
    }

    override fun saveState(): Bundle {
        val bundle = Bundle()
        bundle.putLong("OrderId", orderId)
        bundle.putLong("TimeOut", timeOut)
        return bundle
    }

    override fun onPause() {
        super.onPause()
        // Removes every pending post, including the queued timeoutChecker, so no check fires while
        // paused; onResume runs it again.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        val resId = if (showRetry) {
            R.string.screen_payment_online_waiting_retry2
        } else {
            R.string.screen_payment_online_waiting
        }
        binding.overlayView.visibility = View.VISIBLE
        val panel = binding.loaderBlock.root
        panel.visibility = View.VISIBLE
        binding.loaderBlock.loadingText.setText(resId)
        // Runs once straight away; the one-second repeats are posted from checkPayment.
        timeoutChecker.run()
    }

    /**
     * The order's payment state: a paid order ends the payment; otherwise its payment page is
     * opened once (on a later resume, the page already open is shown again, without the waiting
     * overlay), and the check repeats every second until [timeOut].
     */
    fun checkPayment() {
        launchTask(launchScope()) {
            val order = App.rpc.getOrder(orderId)?.result
            // The fetch suspends, so if the task was cancelled in the meantime, it returns before
            // touching the views.
            if (!isActive) return@launchTask
            val paymentInfo = order?.paymentInfo
            val paymentUrl = paymentInfo?.paymentUrl
            // The branches are tried in order. With a URL and an empty WebView, the page loads. On
            // a later check the WebView already has a url, so only the overlay is hidden.
            when {
                paymentInfo?.isPaid == true -> onPaymentResult(true)
                paymentUrl != null && binding.webView.url == null -> {
                    showRetry = false
                    binding.webView.loadUrl(paymentUrl)
                }
                paymentUrl != null -> onPageShown()
                // For example, with timeOut 1 015 000 and the clock at 1 010 000, the next check
                // is posted for about 1 011 000. At 1 016 000 the next branch runs instead.
                paymentUrl == null && System.currentTimeMillis() < timeOut -> handler.postDelayed(timeoutChecker, 1000L)
                paymentUrl == null -> {
                    showRetry = true
                    binding.loaderBlock.loadingText.setText(R.string.screen_payment_online_waiting_retry2)
                }
            }
        }
    }

    /** The payment page is shown: the waiting overlay goes. */
    fun onPageShown() {
        binding.overlayView.visibility = View.GONE
        binding.loaderBlock.root.visibility = View.GONE
    }

    /**
     * The page returned from the payment: the order detail (over the order list) shows the result;
     * a failed payment also says so.
     */
    fun onPaymentResult(success: Boolean) {
        if (paymentFinished) return
        paymentFinished = true
        // Cancels any check still posted, so none runs after the screen has moved on.
        handler.removeCallbacksAndMessages(null)
        App.changeDataTracker.load(true)
        if (!success) showErrorNotification(R.string.screen_payment_online_failed)
        router.resetTo(TargetScreen.OrderList(), TargetScreen.OrderDetail(orderId))
    }
}
