/*
 * Lets the user pick a reason for cancelling an order and then hands that reason to cancelOrder.
 * The order must be set through withOrder or restoreState before setupBinding or onResume run,
 * because both read it. Each resume clears the choice and loads reasons from App.rpc. If none come
 * back, the order is cancelled at once with an automatic reason. Otherwise the list shows the
 * fetched reasons plus a typed-in "other" one. Tapping a row stores the choice and redraws every
 * row so that only that row shows as activated.
 */
package ru.talvira.app.screens.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.talvira.app.App
import ru.talvira.api.model.ApiOrder
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemCancelReasonBinding
import ru.talvira.app.databinding.ScreenCancelOrderConfirmBinding
import ru.talvira.app.screens.Screen
import ru.talvira.app.utils.applyPaddingExceptTop
import ru.talvira.app.utils.applyPaddingForField
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.hideKeyboardFromFragment
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.getObjectFromBundleByClass
import ru.talvira.app.utils.showKeyboardFromFragment
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter

class OrderCancelReasonScreen : AnOrderProcessingScreen<ScreenCancelOrderConfirmBinding>(
    ScreenCancelOrderConfirmBinding::class.java, Screen.CancelOrder, false
) {
    private val adapter = createAdapter()
    /**
     * This is null until a row is tapped and is reset on every resume, so submitting before a new
     * tap shows the required-reason error.
     */
    private var selectedReason: CancelReason? = null
    /**
     * This must be assigned before the view is built or resumed, or reading it throws.
     */
    private lateinit var order: ApiOrder

    override val orderId: Long get() = order.orderId

    override fun setupBinding(binding: ScreenCancelOrderConfirmBinding, inflater: LayoutInflater) = with(binding) {
        appBar.applyUiPaddingToView(activity as MainUI?)
        scrollView.applyPaddingExceptTop()

        toolbar.root.setOnClickListener(::onBackClick)

        reasonsList.isNestedScrollingEnabled = false
        reasonsList.adapter = this@OrderCancelReasonScreen.adapter

        // Both notice blocks depend on the order's status, which is another reason order must
        // already be set when binding.
        secondBlock.visibility = if (order.status.isCancelableBonusOverdue) View.VISIBLE else View.GONE
        firstBlock.visibility = if (order.status.isCancelableBlockNotice) View.VISIBLE else View.GONE
        primaryText.setOnClickListener(::onSubmitClick)
    }

    override fun onExit() {
        // The padding change is posted to the scroll view's queue, so it runs after work already
        // queued on that view.
        binding.scrollView.post {
            adjustFieldPaddings(binding.scrollView)
        }
    }

    fun withOrder(order: ApiOrder): OrderCancelReasonScreen {
        this.order = order
        return this
    }

    override fun onResume() {
        super.onResume()

        binding.loadingView.root.visibility = View.VISIBLE
        selectedReason = null
        lifecycleScope.launch {
            val predefined = (App.rpc.fetchCancelReasons() ?: listOf()).map {
                PredefinedReason(it.id, it.title)
            }

            // This stops if the coroutine was cancelled while the fetch was suspended, so binding
            // is never touched for a screen that has gone away.
            if (!isActive) return@launch

            if (predefined.isEmpty()) {
                SentryLogcatAdapter.w(logTag, "No reasons are available - just cancel the order #$orderId")
                // A null or empty result skips the list entirely, and the loading view is left
                // visible while the order is cancelled.
                cancelOrder(order, AutoReason("AutoCancel"))
            } else {
                // The "other" option always comes last. It gets a lambda that reads the comment
                // field only when it is called, rather than copying the text now.
                val reasons = predefined + UserReason(getString(R.string.cancel_reason_other)) {
                    readCustomReason()
                }

                adapter.setData(reasons)
                binding.loadingView.root.visibility = View.GONE
            }
        }
    }

    private fun createAdapter(): ListRecyclerViewAdapter<CancelReason> =
        ListRecyclerViewAdapter(
            CommonRecyclerViewAdapter.StrictPresenter<CancelReason, ItemCancelReasonBinding>(
                { true },
                ItemCancelReasonBinding::class.java,
                { reason -> reason?.id ?: -1 },
                { binding, adapter, i, reason ->
                    reason!!
                    binding.reasonText.text = reason.title
                    // The activated state is recomputed on every bind, which is why
                    // onReasonSelected refreshes all rows instead of only the tapped one.
                    binding.reasonIcon.isActivated = selectedReason == reason

                    binding.root.setOnClickListener { onReasonSelected(reason, adapter, it) }
                }
            )
        )

    private fun onReasonSelected(reason: CancelReason, adapter: CommonRecyclerViewAdapter<*>, view: View) {
        selectedReason = reason
        adapter.refreshAll()
        updateCustomReasonVisibility()
    }

    private fun onBackClick(view: View) {
        goBack()
    }

    private fun onSubmitClick(view: View) {
        hideKeyboardFromFragment()
        // With nothing selected this shows an error notification instead of cancelling.
        selectedReason?.let { cancelOrder(order, it) } ?: showErrorNotification(R.string.cancel_reason_required)
    }

    private fun adjustFieldPaddings(view: NestedScrollView) {
        applyPaddingForField(view, binding.primaryText)
        applyPaddingForField(view, binding.commentContainer)
    }

    private fun updateCustomReasonVisibility() {
        // A selected reason without an id is the one the user types in
        val isCustomReason = selectedReason.let { it != null && it.id == null }
        binding.commentContainer.visibility = if (isCustomReason) View.VISIBLE else View.GONE

        if (!isCustomReason) {
            hideKeyboardFromFragment()
        } else {
            if (binding.commentInput.requestFocus()) {
                showKeyboardFromFragment(binding.commentInput)
            }
        }
    }

    private fun readCustomReason(): String {
        return binding.commentInput.text.toString()
    }

    override fun saveState(): Bundle = Bundle().apply {
        putObjectToBundle("Order", order)
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // If the bundle holds no order, the current order is kept.
        bundle.getObjectFromBundleByClass("Order", ApiOrder::class.java)?.let { order = it }
    }
}
