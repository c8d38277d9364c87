package ru.talvira.app.screens.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.isActive
import ru.talvira.api.model.ApiOrder
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemCancelReasonBinding
import ru.talvira.app.databinding.ScreenCancelOrderConfirmBinding
import ru.talvira.app.screens.Screen
import ru.talvira.app.utils.applyPaddingExceptTop
import ru.talvira.app.utils.applyPaddingForField
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.hideKeyboard
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.setIfExistsTo
import ru.talvira.app.utils.showKeyboardFromFragment
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter

class OrderCancelReasonScreen : AnOrderProcessingScreen<ScreenCancelOrderConfirmBinding>(
    ScreenCancelOrderConfirmBinding::class.java, Screen.CancelOrder, false
) {
    private val adapter = createAdapter()
    private var selectedReason: CancelReason? = null
    /**
     * Has no default, so withOrder or restoreState must set it before setupViews or orderId is
     * read.
     */
    private lateinit var order: ApiOrder

    override val orderId: Long get() = order.orderId

    override fun ScreenCancelOrderConfirmBinding.setupViews(inflater: LayoutInflater) {
        toolbar.applyUiPaddingToView(toolbarInsetsMode())
        contentScroll.applyPaddingExceptTop()

        backButton.root.setOnClickListener(::onBackClick)

        reasonsList.isNestedScrollingEnabled = false
        reasonsList.adapter = this@OrderCancelReasonScreen.adapter

        warningBonusesNotification.visibility = if (order.status.isCancelableBonusOverdue) View.VISIBLE else View.GONE
        warningBlocking.visibility = if (order.status.isCancelableBlockNotice) View.VISIBLE else View.GONE
        selectReason.setOnClickListener(::onSubmitClick)
    }

    override fun onPostLayout() {
        // Posted so the paddings are computed after the scroll view has been laid out.
        binding.contentScroll.post {
            adjustFieldPaddings(binding.contentScroll)
        }
    }

    fun withOrder(order: ApiOrder): OrderCancelReasonScreen {
        this.order = order
        return this
    }

    override fun onResume() {
        super.onResume()

        binding.loadingFrame.visibility = View.VISIBLE
        // Each resume clears the choice and reloads the list, so a choice made before leaving the
        // screen is not kept.
        selectedReason = null
        launch {
            val predefined = (rpc().fetchCancelReasons() ?: listOf()).map {
                PredefinedReason(it.id, it.title)
            }

            // Drops the result if the screen's coroutine was cancelled while the fetch was
            // running.
            if (!isActive) return@launch

            // A null or empty list cancels the order at once without asking, and the loading frame
            // stays shown.
            if (predefined.isEmpty()) {
                SentryLogcatAdapter.w(screenTag, "No reasons are available - just cancel the order #$orderId")
                cancelOrder(order, AutoReason("AutoCancel"))
            } else {
                // The "other" entry always goes last; its text is read from the field only when it
                // is needed, not when the list is built.
                val reasons = predefined + UserReason(getString(R.string.cancel_reason_other)) {
                    readCustomReason()
                }

                adapter.setData(reasons)
                binding.loadingFrame.visibility = View.GONE
            }
        }
    }

    private fun createAdapter(): ListRecyclerViewAdapter<CancelReason> =
        ListRecyclerViewAdapter(
            CommonRecyclerViewAdapter.StrictPresenter(
                { true },
                ItemCancelReasonBinding::class.java,
                { reason -> reason.id ?: -1 },
                { binding, adapter, i, reason ->
                    binding.reasonText.text = reason.title
                    // Only the row equal to selectedReason is marked; refreshAll in
                    // onReasonSelected rebinds every row so the old mark clears.
                    binding.reasonIcon.isActivated = selectedReason == reason

                    binding.root.setOnClickListener { onReasonSelected(reason, adapter, it) }
                }
            )
        )

    private fun onReasonSelected(reason: CancelReason, adapter: CommonRecyclerViewAdapter, view: View) {
        selectedReason = reason
        adapter.refreshAll()
        updateCustomReasonVisibility()
    }

    private fun onBackClick(view: View) {
        goBack()
    }

    private fun onSubmitClick(view: View) {
        hideKeyboard(this)
        // With nothing selected, an error is shown and no cancel request is made.
        selectedReason?.let { cancelOrder(order, it) } ?: showErrorNotification(R.string.cancel_reason_required)
    }

    private fun adjustFieldPaddings(view: NestedScrollView) {
        applyPaddingForField(view, binding.selectReason)
        applyPaddingForField(view, binding.customReasonLayout)
    }

    private fun updateCustomReasonVisibility() {
        // A selected reason without an id is the one the user types in
        val isCustomReason = selectedReason.let { it != null && it.id == null }
        binding.customReasonLayout.visibility = if (isCustomReason) View.VISIBLE else View.GONE

        if (!isCustomReason) {
            hideKeyboard(this)
        } else {
            // The keyboard is shown only if the field actually took focus.
            if (binding.customReason.requestFocus()) {
                showKeyboardFromFragment(this, binding.customReason)
            }
        }
    }

    private fun readCustomReason(): String {
        return binding.customReason.text.toString()
    }

    override fun saveState(): Bundle = Bundle().apply {
        // Saved so restoreState can set the lateinit order again.
        putObjectToBundle(this, "Order", order)
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        bundle.setIfExistsTo("Order", ::order)
    }
}
