/*
 * Runs one delivery calculation request as a single-argument suspend lambda. The constructor
 * captures the API client, cart, address, delivery type ID and pharmacy ID. create copies these
 * into a fresh instance bound to a new continuation, and invoke starts that copy. invokeSuspend
 * has no resumption labels of its own: it packs the captured values into named pairs and returns
 * whatever the client's request executor gives back.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiDeliveryAddress;
import ru.talvira.app.api.ApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class CalculateDeliveryCoroutine extends SuspendLambda implements Function1
{
    public final ApiClient api;
    public final List cart;
    public final ApiDeliveryAddress address;
    public final long deliveryTypeId;
    public final long pharmacyId;
    
    public CalculateDeliveryCoroutine(final ApiClient api, final List cart, final ApiDeliveryAddress address, final long deliveryTypeId, final long pharmacyId, final Continuation continuation) {
        // Arity 1 matches Function1, whose single argument is the continuation.
        super(1, continuation);
        this.api = api;
        this.cart = cart;
        this.address = address;
        this.deliveryTypeId = deliveryTypeId;
        this.pharmacyId = pharmacyId;
    }
    
    @Override
    public final Continuation create(final Continuation continuation) {
        return new CalculateDeliveryCoroutine(this.api, this.cart, this.address, this.deliveryTypeId, this.pharmacyId, continuation);
    }
    
    @Override
    public final Object invoke(final Object o) {
        // Every call builds a new instance instead of reusing this one, so each run gets its own
        // continuation; Unit is the starting result.
        return ((CalculateDeliveryCoroutine)this.create((Continuation)o)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any request is built.
        ResultKt.throwOnFailure(o);
        final RequestExecutor cacheStore = this.api.cacheStore;
        final RequestOption[] array = new RequestOption[0];
        final Pair[] array2 = new Pair[4];
        final List list = this.cart;
        final ApiDeliveryAddress apiDeliveryAddress = this.address;
        final DeliveryCartResponseTypeToken typeToken = new DeliveryCartResponseTypeToken();
        // The IDs are boxed to Long to fit in Pair, and the pairs keep a fixed order: pharmacyId,
        // cart, address, deliveryTypeId.
        final Long pharmacyId = this.pharmacyId;
        array2[0] = new Pair<>("pharmacyId", pharmacyId);
        array2[1] = new Pair<>("cart", list);
        array2[2] = new Pair<>("address", apiDeliveryAddress);
        final Long deliveryTypeId = this.deliveryTypeId;
        array2[3] = new Pair<>("deliveryTypeId", deliveryTypeId);
        return cacheStore.execute(array, typeToken, "delivery.Calculate", array2);
    }
}
