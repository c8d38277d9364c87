/*
 * Screen where the user picks a reason for cancelling an order; the reasons are listed through an
 * adapter with one delegate. setupBinding reads order, so order must be set, or restored from the
 * bundle under "Order", before the view is built. Three notices are shown or hidden by flags on
 * the order status. Each onResume shows progress, clears any chosen reason and starts a background
 * task through SuspendLambdaSwitch.
 */
package ru.talvira.app.screens.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import ru.talvira.api.model.ApiOrder
import ru.talvira.app.MainUI
import unnamed.AdapterDelegate
import unnamed.BundleFieldUtils
import unnamed.CancelReason
import unnamed.CancelReasonItemBinding
import unnamed.CancelReasonLayouts
import unnamed.CoroutineBuilders
import unnamed.DelegatesAdapter
import unnamed.InsetsHelper
import unnamed.OrderAdapter
import unnamed.OrderCancelBinding
import unnamed.OrderCancelClickListener
import unnamed.ReasonItemBinder
import unnamed.ReasonTypeCheck
import unnamed.Screen
import unnamed.SuspendLambdaSwitch
import unnamed.TypedAdapterDelegate
import unnamed.ViewPostAction

class OrderCancelReasonScreen :
    AnOrderProcessingScreen<OrderCancelBinding>(OrderCancelBinding::class.java, Screen.CancelOrder, false) {

    /**
     * Cleared on every onResume, so a chosen reason does not survive leaving the screen and coming
     * back.
     */
    var cancelReason: CancelReason? = null
    /**
     * Reading it before it is assigned or restored throws UninitializedPropertyAccessException,
     * and both orderId and setupBinding read it.
     */
    lateinit var order: ApiOrder

    val reasonAdapter = DelegatesAdapter(
        arrayOf<AdapterDelegate>(
            TypedAdapterDelegate(
                CancelReasonLayouts.reasonItem,
                CancelReasonItemBinding::class.java,
                ReasonTypeCheck(0),
                ReasonItemBinder(this, 21)
            )
        )
    )

    override val orderId: Long
        get() = order.orderId

    override fun setupBinding(binding: OrderCancelBinding, inflater: LayoutInflater) {
        InsetsHelper.setupToolbar(binding.toolbar, activity as MainUI?)
        InsetsHelper.applyInsets(binding.content)
        binding.backButton.root.setOnClickListener(OrderCancelClickListener(this, 0))
        with(binding.reasonList) {
            isNestedScrollingEnabled = false
            adapter = reasonAdapter
        }
        binding.bonusOverdueNotice.visibility = if (order.status.isCancelableBonusOverdue) View.VISIBLE else View.GONE
        binding.cashbackOverdueNotice.visibility = if (order.status.isCancelableBonusCashbackOverdue) View.VISIBLE else View.GONE
        // Written in inverted form, but the notice is still shown only when the flag is true.
        binding.blockNotice.visibility = if (!order.status.isCancelableBlockNotice) View.GONE else View.VISIBLE
        binding.confirmButton.setOnClickListener(OrderCancelClickListener(this, 1))
    }

    override fun onExit() {
        val content = binding.content
        // post runs the action later on the UI thread through the view's queue, not during onExit.
        content.post(ViewPostAction(8, content, this))
    }

    override fun restoreState(bundle: Bundle) {
        // When nothing is read, order keeps its current value, which may still be unassigned.
        val restored = BundleFieldUtils.read(bundle, "Order", OrderAdapter())
        if (restored != null) {
            order = restored as ApiOrder
        }
    }

    override fun saveState(): Bundle {
        val bundle = Bundle()
        BundleFieldUtils.write("Order", bundle, order)
        return bundle
    }

    override fun onResume() {
        super.onResume()
        binding.progress.visibility = View.VISIBLE
        cancelReason = null
        CoroutineBuilders.asyncDefault(getLifecycleOwnerSafe(), SuspendLambdaSwitch(this, null, 24))
    }
}
