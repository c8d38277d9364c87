/*
 * Reacts to a dialog button by loading cancel reasons in a coroutine, then either cancels the
 * order at once or shows a reason picker. Each cancel goes through screen.doCancelOrder, with or
 * without a chosen reason. With a null activity, nothing is cancelled or shown.
 */
package ru.cyrafen.talvira.screens.profile

import android.app.Dialog
import android.content.DialogInterface
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.Order
import ru.cyrafen.talvira.utils.adapters.SimpleRecyclerViewAdapter
import ru.cyrafen.talvira.utils.asyncUI

class CancelOrderClickListener(private val screen: OrderDetailScreen, private val order: Order, private val activity: FragmentActivity?) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        asyncUI {
            // A null result is treated like an empty list, so it leads to an immediate cancel
            // without a reason.
            val reasons = App.data.getCancelOrderReasons()
                    .await() ?: listOf()
            // The picker is only built when the list is not empty, so there this is always false:
            // outside touches don't dismiss it and the list layout isn't reversed.
            val allowCancel = reasons.isEmpty()
            if (reasons.isEmpty()) { // no reasons - just cancel the order
                Log.w(screen.TAG, "No reasons are available - just cancel the order #${order.orderId}")
                activity?.let { screen.doCancelOrder(it, order) }
            } else { // ask for a reason
                // pick a reason
                activity?.let { acty ->
                    Dialog(acty).apply {
                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                        setCanceledOnTouchOutside(allowCancel)

                        setContentView(R.layout.dialog_cancel_reason_order)
                        // Rows are identified by ReasonIdSelector's id, and tapping one cancels
                        // with that reason and then closes the dialog.
                        val adapter = SimpleRecyclerViewAdapter(reasons, R.layout.item_dialog_cancel_reason_order, ReasonIdSelector) { _, itemView, _, itemData ->
                            itemView.findViewById<TextView>(R.id.text)?.text = itemData.title
                            itemView.setOnClickListener {
                                screen.doCancelOrder(acty, order, itemData)
                                dismiss()
                            }
                        }
                        findViewById<RecyclerView>(R.id.reason_list)?.apply {
                            this.adapter = adapter
                            layoutManager = LinearLayoutManager(acty, RecyclerView.VERTICAL, allowCancel)
                        }
                        // This button lets the user cancel without picking any reason.
                        findViewById<View>(R.id.no_reason_button)?.setOnClickListener {
                            screen.doCancelOrder(acty, order)
                            dismiss()
                        }
                        // The dialog is shown only after the list and button are wired.
                        show()
                    }
                }
            }
        }
    }
}
