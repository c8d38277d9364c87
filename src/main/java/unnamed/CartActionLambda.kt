/*
 * Wraps two separate suspend actions in one continuation class, picked by kind. Kind 0 reports a
 * fast-order click to AnalyticsTracker with one Analytic.ProductInCart built from itemId, force
 * and quantity. Any other kind sends a "cart.AddBulk" request through ApiClient and returns its
 * Call. Callers use one of the two public constructors, and invoke builds a fresh copy through
 * create and runs invokeSuspend on that copy. On the cart path, the instance that suspends inside
 * client.send is the one later resumed with the send result.
 */
package unnamed

import java.util.Arrays

import kotlin.Pair

import ru.talvira.api.model.ApiCartOptions
import ru.talvira.api.model.Call
import ru.talvira.app.analytic.Analytic
import ru.talvira.app.api.ApiClient
import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons

class CartActionLambda private constructor(
    val kind: Int,
    val source: Any?,
    val itemId: Long,
    val payload: Any?,
    val force: Boolean,
    // For the cart request this doubles as the coroutine label.
    var quantity: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Any?, Any?> {

    /**
     * Cart form: kind 1 with quantity 0, so each new instance starts at the first step of the cart
     * request.
     */
    constructor(client: ApiClient, itemId: Long, products: List<*>, force: Boolean, completion: Continuation<Any?>?) :
        this(1, client, itemId, products, force, 0, completion)

    constructor(
        tracker: AnalyticsTracker,
        event: EventCategory,
        itemId: Long,
        force: Boolean,
        quantity: Int,
        completion: Continuation<Any?>?,
    ) : this(0, tracker, itemId, event, force, quantity, completion)

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> = when (kind) {
        // Kind 0 keeps its quantity because there it is product data. The cart form goes through
        // the secondary constructor, which resets the label to 0.
        0 -> CartActionLambda(source as AnalyticsTracker, payload as EventCategory, itemId, force, quantity, completion as Continuation<Any?>)
        else -> CartActionLambda(source as ApiClient, itemId, payload as List<*>, force, completion as Continuation<Any?>)
    }

    /**
     * Runs on a fresh copy, never on this, so the label of the instance that received the call is
     * left as it was.
     */
    override fun invoke(p1: Any?): Any? = (create(p1 as Continuation<*>) as CartActionLambda).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val tracker = source as AnalyticsTracker
                val event = payload as EventCategory
                val carts = arrayOf(Analytic.ProductInCart(itemId, force, quantity))
                // Both copies keep the single element, so the JSON handed to track is a
                // one-element array.
                val carts1 = Arrays.copyOf(carts, 1)
                val items = Arrays.copyOf(carts1, carts1.size)
                // Returns whatever track returns, with no check for suspension.
                return AnalyticsTracker.track(
                    tracker, null, "click", event.name, "btn", "fastOrderClick",
                    AnalyticsTracker.gson.value.toJson(items), null, null, null, 961
                )
            }
            else -> {
                val client = source as ApiClient
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val response: Any?
                when (quantity) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val rpc = client.rpc
                        val options: ApiCartOptions = ApiClient.cartOptions()
                        val cartId = client.cartStore.cartId()
                        val products = payload as List<*>
                        val deliveryType = client.deliveryType()
                        // itemId is sent as "cityId". A null request ends the lambda with null
                        // before anything is sent or the label changes.
                        val call = rpc.request(
                            emptyArray<o9b>(),
                            o80(),
                            "cart.AddBulk",
                            arrayOf(
                                Pair("cartId", cartId),
                                Pair("cityId", itemId),
                                Pair("products", products),
                                Pair("options", options),
                                Pair("deliveryType", deliveryType),
                                Pair("force", force),
                            ),
                        ) ?: return null
                        // Set before send so that, if send suspends and later resumes this
                        // continuation, invokeSuspend enters branch 1.
                        quantity = 1
                        response = client.send(call, true, this)
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    // Resume path: a failed send rethrows here, otherwise the resumed value
                    // becomes the response.
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        response = result
                    }
                    else -> {
                        // Any label other than 0 or 1 is reported through o10.k and yields null.
                        o10.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return response as Call?
            }
        }
    }
}
