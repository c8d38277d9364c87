/*
 * Loads one page of orders for a list view model and merges it into the orders already shown.
 * invoke builds a fresh loader bound to the refresh handle from its second argument and runs it.
 * The state machine searches orders with the owner's filter, then finishes the handle. On failure
 * it shows a message; otherwise it stores the merged orders and hasMore on the owner and posts the
 * list items.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import ru.talvira.api.model.ApiOrderList
import ru.talvira.app.App
import kotlin.jvm.functions.Function3

class OrderListPageLoader(private val owner: OrderListViewModel, private val offset: Int, private val previousOrders: List<ApiOrderList>, completion: Continuation<Any?>?) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {

    public var label = 0

    private var scope: RefreshHandle? = null

    /**
     * Only the second argument (the refresh handle) and the third (the continuation) are used; the
     * first is ignored.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val handle = p2 as RefreshHandle
        val loader = OrderListPageLoader(owner, offset, previousOrders, p3 as Continuation<Any?>)
        loader.scope = handle
        return loader.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val handle = scope
        var result=result
        when (label) {
            0-> {
                kotlin.ResultKt.throwOnFailure(result)
                val rpc = App.rpc
                val filter = owner.searchFilter
                // Pages hold 30 orders, so the page index is offset divided by 30 using integer
                // division; for example, offset 65 gives page 2.
                val page = offset / 30
                // The handle is kept in the field so it is still available when the coroutine
                // resumes after suspension.
                scope = handle
                label = 1
                result = rpc.searchOrders(filter, page, 30, this)
                if (result === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1-> {
                kotlin.ResultKt.throwOnFailure(result)
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val list = result as List<ApiOrderList>?
        // A full page means more orders may follow
        val hasMore = list != null && list.size == 30
        // A null list is the failure case: the refresh is finished and a message is shown, while
        // the owner's orders and hasMore keep their old values.
        if (null == list) {
            handle!!.finish()
            owner.orderEvents.showMessage(2131952258, MessageAction.Nope)
        } else {
            // ids.add returns false for ids already present, so the filter drops orders repeating
            // an earlier one; for example, previous ids {1,2} and page [2,3,3] add only [3].
            val ids = previousOrders.map { it.orderId }.toMutableSet()
            val newOrders = list.filter { ids.add(it.orderId) }
            owner.hasMore = hasMore
            // New orders follow the previous ones.
            owner.pendingOrders = previousOrders + newOrders
            // The handle is finished after the owner state is updated and before the items are
            // posted.
            handle!!.finish()
            val orders = owner.pendingOrders
            // A loading footer item is appended only when the page was full.
            val items = if (hasMore) OrderListViewModel.toOrderItems(orders) + LoadingFooterItem else OrderListViewModel.toOrderItems(orders)
            owner.orderList.post(items)
        }
        return Unit
    }
}
